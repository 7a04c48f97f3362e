/*
 * Callback for Wi-Fi broadcasts that the helpers register through registerReceiver.
 */
package com.talvelio.api.lling.wifi;

import android.content.Context;
import android.content.Intent;

/**
 * wifi接收器监听
 */
public interface WifiReceiverListener {
    public void onReceive(Context context, Intent intent);
}
