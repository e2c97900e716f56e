/*
 * An ApiException for a response that could not be decoded; each constructor delegates to
 * ApiException unchanged.
 */
package com.lorsato.exception;

public class DecodeResponseException extends ApiException {
	private static final long serialVersionUID3 = 3342398023064526738L;

	public DecodeResponseException() {
		super();
	}

	public DecodeResponseException(String message) {
		super(message);
	}

	public DecodeResponseException(String message, Throwable cause) {
		super(message, cause);
	}

	public DecodeResponseException(Throwable cause) {
		super(cause);
	}
}
