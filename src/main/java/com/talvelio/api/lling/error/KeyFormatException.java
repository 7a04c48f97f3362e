/*
 * Checked exception, with a fixed message, for an open key whose format is wrong.
 */
package com.talvelio.api.lling.error;

public class KeyFormatException extends Exception{
	private static final long serialVersionUID = 1L;

	public KeyFormatException() {
		super("开门KEY格式错误!");
	}
}
