/*
 * Reads the phone's Android release, brand and model from android.os.Build; each getter with
 * System in its name returns the same field as its plain twin.
 */
package com.talvelio.api.lling.utils;

import android.os.Build;

/**
 * 手机信息
 */
public class DeviceInfo {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getSystemBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
