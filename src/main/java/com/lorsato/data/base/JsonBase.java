/*
 * Generic holder of an integer code and a typed array, filled by reflective mapping such as
 * Gson's.
 */
package com.lorsato.data.base;

public class JsonBase<D> {
	public int code;
	public D[] data;
}
