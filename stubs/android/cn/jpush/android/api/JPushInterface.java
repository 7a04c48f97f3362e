// Stand-in for the JPush SDK (cn.jpush.android.*, served by no registry here): a plain local push
// service with only the calls the app makes.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static String registrationId = "";

    /** Registers this device with the push service; the id stays for the process. */
    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** The id the server addresses this device by; empty before init. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    /** Reports that a notification delivered through a vendor channel was opened. */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        Log.i("JPush", "notification opened: " + msgId + " rom " + romType);
    }
}
