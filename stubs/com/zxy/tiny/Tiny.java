// Stand-in for Tiny (com.zxy.tiny), an image-compression library no registry serves: written from
// the project's callers. Compresses image files on a background thread: each is decoded at most
// 1920 px on its longer side, then written as JPEG with the quality lowered (and, if needed, the
// size halved) until the file is at most options.size kb; the outputs go to the app's cache
// directory and the callback gets their paths on the main thread.
package com.zxy.tiny;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final int MAX_SIDE = 1920;
    private static final int MIN_QUALITY = 10;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BatchFileSource source(String[] paths) {
        return new BatchFileSource(paths);
    }

    /** How files are compressed. */
    public static class FileCompressOptions {
        /** Largest output file size in kb (0: no limit). */
        public float size;
        /** JPEG quality to start from. */
        public int quality = 76;
    }

    public class BatchFileSource {
        private final String[] mPaths;

        BatchFileSource(String[] paths) {
            mPaths = paths == null ? new String[0] : paths;
        }

        public BatchFileCompressor asFile() {
            return new BatchFileCompressor(mPaths);
        }
    }

    public class BatchFileCompressor {
        private final String[] mPaths;
        private FileCompressOptions mOptions = new FileCompressOptions();

        BatchFileCompressor(String[] paths) {
            mPaths = paths;
        }

        public BatchFileCompressor withOptions(FileCompressOptions options) {
            if (options != null) {
                mOptions = options;
            }
            return this;
        }

        public void compress(final FileBatchCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String[] out = new String[mPaths.length];
                    Throwable error = null;
                    try {
                        File dir = outputDir();
                        for (int i = 0; i < mPaths.length; i++) {
                            out[i] = compressFile(mPaths[i], dir, mOptions);
                        }
                    } catch (Throwable t) {
                        error = t;
                    }
                    final boolean success = error == null;
                    final Throwable failure = error;
                    final String[] result = success ? out : null;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(success, result, failure);
                            }
                        }
                    });
                }
            }, "tiny-compress").start();
        }
    }

    private File outputDir() throws IOException {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            context = null;
        }
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "tiny");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    private static String compressFile(String path, File dir, FileCompressOptions options) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        long limit = (long) (options.size * 1024);
        int quality = Math.max(MIN_QUALITY, Math.min(100, options.quality));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (true) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (limit <= 0 || bytes.size() <= limit) {
                break;
            }
            if (quality > MIN_QUALITY) {
                quality = Math.max(MIN_QUALITY, quality - 10);
            } else if (bitmap.getWidth() > 64 && bitmap.getHeight() > 64) {
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                bitmap.recycle();
                bitmap = smaller;
            } else {
                break;
            }
        }
        bitmap.recycle();
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out.getAbsolutePath();
    }
}
