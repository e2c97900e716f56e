/*
 * Static helpers for the crop flow turn an image Uri into a File, read and copy the EXIF
 * orientation, pick a power-of-two sample size, decode a cropped region with rotation and scaling,
 * and write a Bitmap out as JPEG. getSampleSize and decodeRegion both measure against
 * getScreenDiagonal, so decoded sides are kept near the screen's diagonal length. Content Uris
 * that the media query rejects fall back to copyUriToFile, which writes a temp file in the cache
 * directory. Streams and cursors are closed in finally blocks through closeQuietly, and most
 * failures come back as null, false or 0 instead of exceptions.
 */
package com.ixlelor.cropview.crop;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageUtils {
    private static final String TAG = "b";
    private static final boolean DEBUG = false;
    private static final String SCHEME_FILE = "file";
    private static final String SCHEME_CONTENT = "content";

    /**
     * Returns null for a null Uri or a scheme other than file or content. For content Uris the
     * media store is queried for a path column; a missing column, an empty path or a
     * SecurityException also gives null, while an IllegalArgumentException from the query makes it
     * copy the content to a temp file instead.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        } else if (SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        } else if (SCHEME_CONTENT.equals(uri.getScheme())) {
            // try to query the internal file path
            String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex;
                    // Uris with this provider prefix are read through the display-name column
                    // instead of the data column.
                    if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                        columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME); // content://com.google.android.gallery3d
                    } else {
                        columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    }
                    // getColumnIndex gives -1 when the cursor lacks the column, so that case falls
                    // through to the final null.
                    if (columnIndex != -1) {
                        String path = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(path)) {
                            return new File(path);
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                // When the query rejects the Uri, the bytes are copied to a cache file so the
                // caller still gets a File; the finally block runs before this value is returned.
                return copyUriToFile(context, uri);
            } catch (SecurityException e) {
                // Do nothing.
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * Reads only the image bounds, then doubles the sample size until both sides divided by it fit
     * within the screen diagonal. Example: a 4000x3000 image on a 1080x1920 screen (diagonal 2202)
     * needs 2, since 4000/2 = 2000. The result is a power of two and at least 1; an IOException
     * from opening the stream propagates to the caller.
     */
    public static int getSampleSize(Context context, Uri uri) throws IOException {
        InputStream input = null;
        try {
            // decode image dimensions
            input = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
            onlyBoundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions);

            int screenMaxWidth = getScreenDiagonal(context);
            int inSampleSize = 1;
            // Integer division, so a side exactly equal to the diagonal already fits.
            while (onlyBoundsOptions.outHeight / inSampleSize > screenMaxWidth
                    || onlyBoundsOptions.outWidth / inSampleSize > screenMaxWidth) {
                inSampleSize = inSampleSize << 1;
            }
            return inSampleSize;
        } finally {
            CropImageUtils.closeQuietly(input);
        }
    }

    /**
     * Opens the content read-only through a file descriptor and streams it in 4 KB chunks into a
     * new temp file under the cache directory. Any Throwable, including a failed open or write,
     * gives null; both streams are closed in finally.
     */
    private static File copyUriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (descriptor != null) {
                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                in = new FileInputStream(fileDescriptor);
            } else {
                return null;
            }
            File file = new File(createTempImagePath(context));
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Throwable e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }


    /**
     * Returns the default display's diagonal in pixels, truncated: sqrt(1080² + 1920²) ≈ 2202.9
     * gives 2202. The Point-based getSize is used from API 13 up, getWidth and getHeight below
     * that.
     */
    private static int getScreenDiagonal(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenWidth;
        int screenHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
        return (int) Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2)); // 屏幕对角线长度
    }

    /**
     * File.createTempFile creates an empty file with a fresh name on each call, so repeated copies
     * don't overwrite each other; an IOException here reaches copyUriToFile, which turns it into
     * null.
     */
    private static String createTempImagePath(Context context) throws IOException {
        File image = File.createTempFile("image", "tmp", context.getCacheDir());
        return image.getAbsolutePath();
    }

    /**
     * closeQuietly
     *
     * @param closeable 可关闭的
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored and any Throwable from close is swallowed, so finally blocks
        // can pass streams that were never opened.
        try {
            if (closeable == null) {
                return;
            }
            closeable.close();
        } catch (Throwable e) {
            // do nothing
        }
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees; a null file, an IOException or any
     * other tag value gives 0, since ExifInterface.ORIENTATION_UNDEFINED is 0.
     */
    public static int getExifRotation(File imageFile) {
        if (imageFile == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // We only recognize a subset of orientation tag values.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return ExifInterface.ORIENTATION_UNDEFINED;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Copies only the orientation tag from source to destination and rewrites the destination's
     * EXIF with saveAttributes; null files or an IOException from reading or saving give false.
     */
    public static boolean copyExifOrientation(File sourceFile, File desFile) {
        if (sourceFile == null || desFile == null) {
            return false;
        }
        try {
            String sourcePath = sourceFile.getAbsolutePath();
            String destinationPath = desFile.getAbsolutePath();
            ExifInterface sourceExif = new ExifInterface(sourcePath);
            ExifInterface destExif = new ExifInterface(destinationPath);
            String orientation = sourceExif.getAttribute(ExifInterface.TAG_ORIENTATION);
            destExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            destExif.saveAttributes();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Decodes rect from the image at uri, rotates the result by degrees and, when both dest sizes
     * are positive, scales it to destWidth x destHeight. rect is given in rotated, displayed
     * coordinates and is first mapped back to the stored image's coordinates. An IOException,
     * IllegalArgumentException or OutOfMemoryError makes it return null.
     */
    public static Bitmap decodeRegion(Context context, Uri uri, Rect rect, int destWidth, int destHeight, int degrees) {
        InputStream inputStream = null;
        Bitmap re = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(inputStream, false);
            int width = decoder.getWidth();
            int height = decoder.getHeight();

            Rect regionRect;
            // Rotating by -degrees undoes the display rotation but leaves the rect at negative
            // coordinates, which the offset by the full width or height moves back inside the
            // image. Example: degrees 90, stored image 4000x3000, rect (0,0,100,200) maps to
            // (0,-100,200,0), and dy 3000 gives (0,2900,200,3000), the bottom-left strip.
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(-degrees);
                RectF r = new RectF();
                matrix.mapRect(r, new RectF(rect));
                float dx = r.left < 0 ? width : 0;
                float dy = r.top < 0 ? height : 0;
                r.offset(dx, dy);
                regionRect = new Rect((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
            } else {
                regionRect = rect;
            }
            try {
                int screenWidth = getScreenDiagonal(context);
                int inSampleSize = 1;
                // The region, not the whole image, is compared with the diagonal, so a small crop
                // is decoded at full resolution. A 5000x1000 region against 2202 needs 4, since
                // 5000/2 = 2500 is still too wide.
                while (regionRect.width() / inSampleSize > screenWidth ||
                        regionRect.height() / inSampleSize > screenWidth) {
                    inSampleSize = inSampleSize << 1;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = inSampleSize;
                Bitmap bitmap = decoder.decodeRegion(regionRect, options);

                // Rotation and scaling share one matrix so a single createBitmap applies both;
                // when neither is needed the decoded bitmap is returned as is.
                boolean scaleWithRotate = false;
                Matrix matrix = new Matrix();
                if (degrees != 0) {
                    matrix.postRotate(degrees);
                    scaleWithRotate = true;
                }
                // Scaling comes after the rotation, so the factors use the rotated display size: a
                // 200x100 decode rotated 90 displays as 100x200, and a 50x100 target scales it by
                // 0.5 on both axes.
                if (destWidth > 0 && destHeight > 0) {
                    RotatedBitmap rotatedBitmap = new RotatedBitmap(bitmap, degrees);
                    matrix.postScale((float) destWidth / rotatedBitmap.getDisplayWidth(),
                            (float) destHeight / rotatedBitmap.getDisplayHeight());
                    scaleWithRotate = true;
                }
                if (scaleWithRotate) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                re = bitmap;
            } catch (IllegalArgumentException e) {

            }
        } catch (IOException e) {

        } catch (OutOfMemoryError error) {

        } finally {
            closeQuietly(inputStream);
        }
        return re;
    }

    /**
     * saveBitmap
     *
     * @param context    Context
     * @param uri        Uri
     * @param bitmap     Bitmap
     * @param maxSideLen int
     * @return 是否成功
     */
    public static boolean saveBitmap(Context context, Uri uri, Bitmap bitmap, int maxSideLen) {

        // A null Uri or a FileNotFoundException on opening the output gives false; the stream is
        // closed in finally either way.
        if (uri == null) {
            return false;
        }
        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(uri);
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, maxSideLen, outputStream);
            }
        } catch (FileNotFoundException e) {
            return false;
        } finally {
            closeQuietly(outputStream);
        }
        return true;
    }
}
