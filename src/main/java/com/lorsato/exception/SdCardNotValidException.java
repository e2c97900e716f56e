/*
 * A checked exception for storage that is not usable; its constructors pass through to Exception.
 */
package com.lorsato.exception;

public class SdCardNotValidException extends Exception {
	private static final long serialVersionUID = 1L;

	public SdCardNotValidException() {
		super();
	}

	public SdCardNotValidException(String msg) {
		super(msg);
	}

	public SdCardNotValidException(Throwable t) {
		super(t);
	}

	public SdCardNotValidException(String msg, Throwable t) {
		super(msg, t);
	}
}
