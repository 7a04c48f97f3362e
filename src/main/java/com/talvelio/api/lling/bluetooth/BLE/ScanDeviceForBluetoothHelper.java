/*
 * Lazily created singleton that picks a scan operator by connection type and passes scanning and
 * cancelling on to it. For types 10 and 12 it takes BLEScanOperator's singleton, built with the
 * given timeout. Any other type reuses whatever operator an earlier call set, and skips scanning
 * if there is none. cancel needs an operator already chosen by scanDevice; otherwise it throws
 * NullPointerException.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.content.Context;

import com.talvelio.api.lling.DeviceScanner;
import com.talvelio.api.lling.ScanDeviceStateListener;
import com.talvelio.api.lling.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描设备
 */

public class ScanDeviceForBluetoothHelper implements DeviceScanner {

    private Map devices = null;
    /**
     * 单例模式
     */
    private static ScanDeviceForBluetoothHelper instance;
    /**
     * 扫描实现类
     */
    private IBTScanOperator operator = null;
    /**
     * 安卓上下文
     */
    private Context context = null;

    /**
     * 构造函数
     */
    private ScanDeviceForBluetoothHelper(Context context) {
        devices = new HashMap();
        this.context = context;
    }

    /**
     * 获取单例 当Context不为空时已进行初始化
     */
    public static ScanDeviceForBluetoothHelper getSingle(Context context) {
        // Double-checked creation: the first non-null context is kept for good, and a null context
        // returns the existing instance or null.
        if (null == instance && context != null) {
            synchronized (ScanDeviceForBluetoothHelper.class) {
                if (null == instance && context != null) {
                    instance = new ScanDeviceForBluetoothHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 停止扫描
     */
    @Override
    public void cancel() {
        operator.cancel();
    }

    /**
     * 开始扫描设备
     *
     * @param DeviceList        查询设备的集合
     * @param foundListener     查询结果回调函数
     * @param connectionType    请求方式
     * @param bluetoothTimeout  超时时间
     */
    @Override
    public Map scanDevice(List DeviceList, int connectionType, ScanDeviceStateListener foundListener, int bluetoothTimeout) {
        if (connectionType == 10||connectionType == 12) {
            operator = BLEScanOperator.getSingle(context, bluetoothTimeout);
        }
        if (operator != null) {
            devices = operator.start(DeviceList, foundListener, bluetoothTimeout);
            LogUtil.dWithTag("LHYyy","operator.start");
        }
        // When no operator ran, this returns the previous result map, which starts as an empty
        // HashMap.
        return devices;
    }
}
