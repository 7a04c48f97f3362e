/*
 * XORs every byte of a message into one check byte. For example, {0x01, 0x02, 0x04} gives 0x07.
 */
package com.talvelio.api.lling.utils;

/**
 * BLE校验和处理类
 */
public class XorChecksum {

    public static byte calculate(byte[] msg) {
        if (msg == null || msg.length == 0) {
            LogUtil.e("输入字节数组为空");
        }

        byte result = msg[0];
        for (int i = 1; i < msg.length; i++) {
            result ^= msg[i];
        }

        return result;
    }
}
