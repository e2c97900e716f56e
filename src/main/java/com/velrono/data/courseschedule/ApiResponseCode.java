package com.velrono.data.courseschedule;

/**
 * api 应答 code 码
 */
public class ApiResponseCode {
    /**
     * These fields are not final, so a reassignment changes isSuccessful for every response.
     */
    public static int success = 0;// 成功
    public static int unauthorized = 401;
}
