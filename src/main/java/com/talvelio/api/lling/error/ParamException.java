/*
 * Unchecked exception for failed parameter checks, carrying the caller's message.
 */
package com.talvelio.api.lling.error;

/** 
*参数校验异常。
*/
public class ParamException extends RuntimeException{
	private static final long serialVersionUID = 1L;

	public ParamException(String message) {
		super(message);
	}
}
