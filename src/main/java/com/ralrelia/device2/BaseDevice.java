/*
 * Common record for a paired device. It holds identity fields (key, fid, type, name, pwd, MAC,
 * serial code), an expiry time, access level, channel and an optional Bluetooth handle, with plain
 * getters and setters. Subclasses add their version number and describe(). The expiry methods
 * compare effectiveDate with System.currentTimeMillis(), so it is an epoch time in milliseconds.
 */
package com.ralrelia.device2;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.talvelio.api.lling.utils.LogUtil;

public abstract class BaseDevice {
    protected String key;
    protected String fid;
    protected int type = 0;
    protected String name;
    protected String pwd;
    protected String mac;
    protected String snCode;
    protected long effectiveDate;
    protected BluetoothDevice bluetoothDevice;
    protected int pcCode;

    protected int level;

    protected String channel;

    /**
     * Leaves channel as the empty string.
     */
    public BaseDevice(String key, String fid, int type, String name,
                      String pwd, String mac, String snCode, long effectiveDate, int level) {
        this(key, fid, type, name, pwd, mac, snCode, effectiveDate, level, "");
    }

    public BaseDevice(String key, String fid, int type, String name,
                      String pwd, String mac, String snCode, long effectiveDate,
                      int level, String channel) {
        super();
        this.key = key;
        this.fid = fid;
        this.type = type;
        this.name = name;
        this.pwd = pwd;
        this.mac = mac;
        this.snCode = snCode;
        this.effectiveDate = effectiveDate;
        this.level = level;
        this.channel = channel;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEffectiveDate(long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public abstract int getVersion();

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFid() {
        return fid;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getType() {
        return type;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getPwd() {
        return pwd;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMac() {
        return mac;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSnCode() {
        return snCode;
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public String getKey() {
        return key;
    }

    /**
     * True only while the expiry lies strictly in the future.
     */
    public boolean isEffective() {
        return effectiveDate > System.currentTimeMillis();
    }

    /**
     * 240 hours is 864,000,000 ms, which still fits in an int. The test is also true once the
     * device has expired, because the difference is then negative.
     */
    public boolean isExpiringSoon() {
        return effectiveDate - System.currentTimeMillis() < 240 * 60 * 60 * 1000;
    }

    public int getLevel() {
        return level;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * 序列号首位(十六进制)不小于 2 时支持扫码
     */
    public boolean hasQrCodeSupport() {
        boolean result = false;
        LogUtil.i("hasSupportQRCode:" + snCode);
        // The first serial character is read as one hex digit, e.g. "A1..." gives 10 and passes. A
        // non-hex first character makes parseInt throw NumberFormatException, which this method
        // does not catch.
        if (!TextUtils.isEmpty(snCode)
                && Integer.parseInt(snCode.substring(0, 1), 16) >= 2) {
            result = true;
        } else {
            LogUtil.e("hasSupportQRCode Exception!!!" + snCode);
        }
        return result;
    }

    /**
     * Lists the constructor fields except level; the subclasses override this with their own
     * formats.
     */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("key:" + key);
        sb.append(",fid:" + fid);
        sb.append(",type:" + type);
        sb.append(",name:" + name);
        sb.append(",pwd:" + pwd);
        sb.append(",mac:" + mac);
        sb.append(",SNCode:" + snCode);
        sb.append(",effecDate:" + effectiveDate);
        sb.append(",channel:" + channel);
        return sb.toString();
    }

}
