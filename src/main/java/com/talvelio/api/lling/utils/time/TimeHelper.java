package com.talvelio.api.lling.utils.time;

import com.ralrelia.qr.clock.TimeManager;

import java.util.Date;

/**
 * Trusted time for the QR codes: the server clock (TimeManager) once it has synced.
 */
public class TimeHelper {

    public static boolean isInitialized() {
        return TimeManager.getInstance().isSynced();
    }

    public static Date getDate() {
        return new Date(TimeManager.getInstance().getCurrentTime());
    }
}
