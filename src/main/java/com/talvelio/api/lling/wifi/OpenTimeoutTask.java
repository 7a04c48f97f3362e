/*
 * Runs on the Timer's own thread. It unregisters the owner's Wi-Fi receiver first, then reports
 * the failure for the door given at construction.
 */
package com.talvelio.api.lling.wifi;

import com.ralrelia.device2.BaseDevice;

import java.util.TimerTask;

/**
 * The whole Wi-Fi open took too long: code 4.
 */
class OpenTimeoutTask extends TimerTask {
    final OpenDoorForWifiHelper owner;
    final BaseDevice device;

    OpenTimeoutTask(OpenDoorForWifiHelper owner, BaseDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void run() {
        owner.unregisterWifiReceiver();
        owner.notifyOpenFailed(4, device, "开门超时");
    }
}
