/*
 * Base reply carrying a status code and message, where success means the code equals
 * ApiResponseCode.success.
 */
package com.velrono.data.courseschedule;

public class AdminApiBaseRes {
    protected int code;
    protected String message;

    public String getMessage() {
        // Appends the code in brackets, e.g. message "not found" with code 401 gives "not
        // found[401]"; an unset message prints as "null".
        return message + "[" + code + "]";
    }

    public boolean isSuccessful() {
        return code == ApiResponseCode.success;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
