/*
 * A checked exception for storage that is not mounted; its constructors pass through to Exception.
 */
package com.lorsato.exception;

public class SdCardNotMountedException extends Exception {
	private static final long serialVersionUID = -7194616733196800372L;

	public SdCardNotMountedException() {
		super();
	}

	public SdCardNotMountedException(String msg) {
		super(msg);
	}

	public SdCardNotMountedException(Throwable t) {
		super(t);
	}

	public SdCardNotMountedException(String msg, Throwable t) {
		super(msg, t);
	}
}
