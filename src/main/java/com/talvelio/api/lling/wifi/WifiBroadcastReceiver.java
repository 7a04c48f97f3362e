package com.talvelio.api.lling.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Tries the open again once Wi-Fi is on or new scan results are in.
 */
class WifiBroadcastReceiver extends BroadcastReceiver {
    final OpenDoorForWifiHelper owner;

    WifiBroadcastReceiver(OpenDoorForWifiHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())
                || intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1) == WifiManager.WIFI_STATE_ENABLED) {
            owner.doOpenDoor();
        }
    }
}
