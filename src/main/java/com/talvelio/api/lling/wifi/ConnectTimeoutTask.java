/*
 * Timeout for ApWifiHelper.tryConnect: it reports failure code 4 for the device captured when the
 * timer was scheduled, not the helper's current device.
 */
package com.talvelio.api.lling.wifi;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;

import java.util.TimerTask;

/**
 * WiFi硬件连接超时 TimerTask
 */
class ConnectTimeoutTask extends TimerTask {
    final ApWifiHelper owner;
    private BaseDevice device;

    public ConnectTimeoutTask(ApWifiHelper helper, BaseDevice baseDevice) {
        owner = helper;
        this.device = baseDevice;
    }

    @Override
    public void run() {
        LogUtil.i("onConnectToWifiFaild:" + owner.retryLimit);
        owner.notifyFailed(4, device, "设备连接失败");
    }
}
