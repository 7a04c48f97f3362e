/*
 * Receives scan-results-available broadcasts once WifiConnector registers it, and on each delivery
 * makes the connector rebuild its SSID-keyed scan result map.
 */
package com.talvelio.api.lling.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvelio.api.lling.utils.LogUtil;

class ScanResultReceiver extends BroadcastReceiver
{
    final WifiConnector connector;
    
    ScanResultReceiver(WifiConnector connector)
    {
        this.connector = connector;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogUtil.i("WifiScanReceiver");
        connector.refreshScanResults();
    }
}
