/*
 * Contract for objects that render themselves as a JSON string.
 */
package com.lorlanex.android.tiku.data.base;

public interface IJsonable {
    String writeJson();
}
