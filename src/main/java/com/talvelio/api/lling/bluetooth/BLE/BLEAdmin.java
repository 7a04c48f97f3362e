/*
 * Wraps one Bluetooth adapter so callers can turn the radio on, run LE scans, advertise, and send
 * a byte payload to a device. Turning the radio on asynchronously registers a broadcast receiver;
 * on STATE_ON it calls a one-shot OnBTOpenStateListener and then unregisters itself. Scanning and
 * advertising use that path to defer their work until the radio is on. Each write call stores the
 * device, listener and LLingBLEWriteWrapper in shared fields, starts the write, reports
 * STATE_CONNECTING and arms a 6-second timer. A connect callback cancels the timer; otherwise the
 * timeout task releases the wrapper and reports STATE_CONN_FAILD.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.LruCache;

import com.talvelio.api.lling.utils.LogUtil;
import com.talvelio.api.statistics.ThreadPools;
import com.ralrelia.device2.NbDevice;
import com.ralrelia.device2.V4Device;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>蓝牙设备连接和管理
 * <p>步骤：
 * <p>   1.{@link #startLeScan(BLEScanCallBackAbstruct)} 搜索蓝牙设备
 * <p>   2.{@link #writeData(BluetoothDevice, byte[], OnBLEStateListener)} 向蓝牙设备发送数据
 * <p>--------------------------------------------------------------------
 */
@SuppressLint("NewApi")
public class BLEAdmin {

    private final int maxRetry = 3;

    public static AtomicBoolean isPaused = new AtomicBoolean(false);

    /**
     * Volatile so the double-checked locking in getINSTANCE never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile BLEAdmin instance = null;

    /**
     * 是否正在搜索蓝牙设备
     */
    public static AtomicBoolean isScanning = new AtomicBoolean(false);

    /**
     * 系统蓝牙适配器
     */
    BluetoothAdapter bluetoothAdapter = null;

    Context context = null;

    /**
     * 写数据包装器
     */
    LLingBLEWriteWrapper writeWrapper = null;

    /**
     * 蓝牙广播接收器
     */
    private BTStateReceiver btStateReceiver = null;

    /**
     * 已连接的蓝牙设备
     */
    BluetoothDevice connectedDevice = null;

    /**
     * 最近一次连接，返回的状态
     */
    OnBLEStateListener stateListener = null;

    /**
     * 蓝牙设备搜索回调
     */
    BLEScanCallBackAbstruct scanCallBack = null;

    private Handler handler = null;

    /**
     * 主线程的Handler，用于将子线程的操作转接到主线程中处理
     */
    private android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

    /**
     * 蓝牙开启状态监听
     */
    OnBTOpenStateListener btOpenStateListener = null;

    private Timer connTimeOutTimer = null;

    private TimerTask connTimeOutTask = null;

    /**
     * 状态码
     */
    AtomicInteger statusCode = new AtomicInteger(100);

    /**
     * Codes reported through OnBLEStateListener.onStateChange; this class itself reports only
     * CONNECTING, CONN_FAILD, READ_FAILD (also used for write failures) and DISCONNECT.
     */
    public static final int STATE_CONNECT_SUCCESS = 1;

    public static final int STATE_CONNECTING = 2;

    public static final int STATE_CONN_FAILD = 3;

    public static final int STATE_READ_SUCCESS = 5;

    public static final int STATE_READ_FAILD = 7;

    public static final int STATE_DISCONNECT = 8;

    /**
     * Static but recreated by every constructor call; an LruCache without a sizeOf override counts
     * entries, so it holds at most 6.
     */
    public static LruCache cacheMap = null;

    BluetoothLeAdvertiser advertiser;

    /**
     * Keeps only the application context, so the instance can outlive whatever component called
     * it. The advertiser may be null here because the adapter returns no advertiser while
     * Bluetooth is off; startAdvertising fetches it again later.
     */
    public BLEAdmin(Context context) {
        this.context = context.getApplicationContext();

        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        bluetoothAdapter = bluetoothManager.getAdapter();

        btStateReceiver = new BTStateReceiver();

        this.handler = new Handler(context.getMainLooper());

        cacheMap = new LruCache(6);

        advertiser = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeAdvertiser() : null;
    }

    /**
     * Cancels any pending timeout first, so only one timeout task is ever scheduled; it fires 6000
     * ms after the write starts unless onConnected stops it.
     */
    private void startConnTimeOutTimer() {
        stopConnTimeOutTimer();
        connTimeOutTimer = new Timer("TIMER_BLE_CONN_TIMEOUT");
        connTimeOutTask = new ConnTimeOutTask();
        connTimeOutTimer.schedule(connTimeOutTask, 6000L);
    }

    /**
     * Listens only for adapter on/off changes; the receiver removes itself once the adapter
     * reaches STATE_ON.
     */
    private void registerBTStateReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(btStateReceiver, filter);
    }

    /**
     * Runs the task inline when already on the main thread; otherwise it posts the task to the
     * main looper.
     */
    private void runOnMainThread(Runnable run) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    /**
     * unregisterReceiver throws if the receiver is not registered, for example after it has
     * already removed itself, so any error is swallowed.
     */
    final void unregisterBTStateReceiver(Context context) {
        try {
            context.unregisterReceiver(btStateReceiver);
        } catch (Throwable e) {
        }
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore their
     * argument.
     */
    public static BLEAdmin getINSTANCE(Context context) {
        if (instance == null) {
            synchronized (BLEAdmin.class) {
                if (instance == null)
                    instance = new BLEAdmin(context);
            }
        }
        return instance;
    }

    public void closeBT() {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
            bluetoothAdapter.disable();
    }

    /**
     * 自定义蓝牙设备搜索回调
     */
    public BLEScanCallBack getLeScanCallback(OnScanListener listener) {
        // The 3 is the scanCount passed to BLEScanCallBack: the scan ends once the first device
        // name seen has reappeared three times.
        return new BLEScanCallBack(listener, 3);
    }

    /**
     * BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed MAC
     * address.
     */
    public BluetoothDevice getRemoteDevice(String address) {
        return bluetoothAdapter.getRemoteDevice(address);
    }

    /**
     * 判断蓝牙适配器是否启动
     */
    public boolean isEnable() {
        if (bluetoothAdapter != null)
            return bluetoothAdapter.isEnabled();
        return false;
    }

    /**
     * 直接启动蓝牙
     */
    public boolean openBT() {
        // Returns false both when there is no adapter and when Bluetooth is already on. Enabling
        // is asynchronous, so true means only that the request was accepted.
        if (null != bluetoothAdapter && !bluetoothAdapter.isEnabled()) {

            return bluetoothAdapter.enable();
        }
        return false;
    }

    /**
     * 异步启动蓝牙
     */
    public boolean openBT(OnBTOpenStateListener btOpenStateListener) {

        // The listener is stored even when Bluetooth is already on, and in that case this call
        // never invokes it.
        this.btOpenStateListener = btOpenStateListener;

        if (null != bluetoothAdapter && !bluetoothAdapter.isEnabled()) {

            // The receiver is registered before enable() so the STATE_ON broadcast cannot arrive
            // unobserved.
            registerBTStateReceiver(this.context);

            return bluetoothAdapter.enable();
        }
        return false;
    }

    public void release() {

        stopConnTimeOutTimer();

        if (writeWrapper != null)
            writeWrapper.release();
    }

    /**
     * 广播
     */
    public int startAdvertising(final AdvertiseSettings settings, final AdvertiseData data, final AdvertiseData scanResponse,
                                final AdvertiseCallback callback) {
        // 100 is the not-failed value; the branches below overwrite it with 102 when
        // startAdvertising throws and with 104 when no advertiser is available.
        statusCode.set(100);

        // When Bluetooth is off, advertising waits for onBTOpen, so this method returns before
        // that runs. The caller therefore gets 100 even if advertising later fails with 102 or
        // 104.
        if (!isEnable()) {
            openBT(new OnBTOpenStateListener() {
                @Override
                public void onBTOpen() {
                    // Fetched lazily because the adapter gives no advertiser while the radio is
                    // off, and stopAdvertising clears it.
                    if (advertiser == null)
                        advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();

                    if (advertiser != null) {
                        try {
                            advertiser.startAdvertising(settings, data, scanResponse, callback);
                        } catch (Exception e) {
                            e.printStackTrace();
                            statusCode.set(102);
                            LogUtil.e("Fail to setup BleService");
                        }
                    } else {
                        statusCode.set(104);
                        LogUtil.e("不支持广播");
                    }
                }
            });
        } else {//已开启蓝牙
            if (advertiser == null)
                advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();

            if (advertiser != null) {
                try {
                    advertiser.startAdvertising(settings, data, scanResponse, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    statusCode.set(102);
                    LogUtil.e("Fail to setup BleService");
                }
            } else {
                statusCode.set(104);
                LogUtil.e("不支持广播");
            }
        }
        // For the synchronous branch: 100 means advertising was requested, 102 means it threw, and
        // 104 means the device offers no LE advertiser.
        return statusCode.get();
    }

    /**
     * 搜索蓝牙设备
     *
     * @param scanCallBackAbstruct 用于执行毁掉操作的接口
     * @return 异步开启/开启/开启失败
     */
    public boolean startLeScan(final BLEScanCallBackAbstruct scanCallBackAbstruct) {

        // Stored so that stopLEScan can stop exactly this callback later.
        this.scanCallBack = scanCallBackAbstruct;

        if (bluetoothAdapter == null)
            return false;

        // Here the return value is openBT's result: true means the enable request was accepted,
        // and the scan starts later on the scan pool once STATE_ON arrives.
        if (!isEnable()) {//未开启蓝牙
            LogUtil.d2("*********开启蓝牙_开始扫描*************");
            return openBT(new OnBTOpenStateListener() {
                @Override
                public void onBTOpen() {
                    if (scanCallBackAbstruct != null) {
                        // isScanning is set only after startLeScan has been called on the pool
                        // thread, so it can still read false briefly after this method returns.
                        ThreadPools.getScanPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                bluetoothAdapter.startLeScan(scanCallBackAbstruct);
                                isScanning.set(true);
                            }
                        });
                    }
                }
            });
        } else {
            if (scanCallBackAbstruct != null) {
                LogUtil.d2("***********蓝牙已开启，开始扫描****************");
                ThreadPools.getScanPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        bluetoothAdapter.startLeScan(scanCallBackAbstruct);
                        isScanning.set(true);
                    }
                });
                return true;
            }
        }
        // Reached with Bluetooth on but a null callback, or when Bluetooth is off and enabling was
        // refused.
        return false;
    }

    /**
     * Clearing the advertiser makes the next startAdvertising fetch a new one. Returns false
     * without stopping anything when Bluetooth is off or no advertiser is held.
     */
    public boolean stopAdvertising(AdvertiseCallback callback) {
        if (advertiser != null && isEnable()) {
            advertiser.stopAdvertising(callback);
            advertiser = null;
            return true;
        }
        return false;
    }

    /**
     * 关闭连接超时定时器
     */
    public void stopConnTimeOutTimer() {
        // Checks the timer again inside the lock so that two callers, such as onConnected and a
        // new write, cannot both cancel and null the same fields.
        if (connTimeOutTimer != null) {
            synchronized (stateListener) {
                if (connTimeOutTimer != null) {
                    // Cancelling the timer ends its thread, and cancelling the task stops it from
                    // running if it has not fired yet.
                    connTimeOutTimer.purge();
                    connTimeOutTimer.cancel();
                    connTimeOutTimer = null;
                    connTimeOutTask.cancel();
                    connTimeOutTask = null;
                }
            }
        }
    }

    /**
     * 停止扫描蓝牙设备
     */
    public void stopLEScan() {
        // Runs on the same scan pool as startLeScan. scanCallBack and isScanning are cleared only
        // after stopLeScan has been called.
        if (scanCallBack != null && bluetoothAdapter != null) {
            ThreadPools.getScanPool().execute(new Runnable() {
                @Override
                public void run() {
                    bluetoothAdapter.stopLeScan(scanCallBack);
                    scanCallBack = null;
                    isScanning.set(false);
                }
            });
        }
    }

    /**
     * <p>通过BLE设备向关联的蓝牙设备发送数据
     *
     * @param device             蓝牙设备
     * @param byteData           发送的数据
     */
    public void writeData(BluetoothDevice device, byte[] byteData, OnBLEStateListener onBLEStateListener) {
        // These fields are shared by the timeout task and the callbacks below, so each call
        // replaces the device and listener of any earlier write.
        connectedDevice = device;

        stateListener = onBLEStateListener;

        // Maps GATT events onto the listener: a connection cancels the timeout, a disconnect
        // reports STATE_DISCONNECT with a null device, both read and write failures report
        // STATE_READ_FAILD, and read data goes to onResult.
        writeWrapper = new LLingBLEWriteWrapper(context, device, byteData, new LLingBLEGattCallback.OnStateChangeListener() {
            @Override
            public void onConnected(BluetoothGatt gatt) {
                stopConnTimeOutTimer();
            }

            @Override
            public void onDisConnected(boolean onUiThread) {
                stateListener.onStateChange(null, STATE_DISCONNECT);
            }

            @Override
            public void onDiscovered(BluetoothGatt gatt) {

            }

            @Override
            public void onReadLose(BluetoothGatt gatt) {
                stateListener.onStateChange(connectedDevice, STATE_READ_FAILD);
            }

            @Override
            public void onReadPerform(BluetoothGatt gatt, byte[] result) {
                stateListener.onResult(connectedDevice, result);
            }

            @Override
            public void onWriteLose(BluetoothGatt gatt, byte[] rawValue) {
                stateListener.onStateChange(connectedDevice, STATE_READ_FAILD);
            }

            @Override
            public void onWritePerform(BluetoothGatt gatt, byte[] rawValue) {

            }
        });

        // The write is started first, then STATE_CONNECTING is reported, and only then is the
        // 6-second timeout armed.
        writeWrapper.doWrite();

        stateListener.onStateChange(connectedDevice, STATE_CONNECTING);

        startConnTimeOutTimer();
    }
    /**
     * <p>通过BLE设备向关联的蓝牙设备发送数据
     *
     * @param device             蓝牙设备
     * @param byteData           发送的数据
     */
    public void writeMData(final BluetoothDevice device, byte[] byteData, V4Device v4Device, final OnBLEStateListener onBLEStateListener) {
        connectedDevice = device;

        stateListener = onBLEStateListener;

        // Unlike writeData, these callbacks use the captured device and listener rather than the
        // shared fields. They keep reporting to this call's listener even after another write
        // replaces those fields. The disconnect report also passes onUiThread through.
        writeWrapper = new LLingBLEWriteWrapper(context, device, byteData, v4Device,new LLingMBLEGattCallback.OnStateChangeListener() {
            @Override
            public void onConnected(BluetoothGatt gatt) {
                stopConnTimeOutTimer();
            }

            @Override
            public void onDisConnected(boolean onUiThread) {
                onBLEStateListener.onStateChange(null, STATE_DISCONNECT,onUiThread);
            }

            @Override
            public void onDiscovered(BluetoothGatt gatt) {
            }

            @Override
            public void onReadLose(BluetoothGatt gatt) {
                onBLEStateListener.onStateChange(device, STATE_READ_FAILD);
            }

            @Override
            public void onReadPerform(BluetoothGatt gatt, byte[] result) {
                onBLEStateListener.onResult(device, result);
            }

            @Override
            public void onWriteLose(BluetoothGatt gatt, byte[] rawValue) {
                onBLEStateListener.onStateChange(device, STATE_READ_FAILD);
            }

            @Override
            public void onWritePerform(BluetoothGatt gatt, byte[] rawValue) {

            }
        });

        writeWrapper.doWrite();

        stateListener.onStateChange(connectedDevice, STATE_CONNECTING);

        startConnTimeOutTimer();
    }

    /**
     * <p>通过BLE设备向关联的蓝牙设备发送数据
     *
     * @param device             蓝牙设备
     * @param byteData           发送的数据
     */
    public void writeNBData(final BluetoothDevice device, byte[] byteData, NbDevice nbDevice, final OnBLEStateListener onBLEStateListener) {
        connectedDevice = device;

        stateListener = onBLEStateListener;

        // Same flow for NbDevice. Here the disconnect report names the device instead of null, and
        // the open-door result is ignored.
        writeWrapper = new LLingBLEWriteWrapper(context, device, byteData, nbDevice,new LLingNBBLEGattCallback.OnStateChangeListener(){

            @Override
            public void onOpenDoorResult(int result) {

            }

            @Override
            public void onConnected(BluetoothGatt gatt) {
                stopConnTimeOutTimer();
            }

            @Override
            public void onDisConnected(boolean onUiThread) {
                onBLEStateListener.onStateChange(device, STATE_DISCONNECT);
            }

            @Override
            public void onDiscovered(BluetoothGatt gatt) {
            }

            @Override
            public void onReadLose(BluetoothGatt gatt) {
                onBLEStateListener.onStateChange(device, STATE_READ_FAILD);
            }

            @Override
            public void onReadPerform(BluetoothGatt gatt, byte[] result) {
                onBLEStateListener.onResult(device, result);
            }

            @Override
            public void onWriteLose(BluetoothGatt gatt, byte[] rawValue) {
                onBLEStateListener.onStateChange(device, STATE_READ_FAILD);
            }

            @Override
            public void onWritePerform(BluetoothGatt gatt, byte[] rawValue) {

            }
        });

        writeWrapper.doWrite();

        stateListener.onStateChange(connectedDevice, STATE_CONNECTING);

        startConnTimeOutTimer();
    }

    /**
     * 蓝牙开启状态监听
     *
     * @see {@link OnBTOpenStateListener#onBTOpen()}
     */
    public interface OnBTOpenStateListener {
        /**
         * Called from BTStateReceiver on the broadcast thread once the adapter reports STATE_ON.
         */
        void onBTOpen();
    }

    /**
     * 蓝牙连接超时
     */
    class ConnTimeOutTask extends TimerTask {
        /**
         * Runs on the Timer's own thread, not the main thread, so the listener receives
         * STATE_CONN_FAILD off the main thread.
         */
        @Override
        public void run() {
            LogUtil.i("*******连接超时***********");
            writeWrapper.release();
            stateListener.onStateChange(connectedDevice, STATE_CONN_FAILD);
        }
    }

    class BTStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            LogUtil.i("action=" + action);

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields -1, which matches no case and is ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                LogUtil.i("state=" + state);

                /**蓝牙状态改变 */
                switch (state) {

                    // The listener runs before the receiver is unregistered, so each
                    // openBT(listener) call gets at most one onBTOpen.
                    case BluetoothAdapter.STATE_ON: {
                        LogUtil.i("ACTION_STATE_CHANGED:  STATE_ON");
                        /**开启蓝牙成功 */
                        if (btOpenStateListener != null)
                            btOpenStateListener.onBTOpen();
                        unregisterBTStateReceiver(BLEAdmin.this.context);
                        break;
                    }
                    case BluetoothAdapter.STATE_TURNING_ON: {
                        LogUtil.i("ACTION_STATE_CHANGED:  STATE_TURNING_ON");
                        break;
                    }
                }
            }
        }
    }
}
