package com.lorlanex.android.platform.utils;

/**
 * 参数检查
 */
public class Preconditions {

    /**
     * Returns reference for inline use; a null message becomes the text "null".
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
