/*
 * Converts between a six-byte MAC and two code forms. The short code holds three parts: the device
 * type, the index of the MAC's first two bytes in a fixed prefix list, and the last four bytes
 * offset by a hex key. buildRegCode writes the short code and deriveMacFromSerial reads it back.
 * The 26-digit form holds the bytes as decimal fields; buildSerialCode writes them and formatMac
 * parses them.
 */
package com.ralrelia.device;

import java.util.ArrayList;

public class ListMacDecoder extends SerialDecoder {
	/**
	 * Four key bytes written as hex; buildRegCode adds them and deriveMacFromSerial subtracts
	 * them, so both depend on this one value.
	 */
	private String scrambleKey = "13524678";
	/**
	 * MAC address prefixes; the index of a prefix is encoded in the
	 * registration code and the serial code
	 */
	private ArrayList macPrefixes = new ArrayList();
	private int[] multipliers = { 0x11, 0x22, 0x33, 0x44 };

	/**
	 * The codes carry an entry's index, so existing entries must keep their order.
	 */
	public ListMacDecoder() {
		macPrefixes.add("AE:A2");
		macPrefixes.add("44:33");
		macPrefixes.add("46:33");
		macPrefixes.add("00:0E");
		macPrefixes.add("00:29");
		macPrefixes.add("A0:C1");
		macPrefixes.add("00:99");
		macPrefixes.add("A0:01");
		macPrefixes.add("B0:01");
		macPrefixes.add("20:F4");
	}

	/**
	 * Expects an uppercase hex digit.
	 */
	private byte hexValue(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	private String padNumber(int number, int len) {
		StringBuilder str = new StringBuilder(String.valueOf(number));
		while (str.length() < len) {
			str.insert(0, "0");
		}
		return str.toString();
	}

	/**
	 * Reads two hex digits per byte, high nibble first.
	 */
	private byte[] hexToBytes(String mac) {
		byte b[] = new byte[mac.length() / 2];
		char[] chars = mac.toCharArray();
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) (hexValue(chars[i * 2]) << 4 | hexValue(chars[i * 2 + 1]));
		}
		return b;
	}

	@Override
	int getCodeLength() {
		return 11;
	}

	/**
	 * Reads the buildSerialCode layout, e.g. digits 3-10 "17441473" give "ae" and "a201", split
	 * into "ae:a2:01".
	 */
	@Override
	String formatMac(int deviceType, String seriCode) {
		String tail = seriCode.substring(17);
		StringBuilder builder = new StringBuilder();
		builder.append(toPaddedHex(Integer.valueOf(seriCode.substring(3, 6)),
				2));
		builder.append(":");
		builder.append(toPaddedHex(
				Integer.valueOf(seriCode.substring(6, 11)), 4));
		builder.insert(builder.length() - 2, ":");
		builder.append(":");
		builder
				.append(toPaddedHex(Integer.valueOf(tail.substring(0, 4)),
						2));
		builder.append(":");
		builder.append(toPaddedHex(Integer.valueOf(tail.substring(4)), 4));
		builder.insert(builder.length() - 2, ":");
		return builder.toString().toUpperCase();
	}

	@Override
	String buildSerialCode(String mac, String deviceChecksum) {
		String prefix = toPaddedDecimal(mac.substring(0, 2), 3);
		String tail = toPaddedDecimal(mac.substring(3, 8).replace(":", ""), 5);
		deviceChecksum = "0" + deviceChecksum;
		String seriCode = "001" + prefix + tail + deviceChecksum
				+ "0"
				+ toPaddedDecimal(mac.substring(mac.length() - 8, mac.length()
						- 6), 3)
				+ toPaddedDecimal(mac.substring(mac.length() - 5).replace(":", ""), 5);
		return seriCode;
	}

	/**
	 * A prefix not in the list gives index -1, written as "-1". Each sum wraps modulo 256, e.g.
	 * 0xF0 + 0x20 is written as "10".
	 */
	@Override
	String buildRegCode(int deviceType, String mac) {
		String macTail = mac.replace(":", "").substring(4);
		StringBuilder regcode = new StringBuilder();
		regcode.append(deviceType);
		regcode.append(padNumber(macPrefixes.indexOf(mac.substring(0, 5)), 2));
		byte[] key = hexToBytes(scrambleKey);
		byte[] sub = hexToBytes(macTail);
		for (int i = 0; i < key.length; i++) {
			regcode.append(toPaddedHex((key[i] + sub[i]) & 0x0FF, 2));
		}
		return regcode.toString();
	}

	/**
	 * Subtracting modulo 256 undoes buildRegCode's sum, e.g. (0x10 - 0x20) & 0xFF gives 0xF0 back.
	 */
	@Override
	String deriveMacFromSerial(int deviceType, String seriCode) {
		StringBuilder mac = new StringBuilder((String) macPrefixes.get(Integer
				.valueOf(seriCode.substring(1, 3))));
		mac.append(":");
		byte[] key = hexToBytes(scrambleKey);
		byte[] checksum = hexToBytes(seriCode.substring(3));
		for (int i = 0; i < key.length; i++) {
			mac.append(toPaddedHex((checksum[i] - key[i]) & 0x0FF, 2));
			mac.append(":");
		}
		mac.deleteCharAt(mac.length() - 1);
		return mac.toString().toUpperCase();
	}
}
