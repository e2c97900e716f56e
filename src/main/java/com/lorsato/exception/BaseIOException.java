package com.lorsato.exception;

import java.io.IOException;

/**
 * An IOException that keeps its cause in its own field and returns it from getCause, instead of
 * handing it to the superclass. The constructor that takes only a cause builds its message as
 * "cause=" followed by the cause's string form.
 */
public class BaseIOException extends IOException {
	private static final long serialVersionUID = -6206807135350368619L;

	private Throwable cause;

	public BaseIOException() {
		super();
	}

	@Override
	public Throwable getCause() {
		return this.cause;
	}

	public BaseIOException(String message) {
		super(message);
	}

	public BaseIOException(String message, Throwable cause) {
		this(message);
		this.cause = cause;
	}

	public BaseIOException(Throwable cause) {
		this("cause=" + cause);
		this.cause = cause;
	}
}
