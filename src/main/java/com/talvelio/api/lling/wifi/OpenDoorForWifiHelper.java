/*
 * Chooses which nearby door device to open over Wi-Fi and hands it to the matching connector.
 * openDoor resets per-request state, starts a 20 s OpenTimeoutTask, and either runs doOpenDoor at
 * once or, when Wi-Fi is off, enables it and registers the broadcast receiver. doOpenDoor matches
 * the target list against scan results and rescans up to maxScanCount times. It then picks
 * ApWifiHelper for SSIDs containing "LLING" and SupplicantWifiHelper otherwise, and calls that
 * helper's startOpenDoor while the Wi-Fi lock is held. Failures go through notifyOpenFailed, and
 * callbackSent stops further reports until the next openDoor.
 */
package com.talvelio.api.lling.wifi;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.talvelio.api.lling.DoorOpener;
import com.talvelio.api.lling.OpenDoorCallback;
import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 通过wifi开门
 */
public class OpenDoorForWifiHelper implements DoorOpener {
    private static OpenDoorForWifiHelper instance = null;
    /**
     * Static and set by the constructor; passed to both connector singletons and used to register
     * and unregister the receiver.
     */
    private static Context appContext = null;

    private Timer timer = null;// 定时器，用来控制超时
    private OpenTimeoutTask timeoutTask;// 定时任务：超时任务
    private final int connTimeout = 20 * 1000;

    OpenDoorCallback listener = null;// 用来回调给调用者

    /**
     * Raw list of BaseDevice; findTargetDevice casts its elements.
     */
    private List targetDevices = null;// 要打开的门
    long startTime;// 用来记录开门过程开始的时间，用来记录耗时
    int retryLimit;

    private static WifiBroadcastReceiver receiver = null;// wifi广播接收

    WifiConnector connector = null;// wifi的管理
    /**
     * Last connector chosen by doOpenDoor; cancel forwards to it.
     */
    private BaseWifiHelper currentConnector = null;// 当前的连接器

    private final int maxScanCount = 2;// 最大扫描次数
    /**
     * Rescan counter reset by openDoor: a lookup that finds nothing at 0 or 1 rescans and
     * increments; at 2 it reports "no device".
     */
    int scanCount = 0;// 当前扫描次数

    /**
     * Reset to false by openDoor; once true, notifyOpenFailed reports nothing more.
     */
    private AtomicBoolean callbackSent = new AtomicBoolean(false);
    /**
     * Written by findTargetDevice with the SSID that won the match; doOpenDoor reads it to choose
     * the connector.
     */
    private String targetSsid = null;

    public static OpenDoorForWifiHelper getSingle(Context context){
        if (null == instance && null != context) {
            synchronized (OpenDoorForWifiHelper.class) {
                if (null == instance && null != context) {
                    instance = new OpenDoorForWifiHelper(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * 私有构造器
     * 
     * @param context
     */
    private OpenDoorForWifiHelper(Context context){
        // Scanning starts once at construction, so results may already exist when the first
        // openDoor arrives.
        appContext = context;
        // 初始化wifi管理器
        connector = WifiConnector.getInstance(context);
        //启动wifi扫描
        connector.startScanning();         
        // 创建wifi状态接收器
        receiver = new WifiBroadcastReceiver(this);
    }

    /**
     * 从targetDevices中找出离手机最近的那个目标设备，如果没有目标设备，则返回null
     * 
     * @link BaseDevice
     *       
     * @return BaseDevice
     */
    private BaseDevice findTargetDevice(List info) {
        // Logging only.
        for (BaseDevice device : (List<BaseDevice>) info) {
            LogUtil.i("target SSID:" + device.getName());
        }
        // 从系统获取扫描信息
        HashMap scanResultMap = connector.getScanResultMap();
        // Without scan results, no device can match; doOpenDoor treats null as "not found".
        if (scanResultMap == null || scanResultMap.size() == 0) {
            return null;
        }
        
        Iterator<String> itr = scanResultMap.keySet().iterator();
        while (itr.hasNext()) {
            String key = itr.next();
            LogUtil.i("getScan:" + ((ScanResult)scanResultMap.get(key)).SSID);
        }
        LogUtil.i("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&end");

        ScanResult strongestScanResult = null;

        BaseDevice result = null;
        // 开始匹配
        for (BaseDevice device : (List<BaseDevice>) info) {
            String deviceName = device.getName();
            // Each device name needs at least five characters, or substring throws; e.g.
            // "Gate-A1B2C" gives "A1B2C".
            String deviceNo = deviceName.substring(deviceName.length() - 5);
            String targetSsid = deviceNo;// 如果除了"LL"还有前缀，则在这里补齐
            // Prefix lookup order: "LLA1B2C" wins over "LLINGA1B2C"; if neither is in the scan
            // map, the bare "A1B2C" is tried.
            if (scanResultMap.containsKey("LL" + targetSsid)) {
                targetSsid = "LL" + targetSsid;
            }else if(scanResultMap.containsKey("LLING" + targetSsid)){
                targetSsid = "LLING" + targetSsid;
            }
            // A device replaces the kept one when none is kept yet or when
            // connector.isSignalStronger(kept level, candidate level) returns false; result and
            // this.targetSsid change together.
            if (scanResultMap.containsKey(targetSsid)) {
                // 是否比已找到的信号更强
                if ((null == strongestScanResult)
                        || !connector.isSignalStronger(strongestScanResult.level,
                                ((ScanResult) scanResultMap.get(targetSsid)).level)) {
                    strongestScanResult = ((ScanResult) (scanResultMap.get(targetSsid)));
                    this.targetSsid = targetSsid;
                    result = device;
                }
            }
        }
        return result;
    }

    void doOpenDoor() {
        LogUtil.i("doOpenDoor*******************" + scanCount);
        // 取消wifi接收器的注册
        unregisterWifiReceiver();
        // 找离手机最近的门
        BaseDevice targetDevice = findTargetDevice(targetDevices);
        if (null == targetDevice) {// 没有找到最近的门
            LogUtil.i("null == targetDevice " + scanCount);
            // 判断是否重新扫描
            if (scanCount < maxScanCount) {// 重新扫描
                // Rescan path: the receiver is registered again before requestScan, so the
                // scan-finished broadcast is not missed.
                LogUtil.i("重新扫描scanCount:" + scanCount +"耗时："+(System.currentTimeMillis()-startTime));
                scanCount++;
                // 注册接收器
                registerWifiReceiver();
                // 重新扫描
                connector.requestScan();
            } else if (scanCount == maxScanCount) {// 没有找到设备
                LogUtil.i("没有找到设备 scanCount:" + scanCount + "耗时："+(System.currentTimeMillis()-startTime));
                // 通知开门失败
                notifyOpenFailed(5,null, "附近没有可用的设备");
                stopTimer();
            } else {// 取消连接
                LogUtil.i("停止扫描 " + scanCount + " 2");
                stopTimer();
            }
        } else {
            // The broadcast runs on its own thread while the connector is chosen and started here.
            this.sendOpenBroadcast(targetDevice);
            LogUtil.i("targetDevice.getName():" + targetDevice.getName());
            stopTimer();
            LogUtil.i("targetWifiName="+targetSsid);
            // For AP mode the device name becomes the full SSID and a fixed password is set,
            // because ApWifiHelper joins and compares the network by device name and password.
            if(null!=targetSsid&&targetSsid.contains("LLING")){
                currentConnector = ApWifiHelper.getSingle(appContext);
                targetDevice.setName(targetSsid);
                targetDevice.setPwd("A12345678");
            }else{
                currentConnector = SupplicantWifiHelper.getSingle(appContext);
            }
            // 锁住
            connector.acquireWifiLock();
            // 交给上层连接器完成后面的工作
            currentConnector.startOpenDoor(targetDevice, listener);
            // 解锁
            connector.releaseWifiLock();
        }
    }

    /**
     * 通知调用者，开门失败
     */
    void notifyOpenFailed(int code,BaseDevice device, String msg) {
        if (null != listener) {
            // Check-then-set on callbackSent; after the first report, later failures in the same
            // request are dropped.
            if (!callbackSent.get()) {
                callbackSent.set(true);
                // With no device, key and SN code are passed as null.
                listener.onOpenFaild(code,2,(device ==null?null:device.getKey()),(device ==null?null:device.getSnCode()), msg);                
            }
        }
    }

    /**
     * 发送开门广播
     */
    private void sendOpenBroadcast(final BaseDevice targetDevice) {
        new Thread(new SendBroadcastRunnable(this, targetDevice), "THREAD_SEND_BROAD").start();
    }

    @Override
    public void cancel() {
        // A wait for Wi-Fi to come on or for a rescan ends here too: no timeout, no more broadcasts.
        stopTimer();
        unregisterWifiReceiver();
        if (currentConnector != null) {
            currentConnector.cancelOpenDoor();
        }
    }

    /**
     * 结束倒记时
     */
    private void stopTimer() {
        // timer and timeoutTask are always set together in startTimer, so timeoutTask is non-null
        // here.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
            timeoutTask.cancel();
            timeoutTask=null;
            LogUtil.e("stop wifi timer");
        }
    }

    /**
     * 开始倒计时
     */
    private void startTimer(final BaseDevice targetDevice) {
        // Any previous timeout is cancelled first, so at most one OpenTimeoutTask is pending.
        stopTimer();
        // 新建倒计时对象
        timer = new Timer("TIMER_WIFI_TIME_OUT_CONN");
        // 新建定时任务
        timeoutTask = new OpenTimeoutTask(this, targetDevice);
        timer.schedule(timeoutTask, connTimeout);
        LogUtil.e("start wifi timer");
    }

    /**
     * 注册wifi接收器
     */
    private void registerWifiReceiver() {
        // Listens for Wi-Fi on/off changes and finished scans; both broadcasts come back to
        // WifiBroadcastReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);// wifi扫描结束通知
        appContext.registerReceiver(receiver, filter);
    }

    /***
     * 取消wifi接收器
     */
    void unregisterWifiReceiver() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // catching it lets callers unregister unconditionally.
            appContext.unregisterReceiver(receiver);
        } catch (Exception e) {
            LogUtil.e(e.getMessage() + "");
        }
    }

    @Override
    public void openDoor(List devices, int openType, OpenDoorCallback listener) {
        this.targetDevices = devices;
        this.listener = listener;
        // 初始化状态
        scanCount = 0;
        this.retryLimit = 3;
        callbackSent.set(false);
        // 启动定时器
        startTimer(null);
        startTime = System.currentTimeMillis();
        // 启用wifi扫描，由扫描结果决定是否要打开门
        if (!connector.isWifiEnabled()) {
            // 启用wifi，并确保accesspoint 的wifi获得接入的状态
            if (connector.enableWifi()) {
                // 注册接受器，等待接收反馈
                registerWifiReceiver();
            } else {
                // Enabling Wi-Fi failed, so code 5 is reported at once.
                notifyOpenFailed(5, null, "附近没有可用的设备");
            }
        } else {
            doOpenDoor();
        }
    }
}
