/*
 * Only the last three MAC bytes travel in the codes; the first three are a fixed prefix chosen by
 * device type, one for types 2 and 3 and another for types 1 and 4. buildRegCode writes the type,
 * then byte 5 as three decimal digits, then bytes 4 and 3 as one five-digit number. That makes
 * nine characters for a one-digit type, and deriveMacFromSerial reverses it.
 */
package com.ralrelia.device;

public class PrefixMacDecoder extends SerialDecoder {
	@Override
	int getCodeLength() {
		return 9;
	}

	@Override
	String formatMac(int deviceType, String seriCode) {
		seriCode = seriCode.substring(17);
		StringBuilder macBuilder = null;
		switch (deviceType) {
		case 2:
		case 3:
			macBuilder = new StringBuilder("44:33:4C:");
			break;
		case 1:
		case 4:
			macBuilder = new StringBuilder("00:0E:0B:");
			break;
		}
		macBuilder.append(toPaddedHex(Integer
				.valueOf(seriCode.substring(0, 4)), 2));
		macBuilder.append(":");
		macBuilder.append(toPaddedHex(Integer.valueOf(seriCode.substring(4)), 4));
		macBuilder.insert(macBuilder.length() - 2, ":");
		return macBuilder.toString().toUpperCase();
	}

	@Override
	String buildSerialCode(String mac, String deviceChecksum) {
		deviceChecksum = "0" + deviceChecksum;
		String sn = "00000000000" + deviceChecksum + "0"
				+ toPaddedDecimal(mac.substring(mac.length() - 8, mac.length()
						- 6), 3) + toPaddedDecimal(mac.substring(mac.length() - 5).replace(":", ""), 5);
		return sn;
	}

	/**
	 * E.g. a MAC ending 01:02:03 with type 1 gives "1" + "003" + "00513", since hex 0201 is 513.
	 */
	@Override
	String buildRegCode(int deviceType, String mac) {
		String regcode = deviceType
				+ toPaddedDecimal(mac.substring(mac.length() - 2), 3)
				+ toPaddedDecimal(mac.substring(mac.length() - 5, mac.length()
						- 3)
						+ mac.substring(mac.length() - 8, mac.length() - 6), 5);
		return regcode;
	}

	@Override
	String deriveMacFromSerial(int deviceType, String seriCode)
			throws CodeFormatException {
		StringBuilder macBuilder = null;
		switch (deviceType) {
		case 1:
		case 4:
			macBuilder = new StringBuilder("00:0E:0B:");
			break;
		case 2:
		case 3:
			macBuilder = new StringBuilder("44:33:4C:");
			break;
		default:
			break;
		}
		// Five decimal digits can reach 99999; above 65535 the hex needs five digits and the code
		// is rejected.
		String str = toPaddedHex(Integer.valueOf(seriCode.substring(seriCode
				.length() - 5)), 4);
		if (str.length() > 4) {
			throw new CodeFormatException(this, "seriCode error!!!" + seriCode);
		}
		// The hex is split low byte first, so "0201" yields 01:02, then digits 1-3 give byte 5.
		macBuilder.append(str.substring(str.length() - 2)).append(":")
				.append(str.substring(0, 2)).append(":")
				.append(toPaddedHex(Integer.valueOf(seriCode.substring(1, 4)), 2));
		return macBuilder.toString().toUpperCase();
	}
}
