/*
 * Timeout for SupplicantWifiHelper's connection: if it fires, the saved network for the helper's
 * targetSsid is removed and failure code 4 is reported for the helper's current device.
 */
package com.talvelio.api.lling.wifi;

import com.talvelio.api.lling.utils.LogUtil;

import java.util.TimerTask;

/**
 * 连接超时任务
 */
class ConnTimeoutTask extends TimerTask {
    final SupplicantWifiHelper owner;

    /**
     * 
     * @param helper
     */
    ConnTimeoutTask(SupplicantWifiHelper helper) {
        owner = helper;
    }

    @Override
    public void run() {
        LogUtil.i("WifiConnTimeOutTask");
        // 删除已配置的选项
        owner.connector.removeNetworkBySsid(owner.targetSsid);
        owner.notifyFailed(4, owner.getDevice(), "设备连接失败");
    }
}
