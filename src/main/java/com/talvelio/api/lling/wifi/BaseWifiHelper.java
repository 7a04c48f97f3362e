/*
 * Subclasses implement openDoor and cancel, and startOpenDoor stores the door and the callback
 * before calling openDoor. While it works, a subclass joins a network through connectWifi, arms a
 * timeout with scheduleTimeout and listens for broadcasts with registerReceiver. Only one Timer
 * and one receiver are held at a time, and a new one replaces the old. notifySuccess and
 * notifyFailed both call release first, so the timer and the receiver are gone before the callback
 * runs.
 */
package com.talvelio.api.lling.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talvelio.api.lling.OpenDoorCallback;
import com.ralrelia.device2.BaseDevice;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Base of the Wi-Fi connectors: it holds the door and the listener of one open request, its
 * timeout and its receiver, and reports the result as open type 2.
 */
public abstract class BaseWifiHelper {

    Context context = null;
    WifiConnector connector = null;
    private BaseDevice device = null;
    private OpenDoorCallback listener = null;
    private Timer timer = null;
    private BroadcastReceiver receiver = null;

    BaseWifiHelper(Context context) {
        this.context = context;
        connector = WifiConnector.getInstance(context);
    }

    BaseDevice getDevice() {
        return device;
    }

    boolean connectWifi(String ssid, String pwd) {
        // Builds a secured configuration for ssid and pwd, adds it, and asks the connector to
        // connect to the network it returns; the boolean is the connector's answer.
        return connector.connectToNetwork(connector.addNetwork(connector.createSecuredConfig(ssid, pwd)));
    }

    void notifyFailed(int code, BaseDevice device, String msg) {
        release();
        // A null device still gets a callback, with a null key and serial; the listener must
        // already be set by startOpenDoor.
        listener.onOpenFaild(code, 2, device == null ? null : device.getKey(), device == null ? null : device.getSnCode(), msg);
    }

    void notifySuccess(BaseDevice device) {
        release();
        listener.onOpenSuccess(device.getKey(), device.getSnCode(), 2);
    }

    /**
     * Stops the timeout and unregisters the receiver.
     */
    void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (receiver != null) {
            // The field is cleared after unregistering, so a second release does not unregister
            // again, which Android rejects with IllegalArgumentException.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    void scheduleTimeout(String timerName, TimerTask task, int timeout) {
        if (timer != null) {
            // Cancelling the old Timer drops its pending task, so only the latest timeout can
            // fire.
            timer.cancel();
        }
        timer = new Timer(timerName);
        timer.schedule(task, timeout);
    }

    void registerReceiver(String[] actions, final WifiReceiverListener stateListener) {
        if (receiver != null) {
            // The previous receiver is unregistered before the field is replaced, so at most one
            // stays registered.
            context.unregisterReceiver(receiver);
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stateListener.onReceive(context, intent);
            }
        };
        context.registerReceiver(receiver, filter);
    }

    public void startOpenDoor(BaseDevice device, OpenDoorCallback listener) {
        this.device = device;
        this.listener = listener;
        // openDoor runs on the caller's thread right after the door and the listener are stored,
        // so subclass code can reach them through getDevice and the notify methods.
        openDoor();
    }

    public void cancelOpenDoor() {
        cancel();
    }

    public abstract void openDoor();

    public abstract void cancel();
}
