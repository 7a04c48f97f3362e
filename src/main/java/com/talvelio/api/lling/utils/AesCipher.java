/*
 * Encrypts or decrypts one 16-byte block with AES in ECB mode and no padding. It uses the key
 * passed to the call, or the key set earlier when that one is null.
 */
package com.talvelio.api.lling.utils;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 on one 16-byte block, as the door's "AT" frames carry it: shorter data and keys are
 * padded with zeros.
 */
public class AesCipher {

    private byte[] key = null;

    public void setKey(byte[] key) {
        this.key = key;
    }

    public void encrypt(byte[] plain, byte[] out, int length, byte[] key) {
        crypt(Cipher.ENCRYPT_MODE, plain, length, out, key);
    }

    public void decrypt(byte[] out, byte[] in, int length, byte[] key) {
        crypt(Cipher.DECRYPT_MODE, in, length, out, key);
    }

    private void crypt(int mode, byte[] in, int length, byte[] out, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Arrays.copyOf makes the key exactly 16 bytes: a longer key is cut and a shorter one
            // is zero-filled; if both keys are null, copyOf throws NullPointerException, which is
            // not caught here.
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key != null ? key : this.key, 16), "AES"));
            byte[] block = new byte[16];
            // A length above 16, or above the size of in, makes arraycopy throw; with a shorter
            // length the rest of the block stays zero.
            System.arraycopy(in, 0, block, 0, length);
            System.arraycopy(cipher.doFinal(block), 0, out, 0, 16);
        } catch (GeneralSecurityException e) {
            // On a cipher failure out is left unchanged and the caller gets no error.
            LogUtil.e("AES:" + e.getMessage());
        }
    }
}
