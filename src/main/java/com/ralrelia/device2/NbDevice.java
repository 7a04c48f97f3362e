/*
 * Version 7 device record built from a decoded DeviceInfo2. The name is "LL" plus the checksum
 * name, and the password is the serial code reversed without its first character. The expiry is
 * the getTime() of CodeFormatter.format for the start date and day count. The second constructor
 * also stores llingId.
 */
package com.ralrelia.device2;

import java.util.Date;

import com.ralrelia.qr.clock.CodeFormatter;

public class NbDevice extends BaseDevice {
    private final int version = 7;
    private String llingId;


    /**
     * llingId stays null with this constructor.
     */
    public NbDevice(String key, DeviceInfo2 deviceInfo, long date, int day,
                    int level) {
        super(key, deviceInfo.getFid(), deviceInfo.getMode(), "LL"
                        + deviceInfo.getDeviceName(), reverse(deviceInfo.getSeriCode()), deviceInfo
                        .getMac(), deviceInfo.getSeriCode(), CodeFormatter.format(
                new Date(date), day).getTime(), level);
        this.key = key;
    }

    public NbDevice(String key, DeviceInfo2 deviceInfo, long date, int day,
                    String llingId, int level) {
        super(key, deviceInfo.getFid(), deviceInfo.getMode(), "LL"
                        + deviceInfo.getDeviceName(), reverse(deviceInfo.getSeriCode()), deviceInfo
                        .getMac(), deviceInfo.getSeriCode(), CodeFormatter.format(
                new Date(date), day).getTime(), level);
        this.key = key;
        setLlingId(llingId);
    }

    // 去掉首位后倒序，用作设备密码
    private static String reverse(String value) {
        // E.g. "100300513" gives "31500300"; a one-character code gives an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 1; i < value.length(); i++) {
            buffer.insert(0, value.substring(i, i + 1));
        }
        return buffer.toString();
    }

    @Override
    public int getVersion() {
        return version;
    }


    public void setLlingId(String llingId) {
        this.llingId = llingId;
    }

    /**
     * Replaces the base output with only the version and llingId.
     */
    @Override
    public String describe() {
        final StringBuilder sb = new StringBuilder("LLingNBDevice{");
        sb.append("VERSION=").append(version);
        sb.append(", llingId='").append(llingId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getLlingId() {
        return llingId;
    }
}
