/*
 * A DecodeResponseException raised by JsonMapper when JSON conversion fails.
 */
package com.lorsato.exception;

public class JsonException extends DecodeResponseException {
	private static final long serialVersionUID4 = -6550266490155489403L;

	public JsonException() {
		super();
	}

	public JsonException(String msg) {
		super(msg);
	}

	public JsonException(String msg, Throwable t) {
		super(msg, t);
	}

	public JsonException(Throwable t) {
		super(t);
	}
}
