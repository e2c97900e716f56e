/*
 * File helpers: copying one file to another through NIO channels, producing a shareable Uri for a
 * file, and drawing random distinct lines from the bundled famous_sayings.txt asset. The copy and
 * sayings helpers catch their own I/O errors and log them instead of throwing.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.yy.android.educommon.log.YLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*******************************************************************************
 * 功能描述: 文件工具类
 * 应用权限：无
 ******************************************************************************/
public class FileUtil {
    /**
     * 文件拷贝
     * @param src 拷贝文件
     * @param des 目标文件
     */
    public static void fileChannelCopy(File src, File des) {
        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out = null;
        try {
            fi = new FileInputStream(src);
            // FileOutputStream creates or truncates des, so an existing target is overwritten.
            fo = new FileOutputStream(des);
            in = fi.getChannel();// 得到对应的文件通道
            out = fo.getChannel();// 得到对应的文件通道
            // Copies from position 0 for the source channel's full size in a single transferTo
            // call.
            in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The streams and channels are closed here whether or not the copy succeeded.
            try {
                if (fi != null) fi.close();
                if (in != null) in.close();
                if (fo != null) fo.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Uri getFileUri(Context context, File file) {
        Uri fileUri;
        // 适配Android N系统
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".provider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * 获取随机名言警句
     */
    public static List<String> getRandomSayings(Context context , int count) {
        List<String> randomSayingsFinal = new ArrayList<>();
        try {
            List<String> texts = new ArrayList<>();
            InputStream is = context.getAssets().open("famous_sayings.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = reader.readLine()) != null)
                texts.add(line);
            reader.close();
            Random rand = new Random();
            // Repeats random picks, skipping duplicates, until count distinct lines are gathered.
            // count must not exceed the number of distinct lines in the asset, or the loop never
            // ends. An empty asset makes nextInt(0) throw; the exception is caught, and an empty
            // list is returned.
            while (randomSayingsFinal.size() < count) {
                String sayTemp = texts.get(rand.nextInt(texts.size()));
                if (!randomSayingsFinal.contains(sayTemp))
                    randomSayingsFinal.add(sayTemp);
            }
        } catch (Exception e) {
            YLog.error(Utils.class, e);
        }

        return randomSayingsFinal;
    }
}
