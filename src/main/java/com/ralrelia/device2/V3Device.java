/*
 * Version 3 device record built from a decoded DeviceInfo2, deriving name, password and expiry the
 * same way as NbDevice, with the level given by the caller.
 */
package com.ralrelia.device2;

import java.util.Date;

import com.ralrelia.qr.clock.CodeFormatter;

public class V3Device extends BaseDevice {
    private final int version = 3;


    /**
     * Channel stays the empty string set by the base constructor.
     */
    public V3Device(String key, DeviceInfo2 deviceInfo, long date, int day,
                    int level) {
        super(key, deviceInfo.getFid(), deviceInfo.getMode(), "LL"
                        + deviceInfo.getDeviceName(), reverse(deviceInfo.getSeriCode()), deviceInfo
                        .getMac(), deviceInfo.getSeriCode(), CodeFormatter.format(
                new Date(date), day).getTime(), level);
        this.key = key;
    }

    // 去掉首位后倒序，用作设备密码
    private static String reverse(String value) {
        // E.g. "A12" gives "21".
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

    /**
     * Lists the base fields plus the version, leaving out level and channel.
     */
    @Override
    public String describe() {
        return "LLingV3Device{" + "VERSION=" + version + ", key='" + key + "', fid='"
                + fid + "', type=" + type + ", name='" + name + "', pwd='" + pwd
                + "', mac='" + mac + "', SNCode='" + snCode + "', effecDate="
                + effectiveDate + ", PCode=" + pcCode + ", bluetoothDevice=" + bluetoothDevice
                + "}";
    }
}
