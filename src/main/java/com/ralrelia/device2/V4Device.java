/*
 * Version 4 device record that derives name, password and expiry from a DeviceInfo2 like NbDevice.
 * It stores the numeric channel as its decimal string, e.g. 3 as "3", and keeps a pcCode of its
 * own. The second constructor also records llingId.
 */
package com.ralrelia.device2;

import java.util.Date;

import com.ralrelia.qr.clock.CodeFormatter;

public class V4Device extends BaseDevice {
    private final int version = 4;
    /**
     * Separate from the inherited pcCode; setPcCode and getPcCode read and write only this field.
     */
    private int pcCode2;
    private String llingId;

    public V4Device(String key, DeviceInfo2 deviceInfo, long date, int day,
                    int channel, int pcCode, int level) {
        super(key, deviceInfo.getFid(), deviceInfo.getMode(), "LL"
                        + deviceInfo.getDeviceName(), reverse(deviceInfo.getSeriCode()), deviceInfo
                        .getMac(), deviceInfo.getSeriCode(), CodeFormatter.format(
                new Date(date), day).getTime(), level, String.valueOf(channel));
        this.key = key;
        // Goes through setPcCode, so the inherited pcCode is left unchanged.
        setPcCode(pcCode);
    }

    /**
     * Parameter order differs from the first constructor: llingId comes between channel and
     * pcCode.
     */
    public V4Device(String key, DeviceInfo2 deviceInfo, long date, int day,
                    int channel, String llingId, int pcCode, int level) {
        super(key, deviceInfo.getFid(), deviceInfo.getMode(), "LL"
                        + deviceInfo.getDeviceName(), reverse(deviceInfo.getSeriCode()), deviceInfo
                        .getMac(), deviceInfo.getSeriCode(), CodeFormatter.format(
                new Date(date), day).getTime(), level, String.valueOf(channel));
        this.key = key;
        setLlingId(llingId);
        setPcCode(pcCode);
    }

    // 去掉首位后倒序，用作设备密码
    private static String reverse(String value) {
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

    public void setLlingId(String llingId) {
        this.llingId = llingId;
    }

    @Override
    public String describe() {
        // Shows only version, channel, llingId and this class's pcCode.
        final StringBuilder sb = new StringBuilder("LLingMDevice{");
        sb.append("VERSION=").append(version);
        sb.append(", channel=").append(channel);
        sb.append(", llingId='").append(llingId).append('\'');
        sb.append(", pc=").append(pcCode2);
        sb.append('}');
        return sb.toString();
    }

    public int getPcCode() {
        return pcCode2;
    }

    public String getLlingId() {
        return llingId;
    }
}
