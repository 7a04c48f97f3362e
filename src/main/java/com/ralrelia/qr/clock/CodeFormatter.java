package com.ralrelia.qr.clock;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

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
        StringBuilder hex = new StringBuilder(new BigInteger(bits, 2).toString(16).toUpperCase());
        while (hex.length() < (bits.length() + 3) / 4) {
            hex.insert(0, '0');
        }
        return hex.toString();
    }
}
