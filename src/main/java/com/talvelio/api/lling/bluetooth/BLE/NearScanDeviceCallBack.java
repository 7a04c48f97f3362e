/*
 * Keeps a lookup of target devices, keyed by MAC for version 7 and by name for all others, and
 * reports matches from BLE scan results to a listener. Each scan result goes through onLeScan to
 * handleResult, which checks it against the lookup, records its signal strength and hands the full
 * target map and the strength map to the listener on every match. startLeScanTimer arms a one-shot
 * timer that, after scanDuration milliseconds, reports onFound(null, null) to mark the end of the
 * scan. The listener must therefore handle null maps.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 支持所有V4和NB的扫描设备回调类
 */

public class NearScanDeviceCallBack extends BLEScanCallBackAbstruct {
    /**
     * 查找到的设备回调
     */
    private OnNearScanDeviceFoundListener foundListener = null;

    private int scanCount = 0;

    /**
     * 超时时间
     */
    private int timeout = 1000;

    /**
     * 待查找的设备集合，NB设备以MAC为键，其它设备以名称为键
     */
    private HashMap deviceMap = null;

    private List nameList = null;

    /**
     * 查询的设备的信号强度
     */
    private Map rssiMap = null;

    /**
     * 最优设备的信号强度
     */
    private int bestRssi = 0;

    private List devices = null;

    private boolean found = false;

    private Timer scanTimer = null;

    /**
     * Replaced by a fresh task on each startLeScanTimer call, because a TimerTask cannot be
     * scheduled twice.
     */
    private TimerTask scanTimeOutTask = new LeScanTimeOutTask();

    private BluetoothDevice bestDevice = null;

    /**
     * Delay in milliseconds before the timeout task reports the end of the scan.
     */
    private int scanDuration = 1000;

    private long startTime;

    /**
     * 构造函数
     */
    public NearScanDeviceCallBack(List<BaseDevice> deviceList, OnNearScanDeviceFoundListener foundListener, int scanCount, int scanDuration) {
        this.foundListener = foundListener;
        // Zero or less makes every scan result report onFound(null, null) instead of matching.
        this.scanCount = scanCount;
        this.scanDuration = scanDuration;
        // Two targets with the same key, such as two non-NB devices sharing a name, collapse into
        // one entry, and the later device in the list wins.
        deviceMap = new HashMap<String, BaseDevice>();
        nameList = new ArrayList();
        rssiMap = new HashMap<BluetoothDevice, Integer>();
        // A null deviceList throws NullPointerException here, because the for-each loop
        // dereferences it.
        for (BaseDevice baseDevice : deviceList) {
            if (baseDevice.getVersion() == 7) {
                deviceMap.put(baseDevice.getMac(), baseDevice);
                LogUtil.i("匹配类型:NB 查找设备名称为：" + baseDevice.getName() + " mac:" + baseDevice.getMac());
            } else {
                deviceMap.put(baseDevice.getName(), baseDevice);
                LogUtil.i("匹配类型:非NB 查找设备名称为：" + baseDevice.getName() + " mac:" + baseDevice.getMac());
            }
        }
        devices = new ArrayList();
    }

    /**
     * 处理查询到的结果
     *
     * @param device     蓝牙设备
     * @param rssi       设备信号强度
     * @param scanRecord 扫描到的数据
     */
    private synchronized void handleResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Locks deviceMap on top of the synchronized method, so lookups and rssiMap updates happen
        // one scan result at a time.
        synchronized (deviceMap) {
            // 如果查询的设备列表中包含有查询的设备或者设备类型为NB型设备，将其添加到查询结果中
            if (deviceMap.containsKey(device.getAddress()) && device.getName() != null
                    && ((BaseDevice) deviceMap.get(device.getAddress())).getName().equals(device.getName())) {
                if (bestRssi > rssi) {
                    bestDevice = device;
                }
                LogUtil.i("匹配到MAC:" + device.getAddress());
                // rssiMap keeps growing over the scan, and a device that is seen again overwrites
                // its earlier strength.
                rssiMap.put(device, rssi);
                onFound(deviceMap, rssiMap);
            } else if (deviceMap.containsKey(device.getName())) {
                if (bestRssi > rssi) {
                    bestDevice = device;
                }
                LogUtil.i("匹配设备名 :" + device.getName() + " mac:" + device.getAddress());
                rssiMap.put(device, rssi);
                onFound(deviceMap, rssiMap);
            }
        }
    }


    /**
     * 查询到的设备回调
     */
    public void onFound(Map resultDevice, Map rssiMap) {
        if (foundListener != null) {
            foundListener.onFound(resultDevice, rssiMap);
        }
    }

    @Override
    public void onLeScan(final BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        if (scanCount <= 0) {
            onFound(null, null);
        } else {
            handleResult(bluetoothDevice, rssi, scanRecord);
        }
        LogUtil.i("扫描:" + bluetoothDevice.getName());

    }

    public void onPause(Map resultDevice, Map rssiMap) {
        if (foundListener != null) {
            foundListener.onPause(resultDevice, rssiMap);
        }
    }

    @Override
    public void startLeScanTimer() {
        LogUtil.i("启动扫描定时器");
        // Cancels any running timer first, so at most one timeout is pending at a time.
        stopLeScanTimer();
        startTime = System.currentTimeMillis();
        scanTimer = new Timer("TIMER_LE_SCAN_TIMEOUT");
        scanTimeOutTask = new LeScanTimeOutTask();
        scanTimer.schedule(scanTimeOutTask, scanDuration);
    }

    @Override
    public void stopLeScanTimer() {
        if (scanTimer != null) {
            // Clearing the field lets stopLeScanTimer be called repeatedly without error.
            scanTimer.purge();
            scanTimer.cancel();
            scanTimer = null;
        }
    }

    /**
     * 扫描超时任务
     */
    class LeScanTimeOutTask extends TimerTask {
        @Override
        public void run() {
            LogUtil.i("结束扫描定时器");
            // Reports the same null result as the scanCount <= 0 path, so the listener cannot tell
            // a timeout from a disabled scan.
            onFound(null, null);
        }
    }

    public interface OnNearScanDeviceFoundListener {
        /**
         * 查询到的设备回调
         *
         * @param device     待查找的设备集合
         * @param rssiMap    设备信号强度
         */
        void onFound(Map device, Map rssiMap);

        /**
         * 暂停扫描
         * @param device     待查找的设备集合
         * @param rssiMap    设备信号强度
         */
        void onPause(Map device, Map rssiMap);
    }

}
