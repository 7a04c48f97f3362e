/*
 * On NETWORK_STATE_CHANGED with a CONNECTED NetworkInfo, calls ApWifiHelper.tryConnect, which then
 * finds the device SSID and sends the open request. Intents without EXTRA_NETWORK_INFO are
 * ignored.
 */
package com.talvelio.api.lling.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.talvelio.api.lling.utils.LogUtil;

class WifiStateChangeListener implements WifiReceiverListener {
    final ApWifiHelper owner;

    WifiStateChangeListener(ApWifiHelper helper) {
        owner = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        LogUtil.i("WifiStateChangeReceiver.onReceive action=" + action);
        // 获取连接信息
        Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (parcelableExtra != null) {
            // 判断连接状态
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                // Only CONNECTED acts; each CONNECTED broadcast calls tryConnect again, which
                // schedules a new timeout.
                NetworkInfo.State state = networkInfo.getState();
                LogUtil.i("接收连接");
                // 连接成功后，重新走连接流程以发送开门请求
                if (state == NetworkInfo.State.CONNECTED) {
                    LogUtil.i("连接成功");
                    owner.tryConnect();
                }
            }
        }
    }
}
