/*
 * scanDevice cancels any pending check and asks the connector for a fresh Wi-Fi scan. It then
 * posts a check to the main thread to run after timeout milliseconds. That check matches the keys
 * against the connector's scan-result map and reports through the listener. The map is returned at
 * once, still empty, and is filled only when the check runs. One process-wide instance holds the
 * pending check, so cancel can remove it.
 */
package com.talvelio.api.lling.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Handler;

import com.talvelio.api.lling.DeviceScanner;
import com.talvelio.api.lling.ScanDeviceStateListener;
import com.ralrelia.device2.BaseDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans over Wi-Fi (open type 11): after the scan window, each door whose "LL" or "LLING" network
 * is in the scan results is reported with its signal level.
 */
public class WifiDeviceScanner implements DeviceScanner {

    private static WifiDeviceScanner instance = null;
    private WifiConnector connector = null;
    private Handler handler = null;
    private Runnable pending = null;

    private WifiDeviceScanner(Context context) {
        connector = WifiConnector.getInstance(context);
        handler = new Handler(context.getMainLooper());
    }

    public static WifiDeviceScanner getInstance(Context context) {
        // The first call with a non-null context creates the instance. Later calls return it
        // whatever context they pass, and a null context before that returns null.
        if (instance == null && context != null) {
            synchronized (WifiDeviceScanner.class) {
                if (instance == null && context != null) {
                    instance = new WifiDeviceScanner(context);
                }
            }
        }
        return instance;
    }

    @Override
    public Map scanDevice(final List scanKeys, int openType, final ScanDeviceStateListener listener, int timeout) {
        final Map found = new HashMap();
        cancel();
        connector.requestScan();
        pending = new Runnable() {
            @Override
            public void run() {
                HashMap results = connector.getScanResultMap();
                for (BaseDevice device : (List<BaseDevice>) scanKeys) {
                    // The last five characters of the device name give the network name: a name
                    // ending in 12345 is looked up as LL12345, then as LLING12345. A name shorter
                    // than five characters throws here.
                    String number = device.getName().substring(device.getName().length() - 5);
                    ScanResult result = (ScanResult) results.get("LL" + number);
                    if (result == null) {
                        result = (ScanResult) results.get("LLING" + number);
                    }
                    if (result != null) {
                        found.put(device.getKey(), device.getSnCode());
                        listener.onFoundDevice(device.getKey(), device.getSnCode(), result.level, 11);
                    }
                }
                // Code 8, with a null key and serial, reports that no key matched any network.
                if (found.isEmpty()) {
                    listener.onScanFaild(8, 11, null, null, "没有搜索到设备!");
                } else {
                    listener.onScanComplete(11);
                }
            }
        };
        handler.postDelayed(pending, timeout);
        return found;
    }

    @Override
    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
