/*
 * Exposes one process-wide ServerClock through a lazily created singleton. start sets the clock's
 * URL before starting it, so the first fetch already uses that URL. The other methods read the
 * clock directly.
 */
package com.ralrelia.qr.clock;

public class TimeManager {
    private static TimeManager instance;
    private static ServerClock clock;
    private TimeManager(){
        clock=new ServerClock();
    }

    public static TimeManager getInstance(){
        if(instance==null){
            synchronized (TimeManager.class){
                if(instance==null){
                    instance=new TimeManager();
                }
            }
        }
        return instance;
    }

    public void start(String url){
        clock.url=url;
        clock.start();
    }

    public boolean isSynced(){
        return clock.synced;
    }

    public long getCurrentTime(){
        return clock.getCurrentTime();
    }
}
