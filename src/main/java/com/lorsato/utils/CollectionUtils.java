/*
 * Helpers for arrays and lists: lookups that return null when out of bounds, conversions between
 * primitive, boxed and collection forms, and copying or removing ranges. Joining text is built on
 * the generic reduce, which folds an array left to right. It hands each Reducer the running
 * result, the element, its index and the whole array. The bracket joiners use the index to close
 * the list on the last element. Every joiner treats a blank accumulator, checked with
 * StringUtils.isBlank, as meaning nothing has been written yet.
 */
package com.lorsato.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CollectionUtils {

    /**
     * A null list, an empty list, and an index below 0 or at or past size() all give null, so
     * callers cannot tell a missing index from a stored null element.
     */
    @CheckResult
    @Nullable
    public static <E> E getOrNull(List<E> entityList, int index) {
        if (entityList == null || entityList.isEmpty() || index >= entityList.size() || index < 0) {
            return null;
        }
        return entityList.get(index);
    }

    /**
     * Filters in place through the iterator, so the list must support Iterator.remove. An
     * unmodifiable list, or one from Arrays.asList, throws UnsupportedOperationException at the
     * first element that fails the test.
     */
    public static <T> void removeUnmatched(List<T> list, Tester<T> matcher) {
        final Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            T t = it.next();
            if (!matcher.test(t)) {
                it.remove();
            }
        }
    }

    /**
     * Copies count elements starting at from. System.arraycopy throws IndexOutOfBoundsException
     * when from + count exceeds the array length, and a negative count fails when the result is
     * allocated.
     */
    public static int[] subArray(int[] array, int from, int count) {
        final int[] result = new int[count];
        System.arraycopy(array, from, result, 0, count);
        return result;
    }

    /**
     * Builds a bracketed, comma-separated list one element at a time. For [1, 2, 3] the
     * accumulator goes "[1", "[1, 2", "[1, 2, 3]". A single element gives "[5]", because index 0
     * is also the last index.
     */
    private static final Reducer<Integer, String> INTEGER_JOINER = new Reducer<Integer, String>() {
        @Override
        public String reduce(String previous, Integer next, int index, Integer[] array) {
            if (StringUtils.isBlank(previous)) {
                return index == array.length - 1 ? "[" + next + "]" : "[" + next;
            } else {
                return index == array.length - 1 ? previous + ", " + next + "]" : previous + ", " + next;
            }
        }
    };

    /**
     * Same bracket logic as INTEGER_JOINER, typed for Long so both long join overloads can share
     * it.
     */
    private static final Reducer<Long, String> LONG_JOINER = new Reducer<Long, String>() {
        @Override
        public String reduce(String previous, Long next, int index, Long[] array) {
            if (StringUtils.isBlank(previous)) {
                return index == array.length - 1 ? "[" + next + "]" : "[" + next;
            } else {
                return index == array.length - 1 ? previous + ", " + next + "]" : previous + ", " + next;
            }
        }
    };

    /**
     * An empty array never reaches the joiner, so reduce returns the initial "" rather than "[]".
     */
    public static String formatArray(int[] array) {
        return CollectionUtils.reduce(CollectionUtils.toIntegerArray(array), INTEGER_JOINER, "");
    }

    public static Integer[] toIntegerArray(int[] array) {
        Integer[] brray = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            brray[i] = array[i];
        }
        return brray;
    }

    /**
     * get element by index, return null when no element exists.
     */
    @CheckResult
    @Nullable
    public static <E> E getOrNull(E[] array, int index) {
        if (array == null || array.length == 0 || index >= array.length || index < 0) {
            return null;
        }
        return array[index];
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Test if empty.
     */
    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static <T> List<T> asList(T[] array) {
        List<T> list = new ArrayList<T>(array.length);
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        return list;
    }

    /**
     * Drops count elements starting at offset by copying the head [0, offset) and then the tail.
     * For [1, 2, 3, 4, 5] with offset 1 and count 2, the result is [1, 4, 5]. offset + count must
     * not exceed the length.
     */
    public static int[] removeRange(int[] array, int offset, int count) {
        final int[] result = new int[array.length - count];
        System.arraycopy(array, 0, result, 0, offset);
        System.arraycopy(array, offset + count, result, offset, array.length - offset - count);
        return result;
    }

    public static Set<Integer> toSet(int[] array) {
        HashSet<Integer> set = new HashSet<Integer>();
        for (int i = 0; i < array.length; i++) {
            set.add(array[i]);
        }
        return set;
    }

    public static int[] toIntArray(List<Integer> list) {
        return CollectionUtils.toIntArray(list.toArray(new Integer[0]));
    }

    public static String join(long[] array) {
        Long[] boxed = CollectionUtils.boxLongs(array);
        return CollectionUtils.reduce(boxed, LONG_JOINER, "");
    }

    public static String join(Long[] array) {
        Long[] copy = CollectionUtils.copyLongs(array);
        return CollectionUtils.reduce(copy, LONG_JOINER, "");
    }

    /**
     * Stops at the first element that fails; an empty list returns true.
     */
    public static <T> boolean allMatch(List<T> list, Tester<T> tester) {
        for (T t : list) {
            if (!tester.test(t)) {
                return false;
            }
        }
        return true;
    }

    public static boolean contains(int i, int[] array) {
        for (int j = 0; j < array.length; j++) {
            if (array[j] == i) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns a new array one longer, with val at index to and the later elements shifted right.
     * [10, 20, 30] with to 1 and val 99 gives [10, 99, 20, 30]. to may range from 0 to the old
     * length inclusive.
     */
    public static int[] insertAt(int[] movedTabSequences, int to, int val) {
        int i;
        int[] patterIds = new int[movedTabSequences.length + 1];
        for (i = 0; i < to; ++i) {
            patterIds[i] = movedTabSequences[i];
        }
        patterIds[to] = val;
        for (i = to + 1; i < patterIds.length; ++i) {
            patterIds[i] = movedTabSequences[i - 1];
        }
        return patterIds;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public static String join(int[] array, String delimiter) {
        Integer[] boxed = CollectionUtils.toIntegerArray(array);
        return CollectionUtils.reduce(boxed, new Joiner<Integer>(delimiter), "");
    }

    /**
     * Delimiter-only joiner that detects the first element by a blank accumulator, so leading
     * elements whose text is blank are dropped. Joining ["", "a"] with "," gives "a", since "a" is
     * written as if it were first.
     */
    private static class Joiner<T> implements Reducer<T, String> {

        private final String delimiter;

        public Joiner(String delimiter) {
            this.delimiter = delimiter;
        }

        @Override
        public String reduce(String previous, T value, int position, T[] cuv) {
            if (StringUtils.isBlank(previous)) {
                return value.toString();
            } else {
                return previous + this.delimiter + value;
            }
        }
    }

    public static String join(String[] array, String delimiter) {
        return CollectionUtils.reduce(array, new Joiner<String>(delimiter), "");
    }

    /**
     * Convert Boolean list to boolean array
     */
    public static boolean[] toBooleanArray(List<Boolean> booleanList) {
        boolean[] values;
        // A null or empty list gives an empty array; a null element throws NullPointerException
        // when unboxed.
        if (CollectionUtils.isEmpty(booleanList)) {
            values = new boolean[0];
        } else {
            int count = booleanList.size();
            values = new boolean[count];
            for (int i = 0; i < count; i++) {
                values[i] = booleanList.get(i).booleanValue();
            }
        }
        return values;
    }

    public interface Tester<T> {
        boolean test(T t);
    }

    public interface Mapper<T, Result> {
        Result map(T src);
    }

    /**
     * cum is the running result, next is the element at position, and cuv is the full array, which
     * lets an implementation recognise the last element.
     */
    public interface Reducer<T, Result> {
        Result reduce(Result cum, T next, int position, T[] cuv);
    }

    /**
     * A null or empty array returns initialState without calling the combiner. Otherwise the
     * combiner runs once per element in index order, and each return value becomes the next
     * accumulator.
     */
    public static <T, Result> Result reduce(T[] array, Reducer<T, Result> combiner, Result initialState) {
        if (CollectionUtils.isEmpty(array)) {
            return initialState;
        } else {
            Result acc = initialState;
            for (int i = 0; i < array.length; i++) {
                acc = combiner.reduce(acc, array[i], i, array);
            }
            return acc;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] removeRange(T[] array, int offset, int count, Class<T> type) {
        T[] result = (T[]) Array.newInstance(type, array.length - count);
        System.arraycopy(array, 0, result, 0, offset);
        System.arraycopy(array, offset + count, result, offset, array.length - offset - count);
        return result;
    }

    /**
     * dest is cleared first, then receives the src elements from offset through offset + count -
     * 1. src.get throws if that range runs past src.
     */
    public static <T> void copySublist(List<T> src, List<T> dest, int offset, int count) {
        dest.clear();
        for (int i = offset, j = offset + count; i < j; i++) {
            dest.add(src.get(i));
        }
    }

    /**
     * Fills the caller's result array in place and returns it. The loop runs to result.length, so
     * src must hold at least that many elements.
     */
    public static <T, Result> Result[] mapArray(T[] src, Result[] result, Mapper<T, Result> mapper) {
        for (int i = 0; i < result.length; i++) {
            result[i] = mapper.map(src[i]);
        }
        return result;
    }

    public static byte[] subArray(byte[] array, int from, int count) {
        byte[] result = new byte[count];
        System.arraycopy(array, from, result, 0, count);
        return result;
    }

    public static String[] subStringArray(String[] source, int start, int count) {
        String[] result = new String[count];
        for (int i = 0; i < count; i++) {
            result[i] = source[i + start];
        }
        return result;
    }

    /**
     * Split to int array
     */
    public static int[] splitToIntArray(String value, String regex) {
        int[] result = null;
        // A null or blank value gives an empty array; otherwise "1,2,3" split on "," gives [1, 2,
        // 3]. Integer.valueOf accepts no surrounding spaces, so "1, 2" throws
        // NumberFormatException.
        if (!StringUtils.isBlank(value)) {
            String[] tmp = value.split(regex);
            result = parseIntArray(tmp);
        } else {
            result = new int[0];
        }
        return result;
    }

    /**
     * Parse string array to int array
     */
    public static int[] parseIntArray(String[] array) {
        int len = array.length;
        int[] result = new int[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(array[i]);
        }
        return result;
    }

    /**
     * Convert integer set to int array
     */
    public static int[] toIntArray(Set<Integer> intList) {
        int[] values;
        if (CollectionUtils.isEmpty(intList)) {
            values = new int[0];
        } else {
            values = new int[intList.size()];
            int i = 0;
            for (Integer elem : intList) {
                if (elem != null) {
                    values[i++] = elem;
                }
            }
        }
        return values;
    }

    /**
     * Convert integer array to int array
     */
    public static int[] toIntArray(Integer[] array) {
        int[] brray = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            brray[i] = array[i];
        }
        return brray;
    }

    public static String[] emptyStrings(int size) {
        String[] result = new String[size];
        Arrays.fill(result, "");
        return result;
    }

    public static Long[] boxLongs(long[] longs) {
        Long[] result = new Long[longs.length];
        for (int i = 0; i < longs.length; i++) {
            result[i] = longs[i];
        }
        return result;
    }

    public static Long[] copyLongs(Long[] source) {
        Long[] result = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i].longValue();
        }
        return result;
    }


    public static String[] createList(int size) {
        return emptyStrings(size);
    }

    public static <E> E safeGet(List<E> list, int index) {
        return getOrNull(list, index);
    }

    public static <E> E safeGet(E[] array, int index) {
        return getOrNull(array, index);
    }
}
