/*
 * Asks the connector's WifiManager to start a scan and logs whether the request was accepted.
 * WifiConnector.requestScan posts it to the main-thread handler.
 */
package com.talvelio.api.lling.wifi;

import com.talvelio.api.lling.utils.LogUtil;

class ScanStarter implements Runnable
{
    final WifiConnector connector;
    
    
    
    ScanStarter(WifiConnector connector)
    {
        this.connector = connector;
    }
    

    
    public void runScan()
    {
        boolean isScanSucc = connector.wifiManager.startScan();
        LogUtil.i("isScanSucc=" + isScanSucc);
        
    }


    
    @Override
    public void run()
    {
        runScan();
    }
}
