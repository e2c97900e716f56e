package com.lorsato.exception;

/**
 * Api error whose localized message is the first line of the given message,
 * cut to at most 30 characters.
 */
public class ApiErrorException extends Exception {

	private static final long serialVersionUID = -2394998335811042868L;

	private String message;

	/**
	 * Example: "  bad request\nstack..." gives "bad request". A newline at index 0 cannot occur
	 * after trimming, so p > 0 covers every newline present.
	 */
	public ApiErrorException(String message) {
		super(message);
		if (message != null) {
			message = message.trim();
			int p = message.indexOf('\n');
			if (p > 0) {
				message = message.substring(0, p);
			}
			if (message.length() > 30) {
				message = message.substring(0, 30);
			}
		}
		// getMessage() still returns the full untrimmed text given to super.
		this.message = message;
	}

	@Override
	public String getLocalizedMessage() {
		return message;
	}
}
