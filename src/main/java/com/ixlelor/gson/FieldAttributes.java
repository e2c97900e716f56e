/*
 * Wraps one reflected Field and exposes its name, types, annotations and modifiers; reading a
 * value and the synthetic check stay package-private.
 */
package com.ixlelor.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

/**
 * FieldAttributes class. This is immutable.
 */
public final class FieldAttributes {
  private final Field field;

  /**
   * Null is rejected at construction, so every accessor can use field directly.
   */
  public FieldAttributes(Field f) {
    com.google.gson.internal.$Gson$Preconditions.checkNotNull(f);
    this.field = f;
  }

  public Class<?> getDeclaringClass(){
    return field.getDeclaringClass();
  }

  public String getName() {
    return field.getName();
  }

  public Type getGenericType() {
    return field.getGenericType();
  }

  public Class<?> getType() {
    return field.getType();
  }

  public Collection<Annotation> getAnnotations() {
        return Arrays.asList(field.getAnnotations());
  }

  boolean isSynthetic() {
    return field.isSynthetic();
  }

  public <T extends Annotation> T getAnnotation(Class<T> annotation) {
      return field.getAnnotation(annotation);
  }

  /**
   * Bit test against the modifier mask: for a private static field the modifiers are 2|8 = 10, so
   * hasModifier(8) gives 10&8 = 8 and returns true; a mask of several bits is true if any one
   * matches.
   */
  public boolean hasModifier(int modifier) {
    return (field.getModifiers() & modifier) != 0;
  }

  Object getValue(Object instance) throws IllegalAccessException {
    return field.get(instance);
  }
}
