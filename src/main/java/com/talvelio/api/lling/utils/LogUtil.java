/*
 * Wraps android.util.Log: the tagless methods use the shared tag, the WithTag methods take the tag
 * from the caller, and every call is dropped while the public enabled field is false.
 */
package com.talvelio.api.lling.utils;

import android.util.Log;

/**
 * android 日志展示<br>
 * 1.tag统一管理<br>
 * 2.可控制日志输出
 */
public class LogUtil {

    private static final String TAG = "BORTURN";

    public static boolean enabled = true;

    /**
     * Throwing here also blocks creating an instance through reflection.
     */
    private LogUtil() {
        /** cannot be instantiated **/
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void iWithTag(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void d(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Behaves exactly like d.
     */
    public static void d2(String msg) {
        d(msg);
    }

    /**
     * Writes at info level through Log.i; eWithTag and vWithTag do the same.
     */
    public static void dWithTag(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void eWithTag(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void v(String msg) {
        if (enabled) {
            Log.v(TAG, msg);
        }
    }

    public static void vWithTag(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
}
