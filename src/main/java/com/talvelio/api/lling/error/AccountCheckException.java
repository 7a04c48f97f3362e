/*
 * Checked exception, with a fixed message, for a failed open-key account check.
 */
package com.talvelio.api.lling.error;

public class AccountCheckException extends Exception{
	private static final long serialVersionUID = 1L;

	public AccountCheckException() {
		super("OpenKey帐户校验异常!");
	}
}
