/*
 * Runs one BLE scan at a time through a process-wide singleton. start posts its work to the main
 * thread and turns Bluetooth on through BLEAdmin if it is off, calling itself again once it opens.
 * It then starts an LE scan with a NearScanDeviceCallBack wrapping the shared foundListener and
 * arms a one-shot timer for scanDuration milliseconds. Matched devices are recorded in
 * foundDevices (key to SN code), cached in BLEAdmin.cacheMap and reported to the
 * ScanDeviceStateListener. The scan ends through the timer (via cancel), the callback's onPause,
 * or an explicit cancel; each of these stops the timer and calls finishScan, but the cancel route
 * does so only while BLEAdmin.isScanning is still set.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvelio.api.lling.ScanDeviceStateListener;
import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BLEScanOperator extends IBTScanOperator {

    /**
     * Created once by getSingle; later calls keep this instance and ignore their context and
     * scanDuration.
     */
    private static BLEScanOperator single = null;
    /**
     * Replaced on every start, so callbacks always go to the listener of the most recent start.
     */
    private ScanDeviceStateListener scanListener = null;
    BLEAdmin admin = null;
    private BluetoothDevice device = null;
    NearScanDeviceCallBack.OnNearScanDeviceFoundListener foundListener = null;
    private int scanMode = 3;
    private Handler handler = null;
    private byte[] data = null;

    /**
     * Keys of the current scan's matched devices mapped to their SN codes. start returns this same
     * map object before the scan has even run, and finishScan clears it after reporting
     * completion.
     */
    Map foundDevices = null;

    private int scanCount = 0;

    /**
     * Reset by each start and only used to log the elapsed scan time.
     */
    long startTime = System.currentTimeMillis();
    /**
     * Milliseconds. Used both as the timer delay and as the duration handed to
     * NearScanDeviceCallBack; overwritten by each start.
     */
    int scanDuration = 0;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    //当前的状态
    private OnBLEStateListener stateListener = null;

    /**
     * Holds the pending timeout; null whenever no timeout is armed.
     */
    private ScheduledExecutorService scanTimer = null;

    private BLEScanOperator(Context context, int scanDuration) {
        super(context);
        admin = BLEAdmin.getINSTANCE(context);
        handler = new Handler(context.getMainLooper());
        foundDevices = new HashMap();
        this.scanDuration = scanDuration;

        // One listener is shared by every scan; each start wraps it in a new
        // NearScanDeviceCallBack together with that call's keys.
        foundListener = new NearScanDeviceCallBack.OnNearScanDeviceFoundListener() {
            @Override
            public void onFound(Map deviceDescs,
                                Map rssis) {
                LogUtil.iWithTag("LHYyy", "扫描时间" + (System.currentTimeMillis() - startTime));

                if (null == deviceDescs || null == rssis) {
                    LogUtil.i("null == deviceDesc");
                    return;
                }
                // Each reported device is looked up in deviceDescs by MAC address first and by
                // name otherwise. Results that arrive after BLEAdmin.isScanning is cleared are
                // skipped.
                Set<BluetoothDevice> set = rssis.keySet();
                Iterator<BluetoothDevice> it = set.iterator();
                while (it.hasNext()) {
                    BluetoothDevice device = it.next();
                    if (BLEAdmin.isScanning.get()) {
                        if (deviceDescs.containsKey(device.getAddress())) {
                            BaseDevice baseDevice = (BaseDevice) deviceDescs.get(device.getAddress());
                            baseDevice.setBluetoothDevice(device);
                            String key = baseDevice.getKey();
                            String snCode = baseDevice.getSnCode();
                            // A repeated key overwrites its entry, but the device is reported to
                            // the listener again and re-cached each time it is seen.
                            foundDevices.put(key, snCode);
                            notifyDeviceFound(baseDevice, (Integer) rssis.get(device));
                            BLEAdmin.cacheMap.put(key, baseDevice);
                            LogUtil.i("加入缓存设备 匹配mac key:" + key + " device:" + baseDevice);
                        } else {
                            BaseDevice baseDevice = (BaseDevice) deviceDescs.get(device.getName());
                            baseDevice.setBluetoothDevice(device);
                            String key = baseDevice.getKey();
                            String snCode = baseDevice.getSnCode();
                            foundDevices.put(key, snCode);
                            notifyDeviceFound(baseDevice, (Integer) rssis.get(device));
                            BLEAdmin.cacheMap.put(key, baseDevice);
                            LogUtil.i("加入缓存设备 匹配name key:" + key + " device:" + baseDevice);
                        }

                    }
                }
            }

            @Override
            public void onPause(Map deviceDescs,
                                Map rssis) {
                LogUtil.e("时间:" + (System.currentTimeMillis() - startTime < scanDuration) +
                        "isScanning:" + BLEAdmin.isScanning.get()
                        + " isPaused:" + BLEAdmin.isPaused.get());
                // A pause from the scan callback ends the scan and its timer the same way a
                // timeout does.
                stopTimeTask();
                finishScan();

            }
        };
    }

    /**
     * Stops the LE scan, clears the pause flag and reports the outcome. An empty foundDevices is
     * reported as failure code 8. Otherwise completion is reported and the map is cleared, ready
     * for the next scan.
     */
    final void finishScan() {
        BLEAdmin.getINSTANCE(context).stopLEScan();
        scanCount = 0;
        BLEAdmin.isPaused.set(false);

        if (foundDevices.isEmpty()) {
            notifyScanFailed(8, null, "没有搜索到设备!");
        } else {
            LogUtil.e("扫描完成:" + foundDevices);
            notifyScanComplete(foundDevices);
            foundDevices.clear();
        }
    }

    /**
     * device may be null; key and sn are then passed as null.
     */
    final void notifyScanFailed(int code, BaseDevice device, String message) {
        if (scanListener != null) {
            String key = device != null ? device.getKey() : null;
            String sn = device != null ? device.getSnCode() : null;
            scanListener.onScanFaild(code, 10, key, sn, message);
        }
    }

    final void notifyDeviceFound(BaseDevice device, int rssi) {
        if (null != scanListener) {
            scanListener.onFoundDevice(device.getKey(), device.getSnCode(), rssi, 10);
        }
    }

    /**
     * Runs the task inline when already on the main looper, which keeps its order relative to the
     * caller; from any other thread it is posted to the main handler.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }


    /**
     * Only signals completion. The individual keys have already reached the listener through
     * onFoundDevice, and finishScan clears foundDevices right after this returns.
     */
    private void notifyScanComplete(final Map deviceDescs) {
        if (null != scanListener) {
            scanListener.onScanComplete(10);
        }
        LogUtil.i("缓存扫描到设备:" + BLEAdmin.cacheMap.toString());
    }

    private boolean openBluetooth(BLEAdmin.OnBTOpenStateListener listener) {
        return admin.openBT(listener);
    }

    /**
     * 开启定时任务  超过设定时间 自动停止扫描
     */
    final void startTimeTask() {
        LogUtil.i("开启扫描定时器");
        // Drops any earlier timer so at most one timeout is pending. A new executor is needed
        // because shutdownNow leaves the old one unusable.
        stopTimeTask();
        scanTimer = new ScheduledThreadPoolExecutor(1);
        scanTimer.schedule(new Runnable() {
            @Override
            public void run() {
                // The timeout fires on the executor thread; cancel is moved to the main thread so
                // it runs alongside the other scan callbacks.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        cancel();
                        LogUtil.e("stop scan");
                    }
                });
            }
        }, scanDuration, TimeUnit.MILLISECONDS);
    }

    /**
     * Does nothing when no timer is armed. shutdownNow discards the pending timeout so it cannot
     * cancel a later scan.
     */
    private void stopTimeTask() {

        LogUtil.i("停止扫描定时器");
        if (null != scanTimer) {
            LogUtil.i("stopTimeTask");
            scanTimer.shutdownNow();
            scanTimer = null;
        }
    }

    /**
     * Double-checked creation. A null context never creates the instance and simply returns the
     * current value, which may be null.
     */
    public static BLEScanOperator getSingle(Context context, int scanDuration) {
        if (context != null && single == null) {
            synchronized (BLEScanOperator.class) {
                if (context != null && single == null) {
                    single = new BLEScanOperator(context, scanDuration);
                }
            }
        }
        return single;
    }

    @Override
    public void cancel() {
        LogUtil.i("蓝牙被cancel");
        // admin.release runs first; onScanCancel then finishes the scan only if
        // BLEAdmin.isScanning is still set.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                admin.release();
                onScanCancel();
            }
        });

    }

    public void onScanCancel() {
        LogUtil.i("onScanCancel");
        // Only a scan still marked as running is stopped and finished here, so a cancel with no
        // active scan produces no callback.
        if (BLEAdmin.isScanning.get()) {
            stopTimeTask();
            BLEAdmin.getINSTANCE(context).stopLEScan();
            finishScan();
        }
    }

    @Override
    public Map start(
            final List keys,
            final ScanDeviceStateListener listener,
            int scandureation) {
        // The listener, start time and duration are set at once, but the scan itself starts later
        // on the handler thread.
        scanListener = listener;
        data = null;
        startTime = System.currentTimeMillis();
        scanDuration = scandureation;
        LogUtil.dWithTag("LHYyy", "start" + startTime);

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (admin.isEnable()) {

                    // The timer is armed even when startLeScan reports failure; in that case
                    // failure code 6 is sent right away and the timeout later routes through
                    // cancel.
                    boolean isSuccess = admin.startLeScan(new NearScanDeviceCallBack(keys,
                            foundListener, 3, scanDuration));

                    startTimeTask();
                    if (!isSuccess) {
                        notifyScanFailed(6, null, "蓝牙启动扫描失败");
                    }
                } else {
                    // If Bluetooth is off, the open callback reruns start with the same keys and
                    // listener, so the scan begins only after Bluetooth is enabled. Failure code 3
                    // is sent if the enable request itself fails.
                    boolean isSuccess = openBluetooth(new BLEAdmin.OnBTOpenStateListener() {
                        @Override
                        public void onBTOpen() {
                            start(keys, listener, scanDuration);
                            LogUtil.dWithTag("LHYyy", admin.isEnable() + "");

                        }
                    });

                    if (!isSuccess) {
                        notifyScanFailed(3, null, "蓝牙打开失败!");
                    }
                }
            }
        });
        return foundDevices;
    }
}
