package com.zaltenex.ghost.utils;

import java.util.Collection;

/**
 * Collection checks shared by the live classroom modules.
 */
public class ListUtils {

    /**
     * True for null and for a collection without elements.
     */
    public static boolean isEmpty(Collection<?> list) {
        // Null counts as empty, so callers need no separate null check.
        return list == null || list.isEmpty();
    }
}
