// Part of the backend stand-in (see BackendServer): the door keys a user receives at login. Each
// key (llSdkKeys) is the hex text of DES over "<json>,<linglingId>" with the stand-in key that
// the app's stand-in key decoder (stubs/android/com/smart/ssm/util/DesJniDeviceUtil) decodes.
package com.xx.thy.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DoorKeys {
    private static final byte[] KEY = "stand-in".getBytes(StandardCharsets.US_ASCII);

    /** A user's door account id: a decimal number that fits the 5 bytes an NB door reads. */
    public static String linglingId(int userId) {
        return String.valueOf(1_000_000_000 + userId);
    }

    /**
     * The llSdkKeys JSON array: one key per door, serial (SN) to position code (PC), each valid
     * for the given days from now.
     */
    public static String sdkKeys(String linglingId, int days, Map<String, Integer> doors) {
        StringBuilder keys = new StringBuilder("[");
        for (Map.Entry<String, Integer> door : doors.entrySet()) {
            String json = "{\"SN\":\"" + door.getKey() + "\",\"MD\":" + System.currentTimeMillis() / 1000
                    + ",\"ED\":" + days + ",\"PC\":" + door.getValue() + "}";
            keys.append(keys.length() > 1 ? "," : "").append('"').append(encode(json + "," + linglingId)).append('"');
        }
        return keys.append(']').toString();
    }

    private static String encode(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DES"));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
