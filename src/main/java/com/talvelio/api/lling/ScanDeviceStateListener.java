/*
 * Receives a scan's results: each door found with its signal strength, then completion or failure,
 * each tagged with the open type.
 */
package com.talvelio.api.lling;

/**
 * 扫描设备状态回调
 */
public interface ScanDeviceStateListener {

    void onFoundDevice(String deviceKey, String snCode, int rssi, int openType);

    void onScanComplete(int openType);

    void onScanFaild(int errorCode, int openType, String deviceKey, String snCode, String message);
}
