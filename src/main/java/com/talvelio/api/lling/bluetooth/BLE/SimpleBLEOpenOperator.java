/*
 * Singleton that opens a door over BLE. start makes sure Bluetooth is on, enabling it and
 * restarting if needed, then scans with a NearPriorScanCallBack. The found listener stops the
 * scan, notifies the callback and schedules a write through retryConnect. The write picks its
 * frame by device level, and a per-device state listener turns connection events and replies into
 * retries, success or a failure code. Success and failure both end in cancel, which posts
 * admin.release on the main-thread handler. callback, retryCount, lastData and bluetoothDevice are
 * shared fields that each start call resets.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.talvelio.api.lling.OpenDoorCallback;
import com.talvelio.api.lling.bluetooth.BaseOpenOperator;
import com.talvelio.api.lling.utils.DoorProtocolUtils;
import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.statistics.LogUploader;
import com.ralrelia.device2.BaseDevice;
import com.ralrelia.device2.NbDevice;
import com.ralrelia.device2.V4Device;

import java.util.Arrays;
import java.util.List;

public class SimpleBLEOpenOperator extends BaseOpenOperator {
    /**单例模式*/
    private static SimpleBLEOpenOperator instance;

    BLEAdmin admin = null;

    private OpenDoorCallback callback = null;

    NearPriorScanCallBack.OnNearPriorOnFoundListener foundListener = null;

    Handler handler = null;

    /**
     * retryConnect only proceeds while this is above 1, so a value n allows n-1 writes. Example:
     * with 3, the first attempt drops it to 2, the second to 1, and the third is refused.
     */
    int retryCount = 3;

    BluetoothDevice bluetoothDevice;

    /**
     * Stays null until the first onResult. Connection or read failures are retried only while it
     * is null, so after any reply they no longer trigger retries.
     */
    byte[] lastData = null;

    private long startTime;

    /**
     * 初始化
     */
    private SimpleBLEOpenOperator(Context context) {
        super(context);
        admin = new BLEAdmin(context);
        // Bound to the main looper, so scan start, writes and release all run on the main thread
        // in post order.
        handler = new Handler(context.getMainLooper());
        foundListener = new NearPriorScanCallBack.OnNearPriorOnFoundListener() {
            @Override
            public void onFound(BaseDevice d, BluetoothDevice device) {
                LogUtil.i("结束扫描："+System.currentTimeMillis());
                LogUtil.i("扫描device："+(d != null ? d.describe() : null));
                admin.stopLEScan();
                // A version 2 device is treated like no device found and fails with code 5.
                if (null == d || null == device || d.getVersion() == 2) {
                    LogUtil.i("null == deviceDesc sim");
                    failOpen(5, null, "没有搜索到设备!");
                } else {
                    bluetoothDevice = admin.getRemoteDevice(device.getAddress());
                    notifyFound(d);
                    // The first write is delayed 1000 ms after the scan stops, while later retries
                    // from the state listener run with no delay.
                    retryConnect(d, bluetoothDevice, 1000);
                }
            }
        };
    }

    /**
     * failCode is passed to the callback as the first argument: 3 means Bluetooth did not open, 4
     * a communication or auth failure, 5 not found, 6 scan start failed.
     * Bluetooth resources are always released afterwards.
     */
    private void failOpen(int failCode, BaseDevice d, String msg) {
        if (callback != null) {
            String sn = null;
            String key = null;
            if (d != null) {
                sn = d.getSnCode();
                key = d.getKey();
            }
            callback.onOpenFaild(failCode, 1, key, d != null ? sn+d.getChannel() : null, msg);
            // The status upload needs a non-empty serial number and, being inside the callback
            // check, a registered callback.
            if (!TextUtils.isEmpty(sn)) {
                LogUploader.getInstance(context).notifyStatus(DoorProtocolUtils.buildOpenDoorJson(d.getSnCode()+d.getChannel(), 0, 1));
            }
        }
        // Resources are released even when no callback is registered.
        cancel();
    }

    private void notifySuccess(BaseDevice d) {
        if (callback != null) {
            callback.onOpenSuccess(d.getKey(), d.getSnCode()+d.getChannel(), 1);
            LogUploader.getInstance(context).notifyStatus(DoorProtocolUtils.buildOpenDoorJson(d.getSnCode()+d.getChannel(), 1, 1));
        }
        cancel();
    }

    private boolean openBluetooth(BLEAdmin.OnBTOpenStateListener listener) {
        return admin.openBT(listener);
    }


    /**
     * 连接异常时自动重连
     */
    private boolean retryConnect(final BaseDevice deviceDesc, final BluetoothDevice device, int delay) {
        startTime = System.currentTimeMillis();
        if(retryCount<=1) return false;
        retryCount--;
        LogUtil.i("重连剩余" + (retryCount-1) + "次");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Level chooses the frame: 1 sends an encoded key with the channel, 2 sends an AT
                // frame through the NB write, and any other level sends encodeKey13. Levels 1 and
                // 2 cast to V4Device and NbDevice, which throws ClassCastException if the object
                // is of another type.
                if (deviceDesc.getLevel() == 1) {
                    V4Device v4Device = (V4Device) deviceDesc;
                    byte[] key = DoorProtocolUtils.buildEncodedKey(deviceDesc.getSnCode(), String.valueOf(v4Device.getChannel()));
                    admin.writeData(device, key, createStateListener(deviceDesc));
                } else if (deviceDesc.getLevel() == 2) {
                    NbDevice nbDevice = (NbDevice) deviceDesc;
                    byte[] at = DoorProtocolUtils.buildAtcFrame(nbDevice.getLlingId());
                    admin.writeNBData(device, at, nbDevice, createStateListener(deviceDesc));
                } else {
                    byte[] key13 = DoorProtocolUtils.encodeKey13(deviceDesc.getSnCode());
                    admin.writeData(device, key13, createStateListener(deviceDesc));
                }
            }
        }, delay);
        return true;
    }

    final void notifyFound(BaseDevice d) {
        if (callback != null) {
            callback.onFoundDevice(d.getKey(), d.getSnCode()+d.getChannel(), 1);
        }
    }

    /**
     * 创建回调监听器 不属于全局性质
     */
    final OnBLEStateListener createStateListener(final BaseDevice deviceDesc) {
        return new OnBLEStateListener() {
            @Override
            public void onStateChange(BluetoothDevice device, int status) {
                switch (status) {
                    case BLEAdmin.STATE_CONNECT_SUCCESS:// 连接成功
                        admin.stopConnTimeOutTimer();
                        break;
                    case BLEAdmin.STATE_CONN_FAILD:
                    case BLEAdmin.STATE_READ_FAILD:
                        LogUtil.d2("******************Simple statu=" + status + " data:" + Arrays.toString(lastData));
                        // Fails with code 4 only when no reply has arrived and retryConnect
                        // refuses because the retries are used up.
                        if (null == lastData && !retryConnect(deviceDesc, device, 0)) {
                            failOpen(4, deviceDesc, "数据通信失败！");
                        }
                        break;
                    case BLEAdmin.STATE_DISCONNECT:
                        LogUtil.e("连接中断 剩余次数:"+retryCount);
                        // A disconnect ends the attempt only once the retries are down to 1 or
                        // fewer. Otherwise nothing is done here.
                        if (retryCount<=1) {
                            failOpen(4, deviceDesc, "数据通信失败！");
                            LogUtil.e("异常连接中断");
                        }
                }
            }

            @Override
            public void onStateChange(BluetoothDevice device, int status, boolean isSuccess) {
            }

            @Override
            public void onResult(BluetoothDevice device, byte[] data) {
                lastData = data;
                // A null reply with retries left starts an immediate retry and returns. With none
                // left, the null reply falls through to isOpenSuccess, whose outcome picks success
                // or code 4.
                if(null == data){
                    if (retryCount>1) {
                        // Retries on the bluetoothDevice field fetched after the scan, not on the
                        // device passed to this callback.
                        if (retryConnect(deviceDesc, bluetoothDevice, 0)) {
                            return;
                        }
                    }
                }
                if (DoorProtocolUtils.isOpenSuccess(deviceDesc.getSnCode(), data)) {
                    notifySuccess(deviceDesc);
                } else {
                    failOpen(4, deviceDesc, "鉴权失败");
                }
            }
        };
    }

    /**
     * BLE相关接口类，获取类
     */
    public static SimpleBLEOpenOperator getSingle(Context context) {
        if (null == instance && context != null) {
            synchronized (SimpleBLEOpenOperator.class) {
                if (null == instance && context != null) {
                    instance = new SimpleBLEOpenOperator(context);
                }
            }
        }
        return instance;
    }

    /**
     * 打开门禁
     *
     * @param keys     底座设备
     * @param callback 回调函数
     */
    @Override
    public void start(final List keys, OpenDoorCallback callback, final int retry) {
        this.callback = callback;
        // Resetting these per call lets a new open attempt retry again after an earlier one used
        // up its retries or got a reply.
        retryCount = retry;
        lastData = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("开始扫描："+System.currentTimeMillis());
                // If Bluetooth is off, openBT is asked to enable it. Returning false fails with
                // code 3; success restarts start 100 ms after the open callback.
                if (admin.isEnable()) {
                    NearPriorScanCallBack cb = new NearPriorScanCallBack(keys, foundListener, 3);
                    if (!admin.startLeScan(cb)) {
                        failOpen(6, null, "蓝牙启动扫描失败");
                    }
                } else if (!openBluetooth(new BLEAdmin.OnBTOpenStateListener() {
                    @Override
                    public void onBTOpen() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Calling start again resets retryCount and lastData and re-runs
                                // the whole flow from the enabled check.
                                start(keys, callback, retry);
                            }
                        }, 100);
                    }
                })) {
                    failOpen(3, null, "蓝牙打开失败!");
                }
            }
        });
    }

    /**
     * 释放蓝牙资源
     */
    @Override
    public void cancel() {
        LogUtil.i("蓝牙被cancel");
        // Posting the release queues it behind work already posted to the main handler, instead of
        // releasing right away on the calling thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                admin.release();
            }
        });
    }
}
