/*
 * Checked exception with a fixed message and no cause; SimpleCipher.decode throws it.
 */
package com.ralrelia.codec;

/**
 * 描述:编码异常
 */
public class EncodeException extends Exception {
    private static final long serialVersionUID = 1L;

    public EncodeException() {
        super("编码异常!");
    }
}
