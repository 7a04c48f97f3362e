/*
 * Opens a door by joining the device's own Wi-Fi network and sending it an open command over a
 * WebSocket. openDoor resets the attempt counter and calls tryConnect, which starts a 15 s
 * ConnectTimeoutTask and then takes one of two paths. If the current SSID already equals the
 * device name, it sends the request at once. Otherwise it joins that network and waits for
 * WifiStateChangeListener to call tryConnect again on CONNECTED. sendOpenDoorRequest opens a
 * DoorProtocolClient whose DoorVerifyCallback reports the reply or passes socket errors to
 * handleConnectError, which retries while currConnCount stays below maxConnCount.
 */
package com.talvelio.api.lling.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talvelio.api.lling.utils.DoorProtocolUtils;
import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;

public class ApWifiHelper extends BaseWifiHelper {
    private final int connectTimeout = 15 * 1000;
    private static ApWifiHelper instance = null;

    /**
     * Socket attempts allowed per openDoor: after failures of attempts one and two currConnCount
     * is 1 and 2, so it retries; after the third it is 3, which is not below 3, so failure code 3
     * is reported instead.
     */
    private int maxConnCount = 3;
    private int currConnCount = 0;
    /**
     * Set to 3 by openDoor; ConnectTimeoutTask writes it to the log.
     */
    int retryLimit;

    /**
     * Holds the latest socket so cancel can close it; replaced on every sendOpenDoorRequest.
     */
    private DoorProtocolClient webSocket = null;
    private WifiReceiverListener stateListener = null;

    public static ApWifiHelper getSingle(Context context) {
        // Double-checked creation; while no instance exists, a null context makes getSingle return
        // null.
        if (null == instance && null != context) {
            synchronized (ApWifiHelper.class) {
                if (null == instance && null != context) {
                    instance = new ApWifiHelper(context);
                }
            }
        }

        return instance;
    }

    private ApWifiHelper(Context context) {
        super(context);
        stateListener = new WifiStateChangeListener(this);
    }

    /**
     * 处理连接异常错误
     * 
     * @param device
     */
    void handleConnectError(BaseDevice device, String errorMsg) {
        // 处理连接异常错误
        LogUtil.i("handlerOnConnectError.currConnCount=" + currConnCount);
        if (currConnCount < maxConnCount) {
            // The calling thread blocks 500 ms before tryConnect starts a new timeout and a new
            // socket.
            SystemClock.sleep(500);
            tryConnect();
        } else {
            // The "" + prefix turns a null error message into the text "null" rather than passing
            // null on.
            notifyFailed(3, device, "" + errorMsg);
        }
    }

    /**
     * 判断ip是否有效
     * 
     * @param ip
     * @return
     */
    private boolean isValidIp(String ip) {
        return !TextUtils.isEmpty(ip) && !"0.0.0.0".equals(ip.trim()) && !"127.0.0.1".equals(ip.trim())
                && !"10.10.10.1".equals(ip.trim());
    }

    /**
     * 发送开门请求
     * 
     * @param device
     */
    private void sendOpenDoorRequest(BaseDevice device) {
        release();
        // 生成开门命令
        byte[] cmdArray = DoorProtocolUtils.buildOpenDoorCmd(device.getFid());
        LogUtil.i("openDoorWrapper.getDeviceIpAddr()=" + connector.getGatewayAddress());
        // 开门命令生成失败
        if (null == cmdArray) {
            return;
        }
        // 最多等待20次，每次600ms，等待IP获取成功
        int maxCount = 20;
        // Sleeps at most 20 times (maxCount runs 20 down to 1), about 12 s in total, then goes on
        // even if the gateway address is still rejected.
        while (!isValidIp(connector.getGatewayAddress())) {
            if (maxCount-- > 0) {
                SystemClock.sleep(600);
                continue;
            } else {
                break;
            }
        }
        LogUtil.i("openDoorWrapper.getDeviceIpAddr()=" + connector.getGatewayAddress());
        // 建立socket，并等待连接
        String socketPath = "ws://" + connector.getGatewayAddress() + ":7681";
        // 开门次数+1
        currConnCount += 1;
        // 给设备开门
        (webSocket = new DoorProtocolClient(cmdArray, socketPath, new DoorVerifyCallback(this, device))).connect();
    }

    void tryConnect() {
        BaseDevice device = getDevice();
        // 计时开始
        scheduleTimeout("TIMER_WIFI_TIME_OUT_CONN", new ConnectTimeoutTask(this, device), connectTimeout);
        String ssid = connector.getCurrentSsid();
        // 如果ssid等于wifi名称，则直接发送发开门请求
        if (!TextUtils.isEmpty(ssid) && device.getName().equals(ssid)) {
            // The phone is already on the device network, so no join is needed.
            sendOpenDoorRequest(device);
        } else {
            // 尝试连接wifi
            if (!connectWifi(device.getName(), device.getPwd())) {
                LogUtil.i("连接失败");
                notifyFailed(5, device, "附近没有可用的设备");
                // After failure code 5 is reported, a new scan is requested.
                connector.requestScan();
            } else {
                // The receiver waits for NETWORK_STATE_CHANGED; on CONNECTED, tryConnect runs
                // again and now takes the SSID-match branch.
                registerStateReceiver();
                LogUtil.i("连接成功");
            }
        }
    }

    /**
     * 注册状态监听的接收器
     */
    private void registerStateReceiver() {
        registerReceiver(new String[] { WifiManager.NETWORK_STATE_CHANGED_ACTION }, stateListener);
    }

    @Override
    public void cancel() {
        // 断开套接字
        if (null != webSocket) {
            webSocket.close();
        }
    }

    @Override
    public void openDoor() {
        // Cleared so a later cancel does not close a socket from an earlier request.
        webSocket = null;
        currConnCount = 0;
        this.retryLimit = 3;
        tryConnect();
    }
}
