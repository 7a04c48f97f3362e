/*
 * Same conversions as PlainMacDecoder. The short code is the type followed by the twelve MAC hex
 * digits. The 26-digit form stores byte 0, bytes 1-2, byte 3 and bytes 4-5 as zero-padded decimal
 * fields, with a zero and the checksum between them.
 */
package com.ralrelia.device;

public class PlainMacDecoderAlt extends SerialDecoder {
	@Override
	int getCodeLength() {
		return 13;
	}

	/**
	 * The parameter is the 26-digit code from decodeRegistration; index 17 starts the zero and the
	 * three digits of byte 3.
	 */
	@Override
	String formatMac(int deviceType, String regcode) {
		String tail = regcode.substring(17);
		StringBuilder builder = new StringBuilder();
		builder.append(toPaddedHex(Integer.valueOf(regcode.substring(3, 6)), 2));
		builder.append(":");
		builder.append(toPaddedHex(Integer.valueOf(regcode.substring(6, 11)), 4));
		builder.insert(builder.length() - 2, ":");
		builder.append(":");
		builder.append(toPaddedHex(Integer.valueOf(tail.substring(0, 4)), 2));
		builder.append(":");
		builder.append(toPaddedHex(Integer.valueOf(tail.substring(4)), 4));
		builder.insert(builder.length() - 2, ":");
		return builder.toString().toUpperCase();
	}

	/**
	 * The checksum field starts at index 11 and is six digits long, a zero then five, which is why
	 * formatMac reads from 17.
	 */
	@Override
	String buildSerialCode(String mac, String deviceChecksum) {
		String prefix = toPaddedDecimal(mac.substring(0, 2), 3);
		String tail = toPaddedDecimal(mac.substring(3, 8).replace(":", ""), 5);
		deviceChecksum = "0" + deviceChecksum;
		String seriCode = "001" + prefix + tail + deviceChecksum
				+ "0"
				+ toPaddedDecimal(mac.substring(mac.length() - 8, mac.length() - 6), 3)
				+ toPaddedDecimal(mac.substring(mac.length() - 5).replace(":", ""), 5);
		return seriCode;
	}

	@Override
	String buildRegCode(int deviceType, String mac) {
		return String.valueOf(deviceType + mac.replace(":", ""));
	}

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
