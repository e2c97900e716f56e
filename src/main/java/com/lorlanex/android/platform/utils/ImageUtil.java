package com.lorlanex.android.platform.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片缩放、裁剪、旋转与保存
 */
public class ImageUtil {

    public interface OnSaveImageListener {
        void onSaveImageSuccess(String path);

        void onSaveImageFailed();
    }

    /** 形如 IMG_20200101_120000.jpg 的文件名 */
    public static String createImageName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
    }

    /**
     * Aspect ratio is not kept; a null bitmap or a non-positive size returns the input unchanged.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 按 widthRatio:heightRatio 裁剪（如微信小程序分享图的 5:4）
     *
     * @param fromCenter 多余的高度从上下两边平分裁掉；否则保留顶部
     * @param recycle    裁出新图后回收原图
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int widthRatio, int heightRatio, boolean fromCenter, boolean recycle) {
        if (bitmap == null || widthRatio <= 0 || heightRatio <= 0) {
            return bitmap;
        }
        // Example for 5:4: a 1000x1000 image gives 1000x800 at y=100 (y=0 without fromCenter); a
        // 1000x600 image is too short, so it becomes 750x600 at x=125. Integer division truncates
        // sizes.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = width * heightRatio / widthRatio;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * widthRatio / heightRatio;
        }
        // An image already at the ratio is returned as is and never recycled, even with recycle
        // set.
        if (cropWidth == width && cropHeight == height) {
            return bitmap;
        }
        int x = (width - cropWidth) / 2;
        int y = fromCenter ? (height - cropHeight) / 2 : 0;
        Bitmap result = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight);
        // createBitmap can return the source itself, which must not be recycled; after a recycle
        // the caller must not use the original.
        if (recycle && result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    public static Bitmap toRoundCorner(Bitmap bitmap, int widthRatio, int heightRatio, boolean fromCenter, boolean recycle) {
        return cropBitmap(bitmap, widthRatio, heightRatio, fromCenter, recycle);
    }

    /**
     * bitmap must not be null; JPEG drops any alpha channel.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return output.toByteArray();
    }

    /**
     * @return 照片 EXIF 中记录的旋转角度：0、90、180、270
     */
    public static int readPictureDegree(String path) {
        try {
            // Flipped or transposed orientations, and unreadable files, count as 0.
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // Any non-zero degree, including 360, produces a new bitmap; the original is left to the
        // caller.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存到系统相册
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, createImageName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns null when the media store refuses the row.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 保存为应用图片目录下的 jpg 文件
     *
     * @param toAlbum 同时存入系统相册
     */
    public static void saveBitmap(Context context, Bitmap bitmap, boolean toAlbum, OnSaveImageListener listener) {
        // Falls back to the internal files root, not a Pictures subfolder, when external storage
        // is unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, createImageName());
        // Success depends only on the app file; the album copy's result is ignored. The listener
        // is called synchronously on the caller's thread and must not be null.
        if ((dir.exists() || dir.mkdirs()) && writeJpeg(bitmap, file)) {
            if (toAlbum) {
                saveBitmapToAlbum(context, bitmap);
            }
            listener.onSaveImageSuccess(file.getAbsolutePath());
        } else {
            listener.onSaveImageFailed();
        }
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
