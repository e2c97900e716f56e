/*
 * Joins lists and primitive arrays of numbers into separator-delimited strings, grows an object
 * array by one element, and unboxes Long lists into long arrays. Each join overload returns null
 * for a null or empty input and otherwise writes the separator only between appended values.
 * append builds a new array and leaves the source array untouched.
 */
package com.lorlanex.android.platform.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {

    /**
     * 将数组或者集合 使用指定的连接符号拼接成字符串
     *
     * @param separator       连接的字符
     * @param array           数组
     * @return 字符串
     */
    public static String join(String separator, List<Long> array) {
        // Null elements are skipped without adding a separator, so [1, null, 3] with "," gives
        // "1,3", and a list holding only nulls gives "" rather than null.
        if (array != null && array.size() > 0) {
            StringBuilder strBuilder = new StringBuilder();
            boolean bFirst = true;
            for (Long t : array) {
                if (t == null) {
                    continue;
                }
                if (bFirst) {
                    bFirst = false;
                } else {
                    strBuilder.append(separator);
                }
                strBuilder.append(t);
            }
            return strBuilder.toString();
        }

        return null;
    }

    /**
     * Works like the List version, but primitives can't be null, so every element is written.
     */
    public static String join(String separator, long... array) {

        if (array != null && array.length > 0) {
            StringBuilder strBuilder = new StringBuilder();
            boolean bFirst = true;
            for (long t : array) {
                if (bFirst) {
                    bFirst = false;
                } else {
                    strBuilder.append(separator);
                }
                strBuilder.append(t);
            }
            return strBuilder.toString();
        }

        return null;
    }
    public static String join(String separator, int... array) {

        if (array != null && array.length > 0) {
            StringBuilder strBuilder = new StringBuilder();
            boolean bFirst = true;
            for (int t : array) {
                if (bFirst) {
                    bFirst = false;
                } else {
                    strBuilder.append(separator);
                }
                strBuilder.append(t);
            }
            return strBuilder.toString();
        }

        return null;
    }
    /**
     * Values use Java's default decimal text, so {1.0, 2.5} with "-" gives "1.0-2.5".
     */
    public static String join(String separator, double... array) {

        if (array != null && array.length > 0) {
            StringBuilder strBuilder = new StringBuilder();
            boolean bFirst = true;
            for (double t : array) {
                if (bFirst) {
                    bFirst = false;
                } else {
                    strBuilder.append(separator);
                }
                strBuilder.append(t);
            }
            return strBuilder.toString();
        }

        return null;
    }
    public static String join(String separator, float... array) {

        if (array != null && array.length > 0) {
            StringBuilder strBuilder = new StringBuilder();
            boolean bFirst = true;
            for (float t : array) {
                if (bFirst) {
                    bFirst = false;
                } else {
                    strBuilder.append(separator);
                }
                strBuilder.append(t);
            }
            return strBuilder.toString();
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] append(T[] srcArray, T newElem) {
        int arrayLength = srcArray.length + 1;
        // The array is created from the source's runtime component type, so a String[] seen as T[]
        // still yields a String[]. A null source throws at .length before anything is created.
        T[] newArray = (T[]) Array.newInstance(srcArray.getClass().getComponentType(), arrayLength);
        System.arraycopy(srcArray, 0, newArray, 0, srcArray.length);

        // The new element fills the one extra slot at the end, so [a, b] plus c gives [a, b, c].
        newArray[newArray.length - 1] = newElem;
        return newArray;
    }

    /**
     * Both overloads copy element by element. A null element throws NullPointerException when
     * unboxed, and a null list throws at size().
     */
    public static long[] toLongArray(ArrayList<Long> longList) {
        long[] longs = new long[longList.size()];
        for (int i = 0; i < longList.size(); i++) {
            longs[i] = longList.get(i);
        }
        return longs;
    }

    public static long[] toLongArray(List<Long> longList) {
        long[] longs = new long[longList.size()];
        for (int i = 0; i < longList.size(); i++) {
            longs[i] = longList.get(i);
        }
        return longs;
    }
}
