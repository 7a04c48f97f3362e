/*
 * Version 5 device record built from a DeviceInfo2 like the other versioned devices, with the
 * level always 3 and a pcCode of its own.
 */
package com.ralrelia.device2;

import java.util.Date;

import com.ralrelia.qr.clock.CodeFormatter;

public class V5Device extends BaseDevice {
    private final int version = 5;
    /**
     * Held apart from the inherited pcCode; describe prints both.
     */
    private int pcCode2;


    /**
     * Channel stays the base default, the empty string.
     */
    public V5Device(String key, DeviceInfo2 deviceInfo, long date, int day,
                    int pcCode) {
        super(key, deviceInfo.getFid(), deviceInfo.getMode(), "LL"
                        + deviceInfo.getDeviceName(), reverse(deviceInfo.getSeriCode()), deviceInfo
                        .getMac(), deviceInfo.getSeriCode(), CodeFormatter.format(
                new Date(date), day).getTime(), 3);
        this.key = key;
        setPcCode(pcCode);
    }

    // 去掉首位后倒序，用作设备密码
    private static String reverse(String value) {
        // E.g. "B9876" gives "6789".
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

    public void setPcCode(int pcCode2) {
        this.pcCode2 = pcCode2;
    }

    /**
     * pcCode= shows this class's value and PCode= shows the inherited field, so the two can
     * differ.
     */
    @Override
    public String describe() {
        return "LLingV5Device{" + "VERSION=" + version + ", pcCode=" + pcCode2
                + ", key='" + key + "', fid='" + fid + "', type=" + type + ", name='"
                + name + "', pwd='" + pwd + "', mac='" + mac + "', SNCode='" + snCode
                + "', effecDate=" + effectiveDate + ", PCode=" + pcCode + ", bluetoothDevice="
                + bluetoothDevice + "}";
    }

    public int getPcCode() {
        return pcCode2;
    }

}
