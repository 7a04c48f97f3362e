/*
 * Version 2 device record. Unlike NbDevice and V3 to V5, its password and expiry are passed in
 * rather than derived, its name prefix is "LLING" and its level is always 1. It also keeps the
 * registration code it was given. Its QR support threshold is 7 rather than the base class's 2,
 * and failures while reading the serial code are caught.
 */
package com.ralrelia.device2;

import android.text.TextUtils;

import com.talvelio.api.lling.utils.LogUtil;

public class V2Device extends BaseDevice {
    private final int version = 2;
    private String regcode;

    public V2Device(DeviceInfo2 deviceInfo, String deviceKey, String pwd,
                    long effectiveDate, String regcode) {
        super(deviceKey, deviceInfo.getFid(), deviceInfo.getMode(), "LLING"
                        + deviceInfo.getDeviceName(), pwd, deviceInfo.getMac(),
                deviceInfo.getSeriCode(), effectiveDate, 1);
        this.regcode = regcode;
    }

    /**
     * name is the unprefixed name; "LLING" is added here, so passing an already prefixed name
     * doubles the prefix.
     */
    public V2Device(String deviceKey, String fid, int type, String name,
                    String pwd, String mac, String snCode, long effectiveDate,
                    String regcode) {
        super(deviceKey, fid, type, "LLING" + name, pwd, mac, snCode,
                effectiveDate, 1);
        this.regcode = regcode;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setRegcode(String regcode) {
        this.regcode = regcode;
    }

    /**
     * Same expiry test as BaseDevice.
     */
    @Override
    public boolean isEffective() {
        return effectiveDate > System.currentTimeMillis();
    }

    @Override
    public boolean isExpiringSoon() {
        return effectiveDate - System.currentTimeMillis() < 240 * 60 * 60 * 1000;// 10天
    }

    @Override
    public boolean hasQrCodeSupport() {
        LogUtil.i("hasSupportQRCode:" + snCode);
        boolean result = false;
        try {
            // A serial code starting with 7-F passes; a non-hex first character is caught, logged
            // and yields false.
            if (!TextUtils.isEmpty(snCode)
                    && Integer.valueOf(snCode.substring(0, 1), 16) >= 7)
                result = true;
        } catch (Exception e) {
            LogUtil.i("V2 hasSupportQRCode exception");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Includes pwd and the Bluetooth handle but leaves out key, level and channel.
     */
    @Override
    public String describe() {
        final StringBuilder sb = new StringBuilder("LLingV2Device{");
        sb.append("VERSION=").append(version);
        sb.append(", regcode='").append(regcode).append('\'');
        sb.append(", fid='").append(fid).append('\'');
        sb.append(", type=").append(type);
        sb.append(", name='").append(name).append('\'');
        sb.append(", pwd='").append(pwd).append('\'');
        sb.append(", mac='").append(mac).append('\'');
        sb.append(", SNCode='").append(snCode).append('\'');
        sb.append(", effecDate=").append(effectiveDate);
        sb.append(", PCode=").append(pcCode);
        sb.append(", bluetoothDevice=").append(bluetoothDevice);
        sb.append('}');
        return sb.toString();
    }

    public String getRegcode() {
        return regcode;
    }

}
