package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;

/**
 * Connection states arrive as the int codes BLEAdmin.STATE_*, which implementers switch on.
 */
public interface OnBLEStateListener {

    /**
     * 连接状态改变回调
     */
    void onStateChange(BluetoothDevice device, int connectState);

    /**
     * 连接状态改变回调
     */
    void onStateChange(BluetoothDevice device, int connectState, boolean success);

    /**
     * 指令结果回调
     */
    void onResult(BluetoothDevice device, byte[] data);

}
