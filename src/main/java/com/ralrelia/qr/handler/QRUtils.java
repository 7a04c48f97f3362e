package com.ralrelia.qr.handler;

import android.content.Context;

import java.util.List;

/**
 * 门禁二维码. The QR layout (qr.section) is not in the build, so no QR text is made yet.
 */
public class QRUtils {

    public static String createDoorControlQR(Context context, String lockPackageName, List<String> v3Keys,
                                             int startDate, int endDate, int maxHour, String permission) {
        return null;
    }
}
