/*
 * Asks ConnectivityManager on each broadcast received and tells the listener true only when there
 * is an active network and it is connected; no network gives false, and with no listener set
 * nothing is called.
 */
package com.xx.thy.common.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Told of each connectivity change; reports whether the phone is online now.
 */
class NetWorkStateReceiver : BroadcastReceiver() {
    private var listener: ((Boolean) -> Unit)? = null

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        listener?.invoke(manager.activeNetworkInfo?.isConnected == true)
    }
}
