// Stand-in for the door SDK's native key decoder (com.smart.ssm.util, a JNI library that can't be
// had): DES over the key's bytes with a stand-in key, the one stubs/server's DoorKeys issues with.
package com.smart.ssm.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesJniDeviceUtil {
    private static final byte[] KEY = "stand-in".getBytes(StandardCharsets.US_ASCII);

    /**
     * A V3 key is the hex text of DES/ECB/PKCS5 over "<json>,<tail>". A key that does not decode
     * gives "", which the callers report as a malformed key.
     */
    public static String decode(String key) {
        try {
            byte[] bytes = new byte[key.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(crypt(Cipher.DECRYPT_MODE, bytes), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | NumberFormatException e) {
            return "";
        }
    }

    public static byte[] crypt(int mode, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "DES"));
        return cipher.doFinal(data);
    }
}
