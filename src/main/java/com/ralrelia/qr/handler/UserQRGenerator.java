package com.ralrelia.qr.handler;

import android.content.Context;

import com.talvelio.api.lling.LLingOpenDoorConfig;

/**
 * 用户二维码：created with the door handler on every open. The QR layout (qr.section) is not in
 * the build, so no QR text is made yet.
 */
public class UserQRGenerator {

    public UserQRGenerator(Context context) {
    }

    public String createUserQR(LLingOpenDoorConfig config, int protocol) {
        return null;
    }
}
