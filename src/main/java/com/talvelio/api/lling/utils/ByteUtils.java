package com.talvelio.api.lling.utils;

/**
 * 字节转换
 */
public class ByteUtils {

    /**
     * "0A1B" gives {0x0A, 0x1B}; an odd last digit is dropped.
     */
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * The low 32 bits, big-endian: the protocol carries a time in seconds in 4 bytes.
     */
    public static byte[] longToBytes(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
