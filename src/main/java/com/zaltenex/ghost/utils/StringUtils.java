package com.zaltenex.ghost.utils;

/**
 * String checks shared by the live classroom modules.
 */
public class StringUtils {

    /**
     * True for null and for a string of length 0; whitespace counts as content.
     */
    public static boolean isEmpty(CharSequence str) {
        // The null test comes first, so length() is never called on null.
        return str == null || str.length() == 0;
    }
}
