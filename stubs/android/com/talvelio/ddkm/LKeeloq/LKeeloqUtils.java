// Stand-in for the door SDK's native KeeLoq cipher (com.talvelio.ddkm, a JNI library that can't be
// had): KeeLoq over hex text, 8 hex digits (one 32-bit block) at a time.
package com.talvelio.ddkm.LKeeloq;

import java.nio.charset.StandardCharsets;

public class LKeeloqUtils {
    private static final int NLF = 0x3A5C742E;

    /**
     * Encrypts the whole 8-digit blocks of data (at most len digits) under the 64-bit key made of
     * key's first 8 bytes, writes them to out as upper-case hex and returns how many digits it wrote.
     */
    public static int encrypt(byte[] data, int len, byte[] key, byte[] out) {
        long k = 0;
        for (int i = 0; i < 8; i++) {
            k = (k << 8) | (key[i] & 0xFF);
        }
        int count = Math.min(len, data.length) / 8 * 8;
        for (int i = 0; i < count; i += 8) {
            int x = (int) Long.parseLong(new String(data, i, 8, StandardCharsets.US_ASCII), 16);
            for (int r = 0; r < 528; r++) {
                int nlf = NLF >>> ((x >>> 1 & 1) | (x >>> 9 & 1) << 1 | (x >>> 20 & 1) << 2 | (x >>> 26 & 1) << 3 | (x >>> 31 & 1) << 4);
                x = (x >>> 1) | ((x ^ (x >>> 16) ^ (int) (k >>> (r & 63)) ^ nlf) & 1) << 31;
            }
            System.arraycopy(String.format("%08X", x).getBytes(StandardCharsets.US_ASCII), 0, out, i, 8);
        }
        return count;
    }
}
