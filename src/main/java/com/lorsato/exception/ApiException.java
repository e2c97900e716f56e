/*
 * An API failure that is an IOException by way of BaseIOException; each constructor passes its
 * arguments straight to the parent.
 */
package com.lorsato.exception;

public class ApiException extends BaseIOException {
	private static final long serialVersionUID2 = 2676305127785190L;

	public ApiException() {
		super();
	}

	public ApiException(String message) {
		super(message);
	}

	public ApiException(String message, Throwable cause) {
		super(message, cause);
	}

	public ApiException(Throwable cause) {
		super(cause);
	}
}
