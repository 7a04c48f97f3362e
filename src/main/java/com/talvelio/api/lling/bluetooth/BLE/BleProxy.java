/*
 * Opens a door either straight from a device cached by an earlier scan or through the full
 * LLingOpenDoorHandler flow. doDirectOpen looks the key up in BLEAdmin.cacheMap. On a hit, it
 * dispatches on the device version to AutoBLEOpenOperator together with the cached
 * BluetoothDevice. On a miss, it builds a one-entry key-to-sncode map and hands that to the
 * handler.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.content.Context;

import com.talvelio.api.lling.LLingOpenDoorConfig;
import com.talvelio.api.lling.LLingOpenDoorHandler;
import com.talvelio.api.lling.LLingOpenDoorStateListener;
import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.NbDevice;
import com.ralrelia.device2.V3Device;
import com.ralrelia.device2.V4Device;
import com.ralrelia.device2.V5Device;

import java.util.HashMap;

public class BleProxy {
    private static BleProxy instance = null;
    private Context context = null;

    private BleProxy(Context context) {
        this.context = context;
    }

    /**
     * Double-checked singleton; the first caller's context is kept and later contexts are ignored.
     */
    public static BleProxy getINSTANCE(Context context) {
        if (null == instance) {
            synchronized (BleProxy.class) {
                if (null == instance) {
                    instance = new BleProxy(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null key always takes the handler route. A cached device whose version is not 3, 4, 5, 6
     * or 7 matches no case, so no open is started and stateListener is not called.
     */
    public void doDirectOpen(String key, String sncode, LLingOpenDoorStateListener stateListener) {

        //开门检测缓存 有没有缓存对应的设备
        if (null != key && null != BLEAdmin.cacheMap && null != BLEAdmin.cacheMap.get(key)) {
            //存在扫描缓存 直接连接
            BaseDevice device = ((BaseDevice) BLEAdmin.cacheMap.get(key));
            int currentVersion = device.getVersion();
            LogUtil.i("存在扫描缓存----直接连接");
            // Each case casts to the device class for its version and passes the same last two
            // arguments; only the cast differs.
            switch (currentVersion) {
                case 3: {
                    V3Device v3Device = (V3Device) device;
                    AutoBLEOpenOperator.getSingle(context).doOpenDoor(v3Device,
                            v3Device.getBluetoothDevice(), stateListener, 0, 6);
                    break;
                }
                // Version 6 devices are handled as V3Device.
                case 6: {
                    V3Device v6Device = (V3Device) device;
                    AutoBLEOpenOperator.getSingle(context).doOpenDoor(v6Device, v6Device.getBluetoothDevice(),
                            stateListener, 0, 6);
                    break;
                }
                case 4: {
                    V4Device v4Device = (V4Device) device;
                    AutoBLEOpenOperator.getSingle(context).doOpenDoor(v4Device,
                            v4Device.getBluetoothDevice(), stateListener, 0, 6);
                    break;
                }
                case 5: {
                    V5Device v5Device = (V5Device) device;
                    AutoBLEOpenOperator.getSingle(context).doOpenDoor(v5Device,
                            v5Device.getBluetoothDevice(), stateListener, 0, 6);
                    break;
                }
                case 7: {
                    NbDevice nbDevice = (NbDevice) device;
                    AutoBLEOpenOperator.getSingle(context).doOpenDoor(nbDevice,
                            nbDevice.getBluetoothDevice(), stateListener, 0, 6);
                    break;
                }
            }
        } else {
            LogUtil.i("不存在扫描缓存---正常连接");
            // For example, key "K1" with sncode "S1" becomes the map {K1=S1}. A null key also
            // reaches this branch and is stored as a null map key.
            HashMap tempKeys = new HashMap();
            tempKeys.put(key, sncode);
            LLingOpenDoorConfig config = new LLingOpenDoorConfig(1, tempKeys);
            LLingOpenDoorHandler.getSingle(context).doOpenDoor(config, stateListener);
        }
    }
}
