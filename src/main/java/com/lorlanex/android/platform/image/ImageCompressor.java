/*
 * Decodes an image file into a smaller Bitmap and can re-encode it at a chosen quality. Settings
 * are held on the instance and set through create() and chained setters. decodeScaled reads the
 * source bounds into srcWidth/srcHeight, derives the target size with computeWidth/computeHeight
 * under compressMode, decodes with a power-of-two inSampleSize from calculateInSampleSize, then
 * draws the result onto a bitmap of exactly that size and rotates it by
 * ImageUtil.readPictureDegree. compressToBitmap adds an encode/decode round trip at format and
 * quality, and compressImage picks limits and quality from the file size before calling it.
 * compressImage overwrites the instance settings, and they persist for later calls.
 */
package com.lorlanex.android.platform.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lorlanex.android.platform.utils.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageCompressor {

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static ImageCompressor create() {
        return new ImageCompressor();
    }

    /**
     * Both limits default to 0, so set them before decodeScaled or compressToBitmap. Every size
     * branch and the maxRatio division read them.
     */
    private float maxWidth;
    private float maxHeight;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    /**
     * Passed to Bitmap.compress, which takes 0 to 100. Only compressToBitmap uses it.
     */
    private int quality = 100;

    /**
     * When null, decodeScaled uses ARGB_8888 for the target bitmap.
     */
    private Bitmap.Config config;


    /**
     * 原图宽高
     */
    protected int srcWidth;
    /**
     * Filled by decodeScaled or readImageSize; computeWidth and computeHeight read them, so one of
     * those must run first.
     */
    protected int srcHeight;

    private ImageCompressor() {
    }

    /**
     * 根据宽度还是高度确定压缩后的尺寸：
     * 0：等比缩放到最大宽高以内；1：等比缩放到覆盖最大宽高；
     * 2：宽度取最大宽度，高度按比例；3：高度取最大高度，宽度按比例
     */
    private int compressMode = 0;

    public void setCompressMode(int compressMode) {
        this.compressMode = compressMode;
    }

    /**
     * imgRatio is source width/height and maxRatio is maxWidth/maxHeight. In mode 0, an image
     * already within both limits keeps its size. A relatively narrower image is bound by height,
     * and any other is bound by width. Example: 4000x3000 into 2000x2000 gives ratio 1.33 > 1, so
     * the width is 2000. The (int) casts truncate.
     */
    protected int computeWidth(float imgRatio, float maxRatio) {
        float size;
        switch (this.compressMode) {
            case 0:
                if (this.srcHeight <= this.maxHeight && this.srcWidth <= this.maxWidth) {
                    return this.srcWidth;
                } else if (imgRatio < maxRatio) {
                    size = this.maxHeight / this.srcHeight * this.srcWidth;
                    return (int) size;
                } else if (imgRatio > maxRatio) {
                    size = this.maxWidth;
                    return (int) size;
                } else {
                    size = this.maxWidth;
                    return (int) size;
                }
            // Mode 1 scales so that both limits are covered. Example: 3000x4000 into 2000x2000
            // gives ratio 0.75 < 1, so the width is 2000 and computeHeight gives 2666.
            case 1:
                if (this.srcHeight > this.maxHeight || this.srcWidth > this.maxWidth) {
                    if (imgRatio < maxRatio) {
                        size = this.maxWidth;
                        return (int) size;
                    } else if (imgRatio <= maxRatio) {
                        return (int) this.maxWidth;
                    } else {
                        size = this.maxHeight / this.srcHeight * this.srcWidth;
                        return (int) size;
                    }
                }
                return this.srcWidth;
            case 2:
                size = this.maxWidth;
                return (int) size;
            // Mode 3 fixes the height and scales the width: 4000x3000 with maxHeight 1500 gives
            // 2000.
            case 3:
                size = this.srcWidth * this.maxHeight / this.srcHeight;
                return (int) size;
        }
        // Any compressMode other than 0 to 3 uses maxWidth as is.
        return (int) this.maxWidth;
    }

    /**
     * Mirrors computeWidth branch for branch, so the two results keep the source aspect ratio
     * (apart from truncation) in modes 0, 1, 2 and 3. Example: in mode 0, 4000x3000 into 2000x2000
     * gives 2000/4000*3000 = 1500.
     */
    protected int computeHeight(float imgRatio, float maxRatio) {
        switch (this.compressMode) {
            case 0:
                if (this.srcHeight <= this.maxHeight && this.srcWidth <= this.maxWidth) {
                    return this.srcHeight;
                } else if (imgRatio < maxRatio) {
                    return (int) this.maxHeight;
                } else {
                    // Only the equal-ratio case passes this test here, because the smaller case
                    // was handled above.
                    if (imgRatio <= maxRatio) {
                        return (int) this.maxHeight;
                    }
                    return (int) ((this.maxWidth / ((float) this.srcWidth)) * ((float) this.srcHeight));
                }
            case 1:
                if (this.srcHeight > this.maxHeight || this.srcWidth > this.maxWidth) {
                    if (imgRatio < maxRatio) {
                        return (int) ((this.maxWidth / ((float) this.srcWidth)) * ((float) this.srcHeight));
                    } else if (imgRatio <= maxRatio) {
                        return (int) this.maxHeight;
                    } else {
                        return (int) this.maxHeight;
                    }
                }
                return this.srcHeight;
            case 2:
                return (int) (((float) this.srcHeight) * (this.maxWidth / ((float) this.srcWidth)));
            case 3:
                return (int) this.maxHeight;
        }
        return (int) this.maxHeight;
    }

    /**
     * Doubles the sample size while half the source, divided by it, still reaches both requested
     * sizes, so the decoded image is never smaller than requested. Example: 4000x3000 requested as
     * 1000x750 gives halves of 2000x1500. The size goes 1, then 2 (1000>=1000, 750>=750), then 4,
     * which stops the loop, so it decodes at 1000x750. The result is always a power of two, at
     * least 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = 1;
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 根据配置好的参数生成新的Bitmap，并按图片角度旋转
     * compressToBitmap依赖于本方法
     *
     * @param filePath 文件路径
     * @return 压缩后的图片Bitmap
     */
    public Bitmap decodeScaled(String filePath) {
        File imageFile = new File(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 设置了此属性一定要记得将值设置为false
        options.inSampleSize = 1;
        // A bounds-only decode fills outWidth/outHeight without allocating pixels.
        BitmapFactory.decodeFile(filePath, options);

        // Decode bounds of input image
        srcWidth = options.outWidth;//获取图片的宽度
        srcHeight = options.outHeight;//获取图片的高度
        float imgRatio = (float) srcWidth / (float) srcHeight;
        float maxRatio = maxWidth / maxHeight;

        int newWidth = computeWidth(imgRatio, maxRatio);
        int newHeight = computeHeight(imgRatio, maxRatio);

        // When no resizing is needed, the full decode is returned directly and skips the canvas
        // and rotation steps below.
        if (srcWidth == newWidth && srcHeight == newHeight) {
            return BitmapFactory.decodeFile(filePath);
        }

        // Uses the original bounds still held in options. inJustDecodeBounds must then be false,
        // or the next decode returns no pixels.
        options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 16 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[16 * 1024];

        Bitmap scaledBitmap;

        // Comes out about the source size divided by inSampleSize, which is at least newWidth x
        // newHeight.
        Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);// 加载缩放及采样后的图片

        Bitmap.Config config = this.config;// 创建一个bitmap
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, config);

        float middleX = newWidth / 2.0f, middleY = newHeight / 2.0f;
        if (bmp != null && scaledBitmap != null) {

            // The scale factors map the subsampled bitmap onto the target. Drawing it centered on
            // the middle point and scaling about that same point stretches it to fill the whole
            // target, from 0 to newWidth. Example: a 2000x1500 bmp to a 2000x1500 target scales by
            // 1.
            float scaleX = (float) newWidth / bmp.getWidth(), scaleY = (float) newHeight / bmp.getHeight();
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(scaleX, scaleY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            // A non-zero degree replaces the result with the rotated copy of scaledBitmap.
            if (ImageUtil.readPictureDegree(filePath) != 0) {
                bmp =ImageUtil.rotateBitmap(scaledBitmap,ImageUtil.readPictureDegree(filePath));
            }else {
                bmp = scaledBitmap;
            }
        } else {
            // A null return makes compressToBitmap fall back to a plain full decode.
            return null;
        }


        return bmp;
    }

    /**
     * 设置压缩图片的最大高度
     *
     * @param maxHeight 最大高度
     * @return 当前实例
     */
    public ImageCompressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * 设置压缩图片的最大宽度
     *
     * @param maxWidth 最大宽度
     * @return 当前实例
     */
    public ImageCompressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /**
     * 设置生成的新图片的格式
     *
     * @param format 新图片的格式
     * @return 当前实例
     */
    public ImageCompressor setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }


    /**
     * 同步通过局部压缩的方式将图片文件转换成Bitmap小图
     *
     * @param imagePath 图片路径
     * @return 转换成Bitmap小图
     */
    public Bitmap compressToBitmap(String imagePath) {
        Bitmap bmp = decodeScaled(imagePath);

        // When the scaled decode fails, decodes the file at full size; null only if that fails
        // too.
        if (null == bmp) {
            bmp = BitmapFactory.decodeFile(imagePath);
            if (null == bmp) {
                return null;
            }
        }

        // Compress by quality
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(format, quality, stream);
        byte[] byteArray = stream.toByteArray();

        bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        return bmp;
    }

    /**
     * 设置图片压缩质量
     *
     * @param quality 质量
     * @return 当前实例
     */
    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * 设置位图配置
     *
     * @param config 位图配置
     * @return 当前实例
     */
    public ImageCompressor setConfig(Bitmap.Config config) {
        this.config = config;
        return this;
    }


    public Bitmap compressImage(String filePath) throws IOException {
        Bitmap bm;
        File file = new File(filePath);
        // A missing file gives null without any decoding.
        if (!file.exists()) {
            return null;
        }
        // Files under 1,048,576 bytes are decoded at full size, with no scaling or rotation.
        if (file.length() < 1024 * 1024) {
            return BitmapFactory.decodeFile(filePath);
        } else {

            // These assignments overwrite any values set through the setters.
            maxHeight = 2000f;
            maxWidth = 2000f;
            // Above 4 MiB uses quality 50, and anything else above 1 MiB uses 60.
            if (file.length() > 4 * 1024 * 1024) {//大于4M
                quality = 50;
            } else if (file.length() > 1024 * 1024) {//1M-4M
                quality = 60;
            } else {//恰好1M
                // Reached only when the length is exactly 1,048,576 bytes, because smaller files
                // returned above.
                quality = 70;
            }
            // Mode 0 fits inside 2000x2000: a 5 MB 4000x3000 photo becomes 2000x1500 at quality
            // 50.
            compressMode = 0;
            bm = compressToBitmap(filePath);
        }
        return bm;
    }


    /**
     * Fills srcWidth/srcHeight from the header only, like the first step of decodeScaled, without
     * decoding any pixels.
     */
    protected void readImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 设置了此属性一定要记得将值设置为false
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Decode bounds of input image
        srcWidth = options.outWidth;//获取图片的宽度
        srcHeight = options.outHeight;//获取图片的高度
    }


}
