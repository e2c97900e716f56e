/*
 * Callback deciding which fields and which classes are left out.
 */
package com.ixlelor.gson;

public interface ExclusionStrategy {
  boolean shouldSkipField(FieldAttributes f);

  boolean shouldSkipClass(Class<?> clazz);
}
