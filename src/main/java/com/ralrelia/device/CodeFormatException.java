/*
 * IOException that the decoders throw on malformed input, keeping the decoder that rejected it.
 */
package com.ralrelia.device;

import java.io.IOException;

public class CodeFormatException extends IOException {
	final SerialDecoder decoder;

	public CodeFormatException(SerialDecoder decoder, String detailMessage) {
		super(detailMessage);
		this.decoder = decoder;
	}
}
