/*
 * A JSON-writable object that also exposes an int id.
 */
package com.lorlanex.android.tiku.data.base;

public interface IdJson extends IJsonable {

    int getId();
}
