/*
 * Opens a door by joining the device network through a regular Wi-Fi configuration. openDoor
 * removes any saved configuration for the target SSID, joins with the device password, starts a 15
 * s ConnTimeoutTask and registers SupplicantStateListener. handleSupplicantState ignores events
 * for other SSIDs and, on the first FOUR_WAY_HANDSHAKE, sets handshakeDone and starts
 * DelayedOpenRunnable, which reports success. cancel does nothing once handshakeDone is set;
 * otherwise it removes the network and switches Wi-Fi off and on.
 */
package com.talvelio.api.lling.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talvelio.api.lling.utils.LogUtil;
import com.ralrelia.device2.BaseDevice;

public class SupplicantWifiHelper extends BaseWifiHelper {
    private final int connectTimeout = 15 * 1000;
    private boolean connecting = false;
    /**
     * The device name; read by ConnTimeoutTask and DelayedOpenRunnable to remove the saved
     * network.
     */
    String targetSsid = null;
    private static SupplicantWifiHelper instance = null;
    /**
     * Set once per openDoor; blocks a second handshake from starting another DelayedOpenRunnable
     * and makes cancel return early.
     */
    private boolean handshakeDone = false;
    private String cachedSsid = null;

    private WifiReceiverListener stateListener = null;

    public static SupplicantWifiHelper getSingle(Context context) {
        if (null == instance && null != context) {
            synchronized (SupplicantWifiHelper.class) {
                if (null == instance && null != context) {
                    instance = new SupplicantWifiHelper(context);
                }
            }
        }
        // Returns null while no instance exists and context is null.
        return instance;
    }

    private SupplicantWifiHelper(Context context) {
        super(context);
        stateListener = new SupplicantStateListener(this);
    }

    /**
     * 处理收到的状态
     * 
     * @param intent
     */
    void handleSupplicantState(Intent intent) {
        // Uses the same class lock as getSingle, so broadcasts are handled one at a time and the
        // handshakeDone check-and-set cannot interleave.
        synchronized (SupplicantWifiHelper.class) {
            String action = intent.getAction();
            // 如果是连接，则进行wifi连接工作
            if (action.equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                LogUtil.i("EXTRA_NEW_STATE=" + state);
                String ssid = connector.getCurrentSsid();
                LogUtil.i("CURR SSID=" + ssid);
                // 判断当前wifi是否是要连接的目标wifi
                if (TextUtils.isEmpty(ssid) || !ssid.equals(targetSsid)) {
                    return;
                }
                // 连接中，未连接到服务器
                if (!handshakeDone && SupplicantState.FOUR_WAY_HANDSHAKE == state) {
                    // 握手成功
                    handshakeDone = true;
                    // 开门
                    connectAfterHandshake(getDevice());
                }
            }
        }
    }

    /**
     * 在完成身份验证后，连接到硬件。
     * 
     * @param device
     */
    private void connectAfterHandshake(BaseDevice device) {
        release();
        // 延时连接
        (new Thread(new DelayedOpenRunnable(this, device))).start();
    }

    /**
     * 开启定时器，对连接进行计时
     */
    private void startTimeout() {
        // Each openDoor schedules a new 15 s timeout.
        scheduleTimeout("TIMER_WIFI_V3_TIME_OUT_CONN", new ConnTimeoutTask(this), connectTimeout);
    }

    /**
     * 注册wifi连接状态接收器
     */
    private void registerStateReceiver() {
        registerReceiver(new String[] { WifiManager.SUPPLICANT_STATE_CHANGED_ACTION,
                "supplicantError" }, stateListener);
    }

    @Override
    public void cancel() {
        LogUtil.i("WIFI onCancelOpenDoor");
        // After the handshake, DelayedOpenRunnable already owns the result, so cancelling stops
        // nothing.
        if (handshakeDone) {
            return;
        }
        // 删除目标选项
        if (!TextUtils.isEmpty(targetSsid)) {
            connector.removeNetworkBySsid(targetSsid);
        }

        release();
        // 断开wifi连接
        connector.disableWifi();
        // Wi-Fi is switched off for 1 s before re-enabling; the calling thread blocks meanwhile.
        SystemClock.sleep(1000);
        connector.enableWifi();
    }

    @Override
    public void openDoor() {
        handshakeDone = false;
        connecting = false;
        BaseDevice device = getDevice();
        targetSsid = device.getName();
        // 取得当前wifi名
        cachedSsid = connector.getCurrentSsid();
        LogUtil.e("cacheWifi=" + cachedSsid);
        // 首先查询该SSID是否已经配置
        connector.findConfiguredBySsid(targetSsid);
        // An existing configuration is removed first, so the join uses the current password.
        WifiConfiguration tempConfig = connector.findConfiguredBySsid(targetSsid);
        // 如果已存在，则删除该网络链接信息
        if (tempConfig != null) {
            LogUtil.i("WIFI已存在,,," + tempConfig.SSID);
            // 删除该链接
            connector.removeNetwork(tempConfig.networkId);
        }
        // 连接目标wifi
        if (connectWifi(targetSsid, device.getPwd())) {
            // 开始计时
            startTimeout();
            // 注册
            registerStateReceiver();
        } else {
            notifyFailed(5, getDevice(), "附近没有可用的设备");
        }
    }
}
