/*
 * Gives a string key that ErrorReporter uses to treat two errors as repeats.
 */
package com.ixlelor.b;

public interface ErrorFingerprint {
    // 获取错误指纹（用于去重键）
    public String fingerprint();
}
