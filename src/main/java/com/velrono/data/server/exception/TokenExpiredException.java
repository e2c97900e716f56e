/*
 * Checked exception with only a default constructor and a public code constant.
 */
package com.velrono.data.server.exception;

/**
 * Description：
 * token 过期
 */

public class TokenExpiredException extends Exception {
    public static final int TOKEN_EXPIRED_CODE = 40042;
}
