package com.talvelio.api.lling;

/**
 * No-op scan listener, for callers that don't need scan events.
 */
public class EmptyScanListener implements ScanDeviceStateListener {
    @Override
    public void onFoundDevice(String lockPackageName, String mac, int rssi, final int v3KeyRemain) {

    }

    @Override
    public void onScanComplete(int status) {

    }

    @Override
    public void onScanFaild(int reasonCode, int openType, String mac, String lockPackageName, String message) {

    }
}
