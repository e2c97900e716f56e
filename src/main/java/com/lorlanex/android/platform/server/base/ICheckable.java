/*
 * Lets an entity report whether its contents are valid.
 */
package com.lorlanex.android.platform.server.base;

public interface ICheckable {
    boolean isValid();
}
