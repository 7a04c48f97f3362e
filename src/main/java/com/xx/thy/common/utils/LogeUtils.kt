package com.xx.thy.common.utils

import android.util.Log

/**
 * Error-level logging under one tag.
 */
object LogeUtils {
    fun e(msg: String?) {
        Log.e("LogeUtils", msg.toString())
    }
}
