package com.lorsato.exception;

/**
 * Checked exception for external storage judged unusable.
 */
public class SdCardNotValidException extends Exception {
	private static final long serialVersionUID = 1L;

	public SdCardNotValidException() {
		super();
	}

	public SdCardNotValidException(String str) {
		super(str);
	}

	public SdCardNotValidException(Throwable t) {
		super(t);
	}

	public SdCardNotValidException(String str, Throwable t) {
		super(str, t);
	}
}
