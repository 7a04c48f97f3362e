package com.ralrelia.qr.handler;

import android.content.Context;

import com.ralrelia.qr.clock.TimeManager;
import com.talvelio.api.cache.Store;
import com.talvelio.api.lling.LLingOpenDoorConfig;

/**
 * 用户二维码：created with the door handler on every open. The QR layout (qr.section) is not in
 * the build, so no QR text is made yet.
 */
public class UserQRGenerator {

    /** Starts the server clock the QR codes' times come from: the store's setting time_url. */
    public UserQRGenerator(Context context) {
        String timeUrl = new Store(context).getString("time_url", null);
        if (timeUrl != null) {
            TimeManager.getInstance().start(timeUrl);
        }
    }

    public String createUserQR(LLingOpenDoorConfig config, int protocol) {
        return null;
    }
}
