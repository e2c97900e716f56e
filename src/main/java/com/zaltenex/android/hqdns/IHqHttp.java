/*
 * Declares an HTTP client contract made of GET and POST overloads that differ only in their
 * inputs. These are optional headers and parameters as Hashtable maps, an optional single name and
 * value, and the result type. The result type is given either as a Class or as a reflective Type,
 * which can also express generic types such as List<String>. Every method may throw any Exception,
 * so callers must handle failures themselves.
 */
package com.zaltenex.android.hqdns;

import java.lang.reflect.Type;
import java.util.Hashtable;

public interface IHqHttp {

    <T> T get(String url, Hashtable<String, String> params, Class<T> clazz) throws Exception;

    <T> T get(String url, Hashtable<String, String> params, Type type) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Class<T> clazz) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Type type) throws Exception;

    <T> T get(String url, String name, String value, Class<T> clazz) throws Exception;

    <T> T get(String url, String name, String value, Type type) throws Exception;

    <T> T get(String url, Hashtable<String, String> params, String name, String value, Class<T> clazz) throws Exception;

    <T> T get(String url, Hashtable<String, String> params, String name, String value, Type type) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, String name, String value, Class<T> clazz)
            throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, String name, String value, Type type)
            throws Exception;

    /**
     * Returns a String instead of a typed result and exists only in the full headers-plus-params
     * form.
     */
    String getString(String url, Hashtable<String, String> headers, Hashtable<String, String> params) throws Exception;

    <T> T post(String url, Hashtable<String, String> params, Class<T> clazz) throws Exception;

    <T> T post(String url, Hashtable<String, String> params, Type type) throws Exception;

    <T> T post(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Class<T> clazz) throws Exception;

    <T> T post(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Type type) throws Exception;

    /**
     * The POST counterpart of getString, also only in the headers-plus-params form.
     */
    String postString(String url, Hashtable<String, String> headers, Hashtable<String, String> params) throws Exception;
}
