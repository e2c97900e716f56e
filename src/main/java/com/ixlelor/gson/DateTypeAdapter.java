/*
 * Converts JSON strings to Date, Timestamp or java.sql.Date and back. Parsing tries the
 * local-locale format, then the US format, then ISO 8601; writing uses only the US format. Both
 * formats are held for the adapter's life and used under one lock.
 */
package com.ixlelor.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class DateTypeAdapter implements JsonDeserializer, JsonSerializer<Date> {

  private final DateFormat localFormat;
  private final DateFormat usFormat;

  /**
   * Default pair: the default date-time style, once for the US locale and once for the device's
   * default locale.
   */
  DateTypeAdapter() {
    this(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US),
        DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
  }

  DateTypeAdapter(String datePattern) {
    this(new SimpleDateFormat(datePattern, Locale.US), new SimpleDateFormat(datePattern));
  }

  DateTypeAdapter(int style) {
    this(DateFormat.getDateInstance(style, Locale.US), DateFormat.getDateInstance(style));
  }

  public DateTypeAdapter(int dateStyle, int timeStyle) {
    this(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US),
        DateFormat.getDateTimeInstance(dateStyle, timeStyle));
  }

  /**
   * The first argument becomes the US format, used as the parsing fallback and for all output; the
   * second is tried first when parsing.
   */
  DateTypeAdapter(DateFormat globalFormat, DateFormat localFormat) {
    this.usFormat = globalFormat;
    this.localFormat = localFormat;
  }

  @Override public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    return deserializeDate(json, typeOfT, context);
  }

  @Override public String toString() {
    return DateTypeAdapter.class.getSimpleName() + '(' + localFormat.getClass().getSimpleName() +')';
  }
  
  /**
   * Only JSON primitives are accepted; the parsed date is then copied into the requested type, for
   * example a Timestamp with the same milliseconds, and any other target type throws.
   */
  public Date deserializeDate(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    if (!(json instanceof JsonPrimitive)) {
      throw new JsonParseException("The date should be a string value");
    }

    Date date = parseDate(json);
    if (typeOfT == Date.class) {
      return date;
    } else if (typeOfT == Timestamp.class) {
      return new Timestamp(date.getTime());
    } else if (typeOfT == java.sql.Date.class) {
      return new java.sql.Date(date.getTime());
    } else {
      throw new IllegalArgumentException(DateTypeAdapter.class + " cannot deserialize to " + typeOfT);
    }
  }

  private Date parseDate(JsonElement json) {
    // DateFormat objects are not thread-safe, so parsing and serializing both lock on localFormat,
    // which covers usFormat too.
    synchronized (localFormat) {
      try {
        // Each failed attempt falls through to the next; only when ISO 8601 also fails is a
        // JsonSyntaxException thrown with the input text.
        return localFormat.parse(json.getAsString());
      } catch (ParseException ignored) {
      }
      try {
        return usFormat.parse(json.getAsString());
      } catch (ParseException ignored) {
      }
      try {
        return ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
      } catch (ParseException e) {
        throw new JsonSyntaxException(json.getAsString(), e);
      }
    }
  }

  @Override public JsonElement serialize(Date src, Type typeOfSrc,
      JsonSerializationContext context) {
    synchronized (localFormat) {
      // Output uses the US format whatever the device locale, under the same lock as parsing.
      String dateFormatAsString = usFormat.format(src);
      return new JsonPrimitive(dateFormatAsString);
    }
  }
}
