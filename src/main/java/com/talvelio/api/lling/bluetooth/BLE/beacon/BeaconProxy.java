/*
 * Starts and stops a BLE advertisement built from the keys in an LLingOpenDoorConfig.
 * startAdvertising checks the config and parses its keys into devices. It packs them into
 * BeaconData through BeaconUtils, builds settings, advertise data and a scan response, and hands
 * these to BLEAdmin together with advCallback. One process-wide instance exists. The
 * LLingAdvCallback field is shared state that every start or stop call overwrites, so results
 * arriving later through advCallback go to whichever callback was set last.
 */
package com.talvelio.api.lling.bluetooth.BLE.beacon;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.content.Context;

import com.talvelio.api.lling.LLingAdvCallback;
import com.talvelio.api.lling.LLingOpenDoorConfig;
import com.talvelio.api.lling.bluetooth.BLE.BLEAdmin;
import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.lling.utils.OpenKeyManager;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.V4Device;

import java.util.ArrayList;
import java.util.List;

public class BeaconProxy {
    private static BeaconProxy instance;
    private Context context;
    private OpenKeyManager keyManager;
    LLingAdvCallback callback;

    /**
     * Receives the platform's result for the advertisement started through BLEAdmin and maps each
     * listed platform error to this API's code (101 to 104). Too many advertisers is reported as
     * 102, the same code as an internal error. Any unlisted error code reaches no callback and is
     * not logged.
     */
    private AdvertiseCallback advCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingInEffect) {
            super.onStartSuccess(settingInEffect);
            String msg = settingInEffect != null ?
                    "onStartSuccess TxPowerLv=" + settingInEffect.getTxPowerLevel() + " mode=" +
                            settingInEffect.getMode() + " timeout=" +
                            settingInEffect.getTimeout() : "onStartSuccess, settingInEffect is null";
            LogUtil.i(msg);
            if (callback != null) {
                callback.onStartSuccess();
            }

        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            switch (errorCode) {
                case AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED:
                    if (callback != null) {
                        callback.onStartFail(103);
                    }
                    LogUtil.e("Failed to start advertising as the advertising is already started");
                    break;
                case AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE:
                    if (callback != null) {
                        callback.onStartFail(101);
                    }
                    LogUtil.e("Failed to start advertising as the advertise data to be broadcasted is larger than 31 bytes.");
                    break;
                case AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED:
                    if (callback != null) {
                        callback.onStartFail(104);
                    }
                    LogUtil.e("This feature is not supported on this platform");
                    break;
                case AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR:
                    if (callback != null) {
                        callback.onStartFail(102);
                    }
                    LogUtil.e("Operation failed due to an internal error");
                    break;
                case AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                    LogUtil.e("Failed to start advertising because no advertising instance is available.");
                    if (callback != null) {
                        callback.onStartFail(102);
                    }
                    LogUtil.e("Operation failed due to an internal error");
                    break;
            }
        }
    };

    /**
     * The context given on the first call is kept for the life of the instance, and contexts
     * passed on later calls are ignored.
     */
    public static BeaconProxy getINSTANCE(Context context) {
        if (instance == null) {
            synchronized (BeaconProxy.class) {
                if (instance == null) {
                    instance = new BeaconProxy(context);
                }
            }
        }
        return instance;
    }

    private BeaconProxy(Context context) {
        this.context = context;
    }

    /**
     * 创建一个iBeacon的设置对象
     */
    private AdvertiseSettings buildAdvSettings() {
        AdvertiseSettings mSettings = BeaconUtils.createAdvSettings(true, 0);
        return mSettings;
    }

    /**
     * 创建一个iBeacon的广播对象
     */
    private AdvertiseData buildIBeaconAdvertiseData(BeaconData beaconData) {
        AdvertiseData mAdvertiseData = BeaconUtils.createIBeaconAdvertiseData(beaconData,BeaconUtils.CALIBRATED_RSSI);
        return mAdvertiseData;
    }

    /**
     * 创建一个Scanresponse的广播对象
     */
    private AdvertiseData buildScanAdvertiseData(BeaconData beaconData) {
        AdvertiseData mScanAdvertiseData = BeaconUtils.createScanAdvertiseData(beaconData, BeaconUtils.CALIBRATED_RSSI);
        return mScanAdvertiseData;
    }
    /**
     * start advertising
     */
    public void startAdvertising(LLingOpenDoorConfig config, LLingAdvCallback callback,int type) {
        // Stored before any work so that asynchronous results from advCallback reach this caller.
        // The failure paths below call it without a null check, so it must be non-null.
        this.callback = callback;
        boolean keySuccess = false;
        List<V4Device> deviceList = new ArrayList<>();
        keySuccess = OpenKeyManager.isConfigValid(config);
        keyManager = new OpenKeyManager(context);
        if (keySuccess) {
            // Each parsed device is cast to V4Device, so the parsed list must hold only V4Device
            // instances or the cast throws ClassCastException.
            List<BaseDevice> beaconList = keyManager.parseKeyMap(config.getKeyAndLLingId(), false,type);
            for (BaseDevice device : beaconList) {
                V4Device v4Device = (V4Device) device;
                deviceList.add(v4Device);
            }
            if (!deviceList.isEmpty()) {
                // One BeaconData feeds both payloads. The advertise data carries id, major, minor
                // and the tx byte, and the scan response repeats major, minor and the tx byte as
                // service data.
                BeaconData beaconData = BeaconUtils.packBeaconData(deviceList);
                AdvertiseSettings mAdvertiseSettings = buildAdvSettings();
                AdvertiseData mAdvertiseData = buildIBeaconAdvertiseData(beaconData);
                AdvertiseData mScanResponseData = buildScanAdvertiseData(beaconData);
                int code = BLEAdmin.getINSTANCE(context).startAdvertising(mAdvertiseSettings, mAdvertiseData, mScanResponseData, advCallback);
                // Only 100 is treated as accepted; any other code is passed to the caller
                // unchanged. The platform's final outcome still arrives later through advCallback.
                if (code != 100) {
                    this.callback.onStartFail(code);
                }
                return;
            }
        }
            // Reached when the config is invalid or when no device was parsed from it; both cases
            // report 105.
            this.callback.onStartFail(105);
    }

    /**
     * stop advertising
     */
    public void stopAdvertising(LLingAdvCallback callback) {
        this.callback = callback;
        // The same advCallback object used to start is passed to stop. The boolean result selects
        // onStopSuccess or onStopFail, and each call is skipped when callback is null.
        boolean success = BLEAdmin.getINSTANCE(context).stopAdvertising(advCallback);
        if (success) {
            if (this.callback != null) {
                this.callback.onStopSuccess();
            }
        } else {
            if (this.callback != null) {
                this.callback.onStopFail();
            }
        }
    }

}
