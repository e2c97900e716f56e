/*
 * Logging sink with four levels, each call taking a tag.
 */
package com.zaltenex.im;

public interface IMLog {
    void d(String tag, String msg);
    void w(String tag, String msg);
    void i(String tag, String msg);
    void e(String tag, String msg);
}
