/*
 * No-op ScanDeviceStateListener: extend it to override only the scan callbacks a caller needs and
 * leave the rest ignored.
 */
package com.talvelio.api.lling;

public class EmptyScanListener implements ScanDeviceStateListener {
    @Override
    public void onFoundDevice(String deviceKey, String snCode, int rssi, final int openType) {

    }

    @Override
    public void onScanComplete(int openType) {

    }

    @Override
    public void onScanFaild(int reasonCode, int openType, String deviceKey, String snCode, String message) {

    }
}
