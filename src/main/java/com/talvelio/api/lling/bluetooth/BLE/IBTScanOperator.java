package com.talvelio.api.lling.bluetooth.BLE;

import android.content.Context;

import com.talvelio.api.lling.ScanDeviceStateListener;

import java.util.List;
import java.util.Map;

/**
 * Common base for scan operators. It holds the context passed to subclasses.
 */
public abstract class IBTScanOperator {

    protected Context context = null;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public IBTScanOperator(Context context) {
        this.context = context;
    }

    /**
     * 启动扫描
     *
     * @param listener startScan or timeout callback
     */
    public abstract Map start(List keys, ScanDeviceStateListener listener, int scanduration);

    /**
     * 取消扫描
     */
    public abstract void cancel();

}
