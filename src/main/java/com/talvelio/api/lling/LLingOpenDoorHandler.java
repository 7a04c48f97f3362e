/*
 * Public entry point that gathers the door-opening features behind one lazily created singleton.
 * It covers environment checks and toggles for Wi-Fi, Bluetooth and location, door-control and
 * user QR generation, direct, remote and scan-based opening, and BLE advertising as a phone key.
 * Open requests go through OpenDoorManager.startOpen, and scans go through DoorOpenManager,
 * guarded by the shared BLEAdmin.isScanning flag. Other features delegate to their own singletons
 * using the stored context, so getSingle must first be called with a non-null context.
 */
package com.talvelio.api.lling;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;

import com.talvelio.api.lling.bluetooth.BLE.BLEAdmin;
import com.talvelio.api.lling.bluetooth.BLE.BleProxy;
import com.talvelio.api.lling.bluetooth.BLE.beacon.BeaconProxy;
import com.talvelio.api.lling.remote.RemoteOpenDoorHelper;
import com.talvelio.api.lling.utils.DoorProtocolUtils;
import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.wifi.WifiConnector;
import com.ralrelia.qr.handler.QRUtils;
import com.ralrelia.qr.handler.UserQRGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：开门总入口
 */
public class LLingOpenDoorHandler {

    private LLingOpenDoorHandler(Context context) {
        qrHelper = new UserQRGenerator(context);
        doorManager = OpenDoorManager.getInstance(context);
        this.context = context;
        bleAdmin = new BLEAdmin(context);
    }

    private static LLingOpenDoorHandler instance;
    private Map scanResults;
    private UserQRGenerator qrHelper = null;
    private OpenDoorManager doorManager = null;
    private Context context = null;
    private BLEAdmin bleAdmin;

    private void startOpen(LLingOpenDoorConfig config, LLingOpenDoorStateListener callback) {
        // All open requests pass through here; doOpenDoor is its only caller in this class.
        doorManager.startOpen(config, callback);
    }

    /**
     * Returns null while no instance exists and the context is null; otherwise the first context
     * passed is the one kept.
     */
    public static LLingOpenDoorHandler getSingle(Context context) {
        if (instance == null && context != null) {
            synchronized (LLingOpenDoorHandler.class) {
                if (instance == null && context != null) {
                    instance = new LLingOpenDoorHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * 检查开门手机环境
     */
    public boolean checkStatus() {
        // Every condition is checked and logged even after one fails, so the log lists all that
        // are off. The result is true only when Wi-Fi is enabled, Bluetooth is on and the GPS
        // provider is enabled.
        boolean result = true;

        int wifiStatus = WifiConnector.getInstance(context).getWifiStateValue();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean ble = bleAdmin.isEnable();

        if (wifiStatus != WifiManager.WIFI_STATE_ENABLED) {
            result = false;
            Log.e("Ralrelia", "[com.talvelio.api.lling checkStatus]:Wifi未打开!!!");
        }
        if (!ble) {
            result = false;
            Log.e("Ralrelia", "[com.talvelio.api.lling checkStatus]:蓝牙未打开!!!");
        }
        if (!gps) {
            result = false;
            Log.e("Ralrelia", "[com.talvelio.api.lling checkStatus]:位置信息未打开!!!");
        }

        return result;
    }

    /**
     * 关闭蓝牙和WIFI
     */
    public void closeBluetoothWifi(Context context) {
        this.bleAdmin.closeBT();
        WifiConnector.getInstance(context).disableWifi();
    }

    /**
     * 创建门禁二维码，有V3钥匙时由QRUtils生成，否则生成用户二维码
     *
     * @return 返回创建的二维码
     */
    public String createDoorControlQR(String lockPackageName, List keys, int startDate, int endDate, int maxHour, String permission) {
        List<String> v3Keys = new ArrayList<String>();
        // A null key list is treated as empty, so the loop runs zero times and the method ends by
        // returning null.
        for (String key : keys == null ? new ArrayList<String>() : (List<String>) keys) {
            if (DoorProtocolUtils.isV3Key(key)) {
                v3Keys.add(key);
                LogUtil.i("V3 key:" + key);
            }
        }
        // Example: keys ["k1","k2"] where only k2 is a V3 key give a QRUtils code for ["k2"]
        // alone. If neither is V3, both go into a type-2 config rendered by createUserQR with
        // protocol 3.
        if (v3Keys.size() > 0) {
            return QRUtils.createDoorControlQR(context, lockPackageName, v3Keys, startDate, endDate, maxHour, permission);
        } else if (keys != null) {
            // Uses the non-validating constructor, so an empty non-null list still yields a user
            // QR rather than a ParamException.
            LLingOpenDoorConfig doorConfig = new LLingOpenDoorConfig(
                    2,
                    (String[]) keys.toArray(new String[keys.size()])
            );
            return createUserQR(doorConfig, 3);
        }
        return null;
    }

    /**
     * 创建二维码
     *
     * @param config   开门配置信息
     * @param protocol 生成的二维码的开门方式
     * @return 返回创建的二维码
     */
    public String createUserQR(LLingOpenDoorConfig config, int protocol) {
        return qrHelper.createUserQR(config, protocol);
    }

    /**
     * 直接开门
     *
     * @param lockType 锁的类型
     * @param mac      锁的mac地址
     */
    public void doDirectOpen(String lockType, String mac, LLingOpenDoorStateListener listener) {
        BleProxy.getINSTANCE(context).doDirectOpen(lockType, mac, listener);
    }

    /**
     * 开门
     *
     * @param config   开门配置信息
     * @param callback 状态回调 此类实现接口 {@link OpenDoorCallback}
     */
    public void doOpenDoor(LLingOpenDoorConfig config, LLingOpenDoorStateListener callback) {
        startOpen(config, callback);
    }


    /**
     * 打开蓝牙、WiFi，GPS未开启时打开位置设置
     */
    public void openBluetoothWifiPosition(Context context) {
        // Bluetooth and Wi-Fi are switched on every time; only the location step depends on the
        // current GPS state.
        this.bleAdmin.openBT();
        WifiConnector.getInstance(context).enableWifi();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则打开位置设置界面
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * 远程开门
     *
     * @param keyID    远程开门标识
     * @param listener 开门状态监听器
     */
    public void remoteOpenDoor(String keyID, RemoteOpenDoorHelper.OnRemoteOpenListener listener) {
        RemoteOpenDoorHelper.getInstance(context).doRemoteOpenDoor(keyID, listener);
    }

    /**
     * 扫描门锁设备
     * @param scanType 扫描设备类型
     * @param config 开门配置对象
     * @param listener 扫描回调监听
     */
    public void scanDevices(int scanType, LLingOpenDoorConfig config, ScanDeviceStateListener listener) {
        // Only one scan may run at a time. A second call while BLEAdmin.isScanning is set is
        // logged and ignored, and scanResults keeps its earlier value.
        if (!BLEAdmin.isScanning.get()) {
            scanResults = DoorOpenManager.getInstance(context).scanDevices(config, listener, scanType);
        } else {
            Log.e("Ralrelia", "[com.talvelio.api.lling scanDevices]:扫描已开始!!!");
        }
    }

    public void setDebug(boolean debug) {
        // Sets the static LogUtil switch, so it governs every LogUtil call, including those in
        // OpenDoorManager and ListenerForwarder.
        LogUtil.enabled = debug;
    }

    /**
     * 手机作为智能开门钥匙，以蓝牙广播的方式开门
     * @param config 开门对象配置
     * @param listener 广播监听器
     */
    public void startAdvertising(LLingOpenDoorConfig config, LLingAdvCallback listener) {
        // The config's pType, 1 unless set otherwise, is passed as the third argument.
        BeaconProxy.getINSTANCE(context).startAdvertising(config, listener, config.getpType());
    }

    /**
     * 停止广播
     * @param listener 广播监听器
     */
    public void stopAdvertising(LLingAdvCallback listener) {
        BeaconProxy.getINSTANCE(context).stopAdvertising(listener);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // Like scanDevices, this forwards the cancel only while a scan is flagged as running;
        // otherwise it only logs.
        if (BLEAdmin.isScanning.get()) {
            DoorOpenManager.getInstance(context).cancelScan();
        } else {
            Log.e("Ralrelia", "[com.talvelio.api.lling stopScan]:扫描未开始!!!");
        }
    }
}
