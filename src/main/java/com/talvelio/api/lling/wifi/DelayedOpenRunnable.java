/*
 * Runs on a new thread started by SupplicantWifiHelper after the four-way handshake: it removes
 * the saved network for targetSsid, waits 1.5 s, then reports success for the given device.
 */
package com.talvelio.api.lling.wifi;

import android.os.SystemClock;

import com.ralrelia.device2.BaseDevice;

class DelayedOpenRunnable implements Runnable {
    final SupplicantWifiHelper owner;
    final BaseDevice device;

    DelayedOpenRunnable(SupplicantWifiHelper helper, BaseDevice baseDevice) {
        owner = helper;
        device = baseDevice;
    }

    @Override
    public void run() {
        // 删除已配置的选项
        owner.connector.removeNetworkBySsid(owner.targetSsid);
        // 延时 连接
        SystemClock.sleep(1500);
        owner.notifySuccess(device);
    }
}
