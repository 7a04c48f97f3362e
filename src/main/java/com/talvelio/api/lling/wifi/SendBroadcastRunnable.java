package com.talvelio.api.lling.wifi;

import com.ralrelia.device2.BaseDevice;

/**
 * Tells the caller which door was found before the connector starts on it.
 */
class SendBroadcastRunnable implements Runnable {
    final OpenDoorForWifiHelper owner;
    final BaseDevice device;

    SendBroadcastRunnable(OpenDoorForWifiHelper owner, BaseDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onFoundDevice(device.getKey(), device.getSnCode(), 2);
        }
    }
}
