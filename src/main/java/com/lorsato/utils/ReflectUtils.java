/*
 * Reflection helpers that look up fields through the class hierarchy and read their values. They
 * call setAccessible so private fields can be read. findField walks upward one superclass at a
 * time, and getFieldValue builds on it. readFieldAsString reads only fields of a fixed set of
 * simple types.
 */
package com.lorsato.utils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtils {

    /**
     * getDeclaredField sees only this class's own fields, so a miss retries on the superclass. The
     * exception is rethrown once the top of the hierarchy is reached.
     */
    public static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        try {
            return clazz.getDeclaredField(name);
        } catch (NoSuchFieldException ex) {
            Class<?> superClass = clazz.getSuperclass();
            if (superClass == null) {
                throw ex;
            }
            return findField(superClass, name);
        }
    }

    /**
     * Subclass fields come first. A superclass is added only while it is stopAt or a subtype of
     * it, and a null stopAt returns just clazz's own fields.
     */
    public static List<Field> collectFields(Class<?> clazz, Class<?> stopAt) {
        List<Field> result = new ArrayList<Field>();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            result.add(field);
        }
        if (stopAt != null) {
            Class<?> superClass = clazz.getSuperclass();
            if (superClass != null && stopAt.isAssignableFrom(superClass)) {
                result.addAll(collectFields(superClass, stopAt));
            }
        }
        return result;
    }

    public static Object getFieldValue(Object target, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = findField(target.getClass(), fieldName);
        field.setAccessible(true);
        Object result = field.get(target);
        return result;
    }

    public static final String readFieldAsString(Field field, Object entity) {
        try {
            Class<?> fieldType = field.getType();
            // Other types, such as Boolean, Short or any other object, fall through and return
            // null. Access errors are printed and also give null, as does a null value.
            if (fieldType.isPrimitive() || String.class.isAssignableFrom(fieldType) || Byte.class.isAssignableFrom(fieldType)
                    || Character.class.isAssignableFrom(fieldType) || Integer.class.isAssignableFrom(fieldType)
                    || Long.class.isAssignableFrom(fieldType) || BigInteger.class.isAssignableFrom(fieldType)
                    || Float.class.isAssignableFrom(fieldType) || Double.class.isAssignableFrom(fieldType)
                    || BigDecimal.class.isAssignableFrom(fieldType)) {
                field.setAccessible(true);
                Object value = field.get(entity);
                return value != null ? value.toString() : null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
