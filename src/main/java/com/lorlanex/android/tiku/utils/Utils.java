package com.lorlanex.android.tiku.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lorlanex.android.tiku.TikuApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 图片和数字的小工具
 */
public class Utils {

    private Utils() {
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress, so the bitmap must not be used afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return 整数的位数，如 0 -> 1，123 -> 3
     */
    public static int getCountOfNumber(int number) {
        // Widened to long because Math.abs(Integer.MIN_VALUE) stays negative. The sign is not
        // counted: -123 gives 3, and MIN_VALUE gives 10.
        return String.valueOf(Math.abs((long) number)).length();
    }

    /**
     * 把图片保存为缓存目录中的 png 文件（用于分享）
     */
    public static File bitMap2File(Bitmap bitmap) throws IOException {
        File dir = TikuApp.getInstance2().getExternalCacheDir();
        // Falls back to the internal cache when external storage is missing or not mounted.
        if (dir == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = TikuApp.getInstance2().getCacheDir();
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * @param time 毫秒
     */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(time);
        // Compares year and day of year in the default time zone.
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
