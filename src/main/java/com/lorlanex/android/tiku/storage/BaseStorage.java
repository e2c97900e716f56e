/*
 * Common base type for the storage singletons; it declares no members.
 */
package com.lorlanex.android.tiku.storage;

public class BaseStorage {
}
