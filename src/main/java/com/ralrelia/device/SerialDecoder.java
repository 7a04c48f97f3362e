/*
 * Base for the decoders. Each public decode method validates its input, fills one DeviceInfo2 with
 * the mode, MAC, five-digit checksum name, 26-digit code as fid and short code as seriCode, and
 * returns it. Subclasses supply the code length and the four conversions, and the base chains
 * them. For example, decodeSerial takes the MAC from the serial code, then derives the name and
 * the 26-digit code from that MAC. The info object is created once per decoder and reused, so each
 * call overwrites what an earlier call returned.
 */
package com.ralrelia.device;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ralrelia.device2.DeviceInfo2;

/**
 * 在序列号、注册码和 MAC 地址之间换算设备信息
 */
public abstract class SerialDecoder {
    public static final int DEFAULT_TYPE = 11;
    /**
     * Matches one letter A-F in either case; digits do not match, so a leading digit gives
     * DEFAULT_TYPE.
     */
    private static final String HEX_DIGIT_REGEX = "^[A-Fa-f]$";
    private static Pattern HEX_DIGIT_PATTERN = Pattern.compile(HEX_DIGIT_REGEX);
    private DeviceInfo2 info = null;

    public SerialDecoder() {
        info = new DeviceInfo2();
    }

    /**
     * Joins the MAC's last byte with the byte before it, e.g. "...:01:02" gives "0201", printed as
     * the decimal "00513".
     */
    private String deriveChecksum(String str) {
        str = str.substring(str.length() - 2) + str.substring(str.length() - 5, str.length() - 3);
        str = toPaddedDecimal(str, 5);
        return str;
    }

    abstract int getCodeLength();

    public DeviceInfo2 decodeSerial(String seriCode) throws CodeFormatException {
        // check the SERI code format
        if (seriCode == null || seriCode.length() != this.getCodeLength()) {
            throw new CodeFormatException(this, "seriCode:" + seriCode + " format error!");
        }
        // 首位是A~F时按十六进制取mode，否则使用默认值11
        String temp = seriCode.substring(0, 1);// 获取设备类型
        if (HEX_DIGIT_PATTERN.matcher(temp).matches()) {
            info.setMode(Integer.valueOf(temp, 16));
        } else {
            info.setMode(DEFAULT_TYPE);
        }
        // get the mac address derived from the SN code
        info.setMac(this.deriveMacFromSerial(info.getMode(), seriCode));// 从序列号中获取mac地址
        info.setDeviceName(this.deriveChecksum(info.getMac()));// 生成设备名
        info.setFid(this.buildSerialCode(info.getMac(), info.getDeviceName()));
        info.setSeriCode(seriCode);
        return info;
    }

    /**
     * Lowercase hex, left-padded with zeros but never cut, so a value wider than len gives a
     * longer string.
     */
    protected String toPaddedHex(int value, int len) {
        StringBuilder str = new StringBuilder(Integer.toHexString(value));
        while (str.length() < len) {
            str.insert(0, "0");
        }
        return str.toString();
    }

    abstract String formatMac(int deviceType, String regcode);

    /**
     * Parses the argument as hex and pads its decimal form; a non-hex string throws
     * NumberFormatException, not CodeFormatException.
     */
    protected String toPaddedDecimal(String hexDeviceId, int len) {
        StringBuilder str = new StringBuilder(String.valueOf(Integer.parseInt(hexDeviceId, 16)));
        while (str.length() < len) {
            str.insert(0, "0");
        }
        return str.toString();
    }

    abstract String buildSerialCode(String mac, String deviceChecksum);

    abstract String buildRegCode(int deviceType, String mac);

    abstract String deriveMacFromSerial(int deviceType, String serialCode) throws CodeFormatException;

    public DeviceInfo2 decodeRegistration(int deviceType, String regcode) throws CodeFormatException {
        if (regcode == null || regcode.length() != 26) {
            throw new CodeFormatException(this, regcode + " format error!");
        }
        info.setMode(deviceType);
        info.setFid(regcode);
        info.setMac(this.formatMac(deviceType, regcode));
        info.setDeviceName(this.deriveChecksum(info.getMac()));
        info.setSeriCode(this.buildRegCode(deviceType, info.getMac()).toUpperCase());
        return info;
    }

    public DeviceInfo2 decodeMac(int deviceType, String mac) throws CodeFormatException {
        // Only uppercase hex in six colon-separated pairs passes.
        Pattern p = Pattern.compile("^[A-F0-9]{2}(:[A-F0-9]{2}){5}$");
        Matcher m = p.matcher(mac);
        if (!m.matches()) {
            throw new CodeFormatException(this, "MAC:" + mac + " format error!");
        }
        info.setMode(deviceType);
        info.setMac(mac);
        info.setDeviceName(this.deriveChecksum(mac));
        info.setFid(this.buildSerialCode(mac, info.getDeviceName()));
        info.setSeriCode(this.buildRegCode(deviceType, mac).toUpperCase());
        return info;
    }
}
