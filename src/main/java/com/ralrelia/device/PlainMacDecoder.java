/*
 * In this decoder the short code is the MAC's twelve hex digits placed after the device type.
 * buildRegCode concatenates them and deriveMacFromSerial splits a 13-character code back into
 * colon-separated pairs. The 26-digit decimal form uses the same layout as ListMacDecoder:
 * buildSerialCode writes it and formatMac parses it.
 */
package com.ralrelia.device;

public class PlainMacDecoder extends SerialDecoder {
	@Override
	int getCodeLength() {
		return 13;
	}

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
	 * deviceType + String is string concatenation, e.g. 7 and "AEA201020304" give "7AEA201020304".
	 * A two-digit type such as 11 makes the result 14 characters long.
	 */
	@Override
	String buildRegCode(int deviceType, String mac) {
		return String.valueOf(deviceType + mac.replace(":", ""));
	}

	/**
	 * Skips the type character and emits pairs. decodeSerial's length check leaves twelve
	 * characters, so every pair is complete.
	 */
	@Override
	String deriveMacFromSerial(int deviceType, String seriCode) {
		StringBuilder mac = new StringBuilder();
		seriCode = seriCode.substring(1);
		int count = seriCode.length();
		for (int i = 0; i < count; i += 2) {
			mac.append(seriCode.substring(i, i + 2));
			mac.append(":");
		}
		mac.deleteCharAt(mac.length() - 1);
		return mac.toString().toUpperCase();
	}
}
