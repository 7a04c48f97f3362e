/*
 * Turns text into a hex string and back by XOR with a one-byte key derived from a time value, the
 * constant 126 and each character's position.
 */
package com.talvelio.api.lling.utils;

/**
 * 16进制异或加解密算法，包含对密钥的特定转换
 */

public class HexXorCodec {

	/**
	 * 加密 : 获得16进制字符格式
	 */
	public static String encode(String txt, long time) {
		StringBuffer result = new StringBuffer();
		// The key XOR-folds the four low bytes of time, inverts the result and keeps the low byte.
		// For time 0 the key is 0xFF, so 'A' (0x41) at index 0 becomes 0xFF^0x41^0x7E^0 = 0xC0,
		// written "c0".
		byte secretCode = (byte) ((~(byte) (time ^ (time >> 24 ^ time >> 16 ^ time >> 8))));
		byte[] arr = txt.getBytes();
		for (int i = 0; i < arr.length; i++) {
			int cb = (0xff & (secretCode ^ arr[i] ^ (byte) 126 ^ ((byte) i)));
			String ch = Integer.toHexString(cb);
			// Pads to two digits so each input byte takes exactly two output characters.
			if (ch.length() == 1) {
				ch = "0" + ch;
			}
			result.append(ch);
		}
		return result.toString();
	}

	/**
	 * 解密
	 */
	public static String decode(String txt, String time) {
		// Here time arrives as a hex string, and txt is read as pairs of hex digits, giving one
		// output char per pair.
		long codeTime = Long.parseLong(time, 16);
		int secretCode = (byte) ((~(byte) (codeTime ^ (codeTime >> 24
				^ codeTime >> 16 ^ codeTime >>> 8)))) & 0xff;
		int len = txt.length();
		char[] arr = new char[len / 2];
		int index = 0;
		for (int i = 0; i < len; i = i + 2) {
			int oneChar = Integer.parseInt(txt.substring(i, i + 2), 16);
			oneChar = secretCode ^ oneChar ^ 126 ^ index;
			arr[index] = (char) oneChar;
			index++;
		}
		return new String(arr);
	}
}
