package com.ixlelor.gson;

/**
 * Exceptions related to resolving JSON structure vs. Java object structure.
 */
public class JsonParseException extends RuntimeException {
  static final long serialVersionUID = -4086729973971783390L;

  /**
   * Creates exception with the specified message.
   *
   * @param msg error message
   */
  public JsonParseException(String msg) {
    super(msg);
  }

  /**
   * Creates exception with the specified message and cause.
   *
   * @param msg error message
   * @param cause causing exception
   */
  public JsonParseException(String msg, Throwable cause) {
    super(msg, cause);
  }

  /**
   * Creates exception with the specified cause.
   *
   * @param cause causing exception
   */
  public JsonParseException(Throwable cause) {
    super(cause);
  }
}
