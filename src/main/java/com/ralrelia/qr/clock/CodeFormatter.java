package com.ralrelia.qr.clock;

import android.util.Base64;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.ralrelia.device2.V4Device;

/**
 * 编码与日期换算
 */
public class CodeFormatter {

    /**
     * A key's expiry: day days after date.
     */
    public static Date format(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * A '0'/'1' string as hex, one digit per 4 bits: 72 bits give 18 digits.
     */
    public static String format(String bits) {
        return padded(new BigInteger(bits, 2).toString(16).toUpperCase(), (bits.length() + 3) / 4);
    }

    /**
     * digits left-padded with '0' to len; longer digits are kept whole.
     */
    private static String padded(String digits, int len) {
        StringBuilder padded = new StringBuilder(digits);
        while (padded.length() < len) {
            padded.insert(0, '0');
        }
        return padded.toString();
    }

    /**
     * v as upper-case hex, left-padded with '0' to len digits; a longer value is kept whole.
     */
    public static String toPaddedHex(long v, int len) {
        return padded(toHex(v), len);
    }

    public static String formatNumber(long v, int len) {
        return toPaddedHex(v, len);
    }

    public static String toHex(long v) {
        return Long.toHexString(v).toUpperCase();
    }

    /**
     * One hex value as len binary digits, or null when it is no hex.
     */
    public static String hexToBinary(String hex, int len) {
        try {
            return padded(Long.toBinaryString(Long.parseLong(hex, 16)), len);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 起止时段: the daily window opens at the hour of day the validity begins (ms)
     */
    public static int beginSpace(long beginTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beginTime);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * and lasts the validity's whole hours (seconds).
     */
    public static int endSpace(int validTime) {
        return validTime / 3600;
    }

    public static int beginSpaceOf(long updTime) {
        return beginSpace(updTime);
    }

    public static int endSpaceOf(int count) {
        return endSpace(count);
    }

    /**
     * 楼层权限 as bits, one per floor from the base floor up, '1' where the floor is allowed, in
     * whole hex digits.
     */
    public static String encodeFloors(List authFloorList, int baseFloor) {
        int top = 0;
        for (Object floor : authFloorList) {
            top = Math.max(top, (Integer) floor - baseFloor + 1);
        }
        char[] bits = new char[(top + 3) / 4 * 4];
        Arrays.fill(bits, '0');
        for (Object floor : authFloorList) {
            bits[(Integer) floor - baseFloor] = '1';
        }
        return new String(bits);
    }

    /**
     * The floor the lift takes the user to, counted from the base floor as the floor bits are.
     */
    public static int storeyOf(int floor, int baseFloor) {
        return floor - baseFloor;
    }

    /**
     * Floor bits as hex under a 3-digit length header, whose first digit (0 below 256 digits) the
     * section overwrites.
     */
    public static String toStoreyAuth(String bits) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bits.length(); i += 4) {
            hex.append(format(bits.substring(i, i + 4)));
        }
        return toPaddedHex(hex.length(), 3) + hex;
    }

    public static String toStoryCode(List authFloorList, int baseFloor) {
        return encodeFloors(authFloorList, baseFloor);
    }

    public static int autoCode(int authFloor, int baseFloor) {
        return storeyOf(authFloor, baseFloor);
    }

    public static String toStoryAuth(String bits) {
        return toStoreyAuth(bits);
    }

    /**
     * The M+F simple list: the doors' serials (their last 12 digits), one after another.
     */
    public static String toEasyId(List<V4Device> devices) {
        StringBuilder ids = new StringBuilder();
        for (V4Device device : devices) {
            String sn = device.getSnCode();
            ids.append(sn.substring(sn.length() - 12));
        }
        return ids.toString();
    }

    public static String toEasyIds(String easyId) {
        return toPaddedHex(easyId.length(), 3) + easyId;
    }

    /**
     * An M+F QR's text: the cipher's hex as the bytes it stands for, in Base64.
     */
    public static String encodeQrData(String cipher) {
        byte[] bytes = new byte[cipher.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(cipher.substring(2 * i, 2 * i + 2), 16);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
