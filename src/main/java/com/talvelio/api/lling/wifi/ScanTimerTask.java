/*
 * Runs on the scan timer thread, and each tick only calls requestScan, which moves the actual scan
 * request onto the main thread.
 */
package com.talvelio.api.lling.wifi;

import java.util.TimerTask;

import com.talvelio.api.lling.utils.LogUtil;

class ScanTimerTask extends TimerTask
{
    final WifiConnector connector;
    

    ScanTimerTask(WifiConnector connector)
    {
        this.connector = connector;
    }

    @Override
    public void run()
    {
        LogUtil.i("WifiScanTask.run");
        connector.requestScan();
    }
    
    
}
