/*
 * Lets an object produce its own JSON text.
 */
package com.lorlanex.android.platform.server.base;

public interface IJsonable {
    String writeJson();
}
