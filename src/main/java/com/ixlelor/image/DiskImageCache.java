/*
 * Stores downloaded bitmaps on disk in a DiskLruCache under the app cache directory, keyed by the
 * MD5 hex of the image URL, and reads them back as mutable bitmaps. initCache opens the cache only
 * if enough free space exists. loadBitmap and saveBitmap both run under one shared lock and need
 * that open cache; without it they return null or skip the write. Decoding can pass a reusable
 * bitmap from an ImageMemoryCache to BitmapFactory, so the memory of an evicted bitmap is used
 * again.
 */
package com.ixlelor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;

import com.ixlelor.core.FqlPaySDK;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class DiskImageCache {

    // format used when writing bitmaps to the disk cache
    private static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    // default quality value
    private static final int COMPRESS_QUALITY = 100;

    // max cache size for the cache in disk
    private static final int MAX_DISK_BYTES = 10 * 1024 * 1024;
    // directory of cache path
    private static final String CACHE_DIR_NAME = "ixlelor_image_cache";

    private static final int ZERO = 0;

    /**
     * Null until initCache succeeds. It stays null if the directory can't be made, space is short
     * or opening throws, so every read and write checks it first.
     */
    private static volatile DiskLruCache diskCache = null;

    /**
     * Guards diskCache during setup, reads and writes, so disk cache access never overlaps across
     * threads.
     */
    private static final Object lock = new Object();
    private static volatile boolean initializing = false;

    // Opens the disk cache when there is enough usable space; readers wait until this is done.
    public static void initCache() {
        // The lock is held for the whole setup, so loadBitmap and saveBitmap block until the cache
        // is opened or given up.
        synchronized (lock) {
            initializing = true;
            try {
                // A cache that is already open is kept; a closed one is reopened.
                if (diskCache == null || diskCache.isClosed()) {
                    // Set up disk cache
                    File diskCacheDir = getCacheFile(FqlPaySDK.getContext(), CACHE_DIR_NAME);

                    boolean result = true;
                    if (!diskCacheDir.exists()) {
                        result = diskCacheDir.mkdirs();
                    }

                    // Opens with app version 1 and one value per entry, which is why reads and
                    // writes use stream index 0.
                    if (result && getUsableBytes(diskCacheDir) > MAX_DISK_BYTES) {
                        diskCache = DiskLruCache.open(diskCacheDir, 1, 1, MAX_DISK_BYTES);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Reset outside the try, so a failed open still wakes any waiting readers.
            initializing = false;
            lock.notifyAll();
        }
    }

    /**
     * Builds the path of the ixlelor_image_cache folder in the app cache directory; initCache
     * creates the folder if it is missing.
     */
    private static File getCacheFile(Context context, String uniqueName) {
        final String cachePath = context.getCacheDir().getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    public static Bitmap loadBitmap(String url, ImageMemoryCache memoryCache) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        final String key = hashKey(url);
        Bitmap result = null;
        InputStream inputStream = null;

        synchronized (lock) {
            // Waits out a setup in progress. A failed wait is ignored and the loop checks the flag
            // again.
            while (initializing) {
                try {
                    lock.wait();
                } catch (Throwable t) {
                }
            }

            if (diskCache != null) {
                try {
                    final DiskLruCache.Snapshot snapshot = diskCache.get(key);
                    if (snapshot != null) {
                        inputStream = snapshot.getInputStream(0);
                        if (inputStream != null) {
                            // getFD needs the snapshot stream to be a FileInputStream. If the cast
                            // fails, the exception is printed and null is returned.
                            FileDescriptor fd = ((FileInputStream) inputStream).getFD();
                            result = decodeFile(fd, Integer.MAX_VALUE, Integer.MAX_VALUE, memoryCache);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }

            return result;
        }
    }

    /**
     * Writes only new entries and leaves an existing key as it is. It does not wait for setup, so
     * a call made before the cache opens writes nothing. Errors are swallowed.
     */
    public static void saveBitmap(String url, Bitmap bitmap) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (bitmap == null) {
            return;
        }

        synchronized (lock) {
            if (diskCache != null) {
                final String key = hashKey(url);
                OutputStream stream = null;

                try {
                    final DiskLruCache.Snapshot snapshot = diskCache.get(key);
                    if (snapshot == null) {
                        final DiskLruCache.Editor editor = diskCache.edit(key);
                        if (editor != null) {
                            stream = editor.newOutputStream(0);
                            // commit publishes the entry. The finally block also closes the
                            // stream, so it is released even if compress or commit throws.
                            bitmap.compress(COMPRESS_FORMAT, COMPRESS_QUALITY, stream);
                            editor.commit();
                            stream.close();
                        }
                    } else {
                        InputStream is = snapshot.getInputStream(0);
                        is.close();
                    }
                } catch (Exception e) {
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives a 32-character lowercase hex MD5 of the URL's bytes in the platform default charset.
     * If MD5 is unavailable, the decimal String.hashCode is used instead, and different URLs can
     * then share a key.
     */
    private static String hashKey(String url) {
        String hashKey = null;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(url.getBytes());
            hashKey = toHex(mDigest.digest());
        } catch (Throwable t) {
            hashKey = String.valueOf(url.hashCode());
        }
        return hashKey;
    }

    /**
     * Masks each signed byte to 0–255 and pads it to two digits. Byte -1 becomes 255, written
     * "ff"; byte 10 becomes "a", padded to "0a".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * API 9 and up ask the File directly. Older versions multiply block size by free blocks as
     * longs, because 4096 × 1,000,000 = 4,096,000,000 would overflow an int.
     */
    private static long getUsableBytes(File path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return path.getUsableSpace();
        }

        StatFs stats = new StatFs(path.getPath());
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

    /**
     * The first pass fills outWidth and outHeight without allocating pixels; canReuse needs these
     * to choose a bitmap from the memory cache's pool.
     */
    private static Bitmap decodeFile(FileDescriptor fd, int width, int height,
                                     ImageMemoryCache memoryCache) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFileDescriptor(fd, null, options);

        // Always decode at full size
        options.inSampleSize = 1;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // inMutable lets the result enter the reuse pool later, because getReusableBitmap hands
        // out only mutable bitmaps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            options.inMutable = true;
            if (memoryCache != null) {
                memoryCache.applyReusableBitmap(options);
            }
        }
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }

    @SuppressWarnings("unused")
    private static int calculateSampleSize(BitmapFactory.Options options, int width, int height) {
        // Raw height and width of image
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1;

        if (outHeight > height || outWidth > width) {

            // Calculate ratios of height and width to requested height and width
            final int halfHeight = outHeight / 2;
            final int halfWidth = outWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > height
                    && (halfWidth / inSampleSize) > width) {
                inSampleSize *= 2;
            }

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory. So we should get the next size out.

            long totalPixels = outWidth * outHeight / inSampleSize;
            final long totalReqPixelsCap = width * height * 2;

            while (totalPixels > totalReqPixelsCap) {
                inSampleSize *= 2;
                totalPixels /= 2;
            }
        }
        return inSampleSize;
    }
}
