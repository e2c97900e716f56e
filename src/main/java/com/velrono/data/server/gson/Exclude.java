/*
 * Gson exclusion strategy that skips every field carrying DoubleSkipAnnotation and never skips a
 * whole class.
 */
package com.velrono.data.server.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson双向排除类
 * 在进行Gson解析时排除注解字段
 */
class Exclude implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return (f.getAnnotation(DoubleSkipAnnotation.class) != null);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
