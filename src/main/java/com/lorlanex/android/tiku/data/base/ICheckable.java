/*
 * Contract for objects that report whether their contents are valid.
 */
package com.lorlanex.android.tiku.data.base;

public interface ICheckable {
    boolean isValid();
}
