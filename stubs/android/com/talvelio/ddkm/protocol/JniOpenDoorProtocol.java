// Stand-in for the door SDK's native open-door protocol (com.talvelio.ddkm, a JNI library that
// can't be had): commands and replies are DES under the stand-in key of DesJniDeviceUtil.
package com.talvelio.ddkm.protocol;

import com.smart.ssm.util.DesJniDeviceUtil;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;

public class JniOpenDoorProtocol {

    /** Writes the encrypted command into out; 0 when it does not fit. */
    public static int BulidOpenDoorCMD(byte[] src, int srcLen, byte[] out) {
        try {
            byte[] command = DesJniDeviceUtil.crypt(Cipher.ENCRYPT_MODE, Arrays.copyOf(src, srcLen));
            if (command.length > out.length) {
                return 0;
            }
            System.arraycopy(command, 0, out, 0, command.length);
            return command.length;
        } catch (GeneralSecurityException e) {
            return 0;
        }
    }

    /** A door's reply is the encrypted text "<fid>,<result>"; one that does not decode fails (-1). */
    public static OpenDoorResult HandlerCMD(byte[] buf, int len) {
        try {
            String reply = new String(DesJniDeviceUtil.crypt(Cipher.DECRYPT_MODE, Arrays.copyOf(buf, len)), StandardCharsets.UTF_8);
            int comma = reply.lastIndexOf(',');
            return new OpenDoorResult(reply.substring(0, comma), Integer.parseInt(reply.substring(comma + 1)));
        } catch (GeneralSecurityException | RuntimeException e) {
            return new OpenDoorResult(null, -1);
        }
    }

    /** Decodes a key's text as DesJniDeviceUtil does; 0 when it does not decode. */
    public static int decodeKey(byte[] in, int len, byte[] out) {
        byte[] plain = DesJniDeviceUtil.decode(new String(in, 0, len, StandardCharsets.US_ASCII)).getBytes(StandardCharsets.UTF_8);
        if (plain.length > out.length) {
            return 0;
        }
        System.arraycopy(plain, 0, out, 0, plain.length);
        return plain.length;
    }
}
