/*
 * A BLE scan callback that also declares a start and a stop for a scan timer, which each subclass
 * implements.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙扫描回调基类：BLEAdmin 用它启动和停止扫描，子类自带超时定时器
 */
public abstract class BLEScanCallBackAbstruct implements BluetoothAdapter.LeScanCallback {

    public abstract void startLeScanTimer();

    public abstract void stopLeScanTimer();
}
