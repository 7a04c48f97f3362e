/*
 * Runs on each timer tick. It fetches server time when the owner is unsynced or its counter is 0,
 * then counts one second.
 */
package com.ralrelia.qr.clock;

import java.util.TimerTask;

class TimeSyncTask extends TimerTask {
    final ServerClock owner;
    TimeSyncTask(ServerClock owner){
        this.owner=owner;
    }
    @Override
    public void run() {
        if(owner.secondsSinceSync==0||!owner.synced){
            owner.fetchServerTime();
        }
        owner.secondsSinceSync++;
    }
}
