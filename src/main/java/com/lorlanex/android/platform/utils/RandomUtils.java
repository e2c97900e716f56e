package com.lorlanex.android.platform.utils;

import java.util.Random;

/**
 * 随机数
 */
public class RandomUtils {

    private static final Random RANDOM = new Random();

    /**
     * @return 从 [0, bound) 中随机取出的 count 个互不相同的数；count 超过 bound 时只取 bound 个
     */
    public static int[] randomNumbers(int bound, int count) {
        int size = Math.max(0, Math.min(bound, count));
        // A negative bound gives an empty pool and an empty result. Memory grows with bound, not
        // count.
        int[] pool = new int[Math.max(0, bound)];
        for (int i = 0; i < pool.length; i++) {
            pool[i] = i;
        }
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            // Partial Fisher–Yates: pool[i..] still holds the unpicked values, so results are
            // distinct; bound 5, count 3 picks 3 of 0..4.
            int j = i + RANDOM.nextInt(pool.length - i);
            int tmp = pool[i];
            pool[i] = pool[j];
            pool[j] = tmp;
            result[i] = pool[i];
        }
        return result;
    }

    public static int[] randomIndices(int bound, int count) {
        return randomNumbers(bound, count);
    }

    public static int[] getRandomNumbers(int bound, int count) {
        return randomNumbers(bound, count);
    }

    public static int[] randomIntArray(int bound, int count) {
        return randomNumbers(bound, count);
    }
}
