/*
 * Wraps a single integer total, which is 0 until set.
 */
package com.lorlanex.android.tiku.model;

public class TempTotal {
    public int total;
}
