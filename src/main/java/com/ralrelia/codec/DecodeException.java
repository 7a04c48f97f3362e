/*
 * Checked exception with a fixed message and no cause; the encode methods of SimpleCipher throw
 * it.
 */
package com.ralrelia.codec;

/**
 * 描述:解码异常
 */
public class DecodeException extends Exception {
    private static final long serialVersionUID = 1L;

    public DecodeException() {
        super("解码异常!");
    }

}
