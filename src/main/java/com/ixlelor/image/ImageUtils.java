/*
 * Static helpers that decode, downscale, re-encode, rotate and serialize Android bitmaps. The file
 * and URI decoders first read only the image bounds, pick an inSampleSize that brings the long
 * side near 720 by 1280, decode, and then hand the result to compressForUpload, which ends in
 * compressToKb. compressToKb and compressToLimit both lower JPEG quality in steps of ten until the
 * encoded size in whole kilobytes fits a limit, then decode those bytes back into a new Bitmap.
 * The other methods convert between Bitmap, Drawable, Base64 text and byte arrays, or scale and
 * rotate through a Matrix. The class keeps no fields.
 */
package com.ixlelor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.ixlelor.report.ErrorReporter;
import com.ixlelor.tools.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Hands the work straight to ImageLoader; nothing is decoded here.
     */
    public static void display(String url, ImageView imageView) {
        ImageLoader.load(url, imageView);
    }

    /**
     * The file is decoded twice: the first pass fills only outWidth and outHeight, and the second
     * uses the sample size derived from them. The cast truncates, so a 2000 by 1000 image gives
     * 2000 / 720 = 2.77, scale 2, and decodes at about 1000 by 500.
     */
    public static Bitmap decodeFileScaled(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int w = options.outWidth;
        int h = options.outHeight;

        final float maxWidth = 720.0f;
        final float maxHeight = 1280.0f;

        int scale = 1;
        // Square images match neither branch and keep scale 1, so they are decoded at full size.
        if (w > h && w > maxWidth) {
            scale = (int) (options.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            scale = (int) (options.outHeight / maxHeight);
        }

        options.inSampleSize = (scale > 0) ? scale : 1;

        Bitmap scaled = BitmapFactory.decodeFile(filePath, options);
        scaled = compressForUpload(scaled);
        return scaled;
    }

    /**
     * compressQuality only picks the pixel bounds and the final size target. The first loop caps
     * the JPEG at 1024 KB before the image is decoded again with downsampling.
     */
    public static Bitmap compressToKb(Bitmap sourceBitmap, int compressQuality) {

        if (sourceBitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;

        // Integer division compares whole kilobytes, so the loop stops once the size drops to 1024
        // KB plus less than one more kilobyte. Qualities tried are 100, 90, down to 10, then 0 as
        // a last attempt that ends the loop whatever the size.
        while (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            options -= 10;
            if (options <= 0) {
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                break;
            }
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        // 进行控制范围的压缩
        ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, no pixels are returned and only ops.outWidth and
        // ops.outHeight are filled, which is why the stream is rebuilt before the real decode.
        Bitmap bmp = BitmapFactory.decodeStream(is, null, ops);
        int w = ops.outWidth;
        int h = ops.outHeight;

        float maxWidth = 1080.0f;
        float maxHeight = 1920.0f;
        int ratioQuality = 1024;

        // 压缩质量为100，最大宽1080，最大高1920
        if (compressQuality >= 75 && compressQuality < 100) {
            maxWidth = 720.0f;
            maxHeight = 1280.0f;
            ratioQuality = 700;
        } else if (compressQuality > 50 && compressQuality < 75) {
            // 压缩质量在50到75之间，最大宽480，最大高720
            maxWidth = 480.0f;
            maxHeight = 720.0f;
            ratioQuality = 400;
        } else if (compressQuality <= 50) {
            // 压缩质量不超过50，最大宽320，最大高480
            maxWidth = 320.0f;
            maxHeight = 480.0f;
            ratioQuality = 100;
            // RGB_565 stores two bytes per pixel instead of four and drops alpha, which fits the
            // smallest target.
            ops.inPreferredConfig = Bitmap.Config.RGB_565;
        }

        int ratio = 1;
        if (w > h && w > maxWidth) {
            // Math.round is used here, unlike the truncating decoders: a 4000 by 3000 image at
            // quality 100 gives 4000 / 1080 = 3.70, which rounds to 4.
            ratio = Math.round(ops.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            ratio = Math.round(ops.outHeight / maxHeight);
        }

        ops.inSampleSize = (ratio > 0) ? ratio : 1;
        ops.inJustDecodeBounds = false;

        is = new ByteArrayInputStream(baos.toByteArray());
        bmp = BitmapFactory.decodeStream(is, null, ops);

        // A second size pass against the tier's kilobyte target, for example 700 KB for qualities
        // 75 to 99.
        bmp = compressToLimit(bmp, ratioQuality);

        return bmp;
    }

    public static Bitmap decodeBase64(String input) {
        byte[] decoded = Base64.decode(input, Base64.DEFAULT);
        Bitmap bp = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        return bp;
    }

    /**
     * Returns null for a null or recycled bitmap. Closing a ByteArrayOutputStream has no effect,
     * so its bytes can still be read afterwards.
     */
    public static byte[] toJpegBytes(Bitmap image, int compressquality) {
        if (image == null || image.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, compressquality, out);
        StreamUtils.closeQuietly(out);
        return out.toByteArray();
    }

    /**
     * Returns null when the image is null, or when the encode fails with an IOException that is
     * reported instead of thrown.
     */
    public static String toBase64Jpeg(Bitmap image, int compressquality) {
        String serialize = null;
        if (image != null) {
            ByteArrayOutputStream option = null;
            try {
                option = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, compressquality, option);
                try {
                    option.flush();
                    option.close();
                    serialize = Base64.encodeToString(option.toByteArray(), Base64.DEFAULT);
                } catch (IOException e) {
                    ErrorReporter.report(90060000, e, 6);
                }

            } catch (OutOfMemoryError outofmem) {
                // 内存不足时以较低质量重新压缩
                option = new ByteArrayOutputStream();
                // The retry ignores the requested quality and always uses 50.
                image.compress(Bitmap.CompressFormat.JPEG, 50, option);
                serialize = Base64.encodeToString(option.toByteArray(), Base64.DEFAULT);

            } finally {
                if (option != null) {
                    try {
                        option.flush();
                        option.close();

                    } catch (IOException e) {

                    }
                }
            }
        }
        return serialize;
    }

    // 压缩文件
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap resizeBmp = null;
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        final float maxWidth = 720.0f;
        final float maxHeight = 1280.0f;
        int scale = 1;

        if (w > h && w > maxWidth) {
            scale = (int) (opts.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            scale = (int) (opts.outHeight / maxHeight);
        }
        opts.inSampleSize = (scale > 0) ? scale : 1;
        resizeBmp = BitmapFactory.decodeFile(path, opts);
        if (null != resizeBmp) {
            resizeBmp = compressForUpload(resizeBmp);
        }
        return resizeBmp;
    }

    /**
     * limit is in kilobytes. For example, a 3000 KB encode at quality 100 is redone at 90, 80 and
     * so on until its whole-kilobyte size is at most limit, and the result is decoded with default
     * options.
     */
    public static Bitmap compressToLimit(Bitmap paraBitmap, int limit) {
        if (paraBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        paraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > limit) {
            baos.reset();
            options -= 10;
            if (options <= 0) {
                paraBitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                break;
            }
            paraBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(
                baos.toByteArray());
        Bitmap tempBitmap = BitmapFactory.decodeStream(bais, null, null);
        return tempBitmap;
    }

    // 压缩URI
    @SuppressWarnings("resource")
    public static Bitmap decodeUri(Context context, Uri uri) {
        Bitmap resizeBmp = null;
        BitmapFactory.Options opts;
        opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // RGB_565 is kept for the real decode, so alpha is dropped for every image loaded through
        // this method.
        opts.inSampleSize = 4;
        try {
            // Each content stream opened here is closed right after its decode. The sample size of
            // 4 set earlier does not affect the bounds read, and it is overwritten before the real
            // decode.
            InputStream boundsIn = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(boundsIn, null, opts);
            StreamUtils.closeQuietly(boundsIn);
            opts.inJustDecodeBounds = false;
            int w = opts.outWidth;
            int h = opts.outHeight;

            final float maxWidth = 720.0f;
            final float maxHeight = 1280.0f;
            int scale = 1;
            if (w > h && w > maxWidth) {
                scale = (int) (opts.outWidth / maxWidth);
            } else if (w < h && h > maxHeight) {
                scale = (int) (opts.outHeight / maxHeight);
            }

            opts.inSampleSize = (scale > 0) ? scale : 1;
            InputStream decodeIn = context.getContentResolver().openInputStream(uri);
            resizeBmp = BitmapFactory.decodeStream(decodeIn, null, opts);
            StreamUtils.closeQuietly(decodeIn);
            if (null != resizeBmp) {
                resizeBmp = compressForUpload(resizeBmp);
            }
        } catch (FileNotFoundException e) {
            // A missing Uri is reported and null is returned.
            ErrorReporter.report(90061000, e, 6);
        }
        return resizeBmp;
    }

    // 重新压缩
    public static Bitmap recompress(Bitmap paramBitmap) {
        // Quality 100 matches no tier in compressToKb, so the 1080 by 1920 bounds and 1024 KB
        // target apply.
        return compressToKb(paramBitmap, 100);
    }

    /**
     * 0：没方向信息 1：顺时针旋转0度 3：顺时针翻转180度 6：顺时针旋转90度 8：顺时针旋转270度
     */
    public static int readExifRotation(String filepath) {
        // Returns 0 for a null path, an unreadable file, a missing tag or a mirrored orientation.
        // Only the three pure rotations give a nonzero result.
        int rotation = 0;
        if (filepath == null) {
            return rotation;
        }
        try {
            ExifInterface exif = new ExifInterface(filepath);

            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotation = 0;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;

                default:
                    rotation = 0;
                    break;
            }
        } catch (IOException e) {
            ErrorReporter.report(90060000, e, 6);
        }
        return rotation;
    }

    /**
     * Unlike toBase64Jpeg, a null image gives an empty string rather than null. PNG ignores the
     * quality value.
     */
    public static String toBase64Png(Bitmap image) {
        String serialize = "";
        if (image != null) {
            ByteArrayOutputStream option = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, option);
            serialize = Base64.encodeToString(option.toByteArray(), Base64.DEFAULT);
        }
        return serialize;
    }

    /**
     * 把Bitmap转换成byte[]
     */
    public static byte[] toJpegBytesDefault(Bitmap image) {
        return toJpegBytes(image, 100);
    }

    /**
     * The two axes are scaled separately, so aspect ratio is not kept: 200 by 100 to 100 by 100
     * uses factors 0.5 and 1.0. A null bitmap throws a NullPointerException on getWidth.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int dstWidth, int dstHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) dstWidth) / width;
        float scaleHeight = ((float) dstHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap
                .createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    /**
     * The height follows the width's factor, so 400 by 300 with dstWidth 200 uses 0.5 on both axes
     * and gives 200 by 150.
     */
    public static Bitmap scaleToWidth(Bitmap p_bitmap, double dstWidth, double dstHeight) {
        if (p_bitmap == null) {
            throw new NullPointerException("Bitmap can't be null");
        }
        float w_bitmap = p_bitmap.getWidth();
        float h_bitmap = p_bitmap.getHeight();
        Matrix l_matrix = new Matrix();
        float scalewidth = ((float) dstWidth) / w_bitmap;
        l_matrix.preScale(scalewidth, scalewidth);
        Bitmap newbmp = Bitmap.createBitmap(p_bitmap, 0, 0, (int) w_bitmap, (int) h_bitmap, l_matrix, true);
        // The input is recycled, so callers must not use it afterwards. If createBitmap returns
        // the same instance when the scale is 1, it is kept and returned.
        if (newbmp != p_bitmap) {
            p_bitmap.recycle();
        }
        return newbmp;
    }

    /**
     * 1024 matches no tier in compressToKb, so the default 1080 by 1920 bounds and 1024 KB target
     * apply.
     */
    public static Bitmap compressForUpload(Bitmap bitmap) {
        return compressToKb(bitmap, 1024);
    }

    /**
     * 根据角度转换bitmap
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap source) {
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Drawable 转换成Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable image) {
        if (image == null) {
            return null;
        }
        int w = image.getIntrinsicWidth();
        int h = image.getIntrinsicHeight();

        // Any drawable that is not fully opaque gets ARGB_8888 so its transparency survives.
        // Opaque ones use the smaller RGB_565.
        Bitmap.Config config = image.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        // Drawables without an intrinsic size report -1, so they are drawn at one pixel per side.
        w = w > 0 ? w : 1;
        h = h > 0 ? h : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);

        Canvas canvas = new Canvas(bitmap);
        // The drawable is drawn to the full bitmap size, and its bounds stay changed after this
        // call.
        image.setBounds(0, 0, w, h);
        image.draw(canvas);
        return bitmap;
    }

    /**
     * An empty array gives null without decoding; a null array throws a NullPointerException on
     * length.
     */
    public static Bitmap decodeByteArray(byte[] data) {
        if (data.length != 0) {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return null;
    }

    /**
     * The bytes are already in the stream when the bitmap is recycled, so recycling after compress
     * is safe for the result; doing it earlier would leave nothing to encode.
     */
    public static byte[] toJpegBytesAndRecycle(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] data = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {

        }
        return data;
    }

}
