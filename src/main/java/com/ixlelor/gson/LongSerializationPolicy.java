package com.ixlelor.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * This enum defines the two standard policies that Gson provides for serializing a Long object.
 *
 */
public enum LongSerializationPolicy {
  /** This is the "default" serialization policy that will output a Long object as a JSON number. */
  DEFAULT {
    @Override public JsonElement serialize(Long value) {
      return new JsonPrimitive(value);
    }
  },

  /**
   * Serializes a long value as a JSON quoted string.
   */
  STRING {
    @Override public JsonElement serialize(Long value) {
      return new JsonPrimitive(String.valueOf(value));
    }
  };

  /**
   * serialize this value into a JSON element
   * @param value a formatted value
   * @return the JSON element
   */
  public abstract JsonElement serialize(Long value);
}
