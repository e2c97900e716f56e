/*
 * Maps a reflected field to a translated name string.
 */
package com.ixlelor.gson;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {
  String translateName(Field f);
}
