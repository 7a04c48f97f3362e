/*
 * Opens a GATT connection to one Bluetooth device using one of three callback kinds, chosen by
 * which constructor was used. Each constructor stores the device and context, makes a main-looper
 * Handler and builds one callback around the bytes to write. The V4Device and NbDevice variants
 * also save the device's SN code into the "sn" KeyPrefs store. doWrite then connects on the main
 * thread, and release disconnects and closes the connection that doWrite opened.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;

import com.talvelio.api.lling.utils.KeyPrefs;
import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.NbDevice;
import com.ralrelia.device2.V4Device;

public class LLingBLEWriteWrapper {

    Context context = null;
    BluetoothDevice device = null;
    /**
     * Assigned only inside the Runnable that doWrite posts, so it stays null until that post has
     * run; a release call before then finds nothing to close.
     */
    BluetoothGatt gatt = null;
    private LLingBLEGattCallback.OnStateChangeListener bleListener = null;
    private LLingMBLEGattCallback.OnStateChangeListener mBleListener = null;
    private LLingNBBLEGattCallback.OnStateChangeListener nbBleListener = null;
    LLingBLEGattCallback bleCallback = null;
    LLingMBLEGattCallback mBleCallback = null;
    LLingNBBLEGattCallback nbBleCallback = null;

    private Handler handler = null;

    public LLingBLEWriteWrapper(Context context, BluetoothDevice device, byte[] writeByte, LLingBLEGattCallback.OnStateChangeListener bleListener) {
        this.device = device;
        this.context = context;
        this.bleListener = bleListener;
        this.handler = new Handler(context.getMainLooper());
        bleCallback = new LLingBLEGattCallback(writeByte, this.bleListener);
    }

    public LLingBLEWriteWrapper(Context context, BluetoothDevice device, byte[] writeByte, V4Device lLingDevice, LLingMBLEGattCallback.OnStateChangeListener bleListener) {
        this.device = device;
        this.context = context;
        this.mBleListener = bleListener;
        this.handler = new Handler(context.getMainLooper());
        mBleCallback = new LLingMBLEGattCallback(writeByte, this.mBleListener, context);
        KeyPrefs snPrefs = KeyPrefs.open(context, "sn");
        // Saved before any connection starts, so LLingMBLEGattCallback can build its AT1 key from
        // this SN by the time the first reply is read.
        snPrefs.saveTrimmedKey(lLingDevice.getSnCode());
    }

    public LLingBLEWriteWrapper(Context context, BluetoothDevice device, byte[] writeByte, NbDevice lLingDevice, LLingNBBLEGattCallback.OnStateChangeListener bleListener) {
        this.device = device;
        this.context = context;
        this.nbBleListener = bleListener;
        this.handler = new Handler(context.getMainLooper());
        nbBleCallback = new LLingNBBLEGattCallback(writeByte, this.nbBleListener, context);
        KeyPrefs snPrefs = KeyPrefs.open(context, "sn");
        snPrefs.saveTrimmedKey(lLingDevice.getSnCode());
    }

    public void doWrite() {
        if (null != device) {
            LogUtil.i("doWrite:" + device.getName());
            // The connect runs on the main looper, not the caller's thread; the callback set by
            // the constructor is checked in the order M, NB, then plain, and autoConnect false
            // asks for a direct connection.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // 根据构造时创建的回调类型连接设备
                    if (mBleCallback != null) {
                        gatt = device.connectGatt(context, false, mBleCallback);
                    } else if (nbBleCallback != null) {
                        gatt = device.connectGatt(context, false, nbBleCallback);
                    } else {
                        gatt = device.connectGatt(context, false, bleCallback);
                    }
                }
            });
        }
    }

    public String getDeviceAddress() {
        return null != device ? device.getAddress() : null;
    }

    public String getDeviceName() {
        return null != device ? device.getName() : null;
    }

    public void release() {
        if (gatt != null) {
            // The check is repeated under a lock shared by every instance; gatt is nulled after
            // close, so a second call does nothing.
            synchronized (LLingBLEWriteWrapper.class) {
                if (gatt != null) {
                    gatt.disconnect();
                    gatt.close();
                    gatt = null;
                }
            }
        }
    }
}
