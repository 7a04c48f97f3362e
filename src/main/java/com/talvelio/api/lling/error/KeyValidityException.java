/*
 * Checked exception, with a fixed message, for an open key that fails its time-validity check.
 */
package com.talvelio.api.lling.error;

public class KeyValidityException extends Exception{
	private static final long serialVersionUID = 1L;

	public KeyValidityException() {
		super("Open key 时效性校验异常!");
	}
}
