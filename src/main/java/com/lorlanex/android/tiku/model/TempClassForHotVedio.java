/*
 * Wraps a single array of course ids and has no behaviour of its own.
 */
package com.lorlanex.android.tiku.model;

public class TempClassForHotVedio {
    public int[] courseIds;
}
