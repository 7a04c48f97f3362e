package com.talvelio.api.lling.utils.time;

import java.util.Date;

/**
 * Trusted time for the V5 QR codes, the same server clock as TimeHelper.
 */
public class ServerTime extends TimeHelper {

    public static Date getCurrentDate() {
        return getDate();
    }
}
