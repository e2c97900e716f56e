package com.ixlelor.cropview.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

/**
 * 图片裁剪视图：按EXIF方向显示图片，裁剪框为图片居中的最大正方形
 */
public class CropView extends ImageView {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private RotatedBitmap rotatedBitmap;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // The frame line is 2 dp, converted to pixels with the screen density.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // An ARGB value: semi-transparent black that dims everything outside the frame.
        maskPaint.setColor(0x99000000);
    }

    /**
     * 开始加载图片：loadBitmap(uri).prepare().load(context)，应在后台线程执行
     */
    public Loader loadBitmap(Uri uri) {
        return new Loader(uri);
    }

    /**
     * 在主线程设置要裁剪的图片
     */
    public void setImageRotateBitmap(RotatedBitmap bitmap) {
        this.rotatedBitmap = bitmap;
        // The view shows the upright copy, so the drawn frame matches the square that getOutput
        // crops.
        setImageBitmap(bitmap == null ? null : toUpright(bitmap));
    }

    /**
     * @return 裁剪结果（摆正后图片的居中正方形），无图片时为null
     */
    public Bitmap getOutput() {
        // Read once into a local, so the null check and the crop use the same bitmap.
        RotatedBitmap source = rotatedBitmap;
        if (source == null || source.getBitmap() == null) {
            return null;
        }
        Bitmap upright = toUpright(source);
        // Example: a 4000x3000 upright image gives side 3000, left 500 and top 0.
        int side = Math.min(upright.getWidth(), upright.getHeight());
        int left = (upright.getWidth() - side) / 2;
        int top = (upright.getHeight() - side) / 2;
        return Bitmap.createBitmap(upright, left, top, side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = getFrameRect();
        if (frame == null) {
            return;
        }
        // Four rectangles cover the areas above, below, left and right of the frame, so the mask
        // never covers the square itself.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    /**
     * 裁剪框在视图中的位置
     */
    private RectF getFrameRect() {
        if (getDrawable() == null) {
            return null;
        }
        RectF image = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        // Maps the intrinsic size through the FIT_CENTER matrix into view coordinates. That matrix
        // leaves out padding, hence the offset on the next line.
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        // Uses the same centred-square rule as getOutput, so what is shown is what gets cropped.
        float side = Math.min(image.width(), image.height());
        float left = image.centerX() - side / 2;
        float top = image.centerY() - side / 2;
        return new RectF(left, top, left + side, top + side);
    }

    private static Bitmap toUpright(RotatedBitmap source) {
        Bitmap bitmap = source.getBitmap();
        // With rotation 0 this returns the source bitmap itself, not a copy.
        if (source.getRotation() == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(source.getRotation());
        // Each call with a rotation makes a new bitmap; filter true smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 读取图片：先取采样率和EXIF方向，再解码
     */
    public class Loader {
        private final Uri uri;
        private int sampleSize = 1;
        private int rotation = 0;

        Loader(Uri uri) {
            this.uri = uri;
        }

        public Loader prepare() {
            try {
                // Any failure while reading the size or EXIF falls back to full size and no
                // rotation; decoding still goes ahead.
                sampleSize = CropImageUtils.getSampleSize(getContext(), uri);
                File file = CropImageUtils.getFileFromUri(getContext(), uri);
                // Without a file, EXIF cannot be read and the image is treated as upright.
                rotation = file == null ? 0 : CropImageUtils.getExifRotation(file);
            } catch (Exception e) {
                sampleSize = 1;
                rotation = 0;
            }
            return this;
        }

        /**
         * @return 读取失败时为null
         */
        public RotatedBitmap load(Context context) {
            InputStream input = null;
            try {
                input = context.getContentResolver().openInputStream(uri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
                return bitmap == null ? null : new RotatedBitmap(bitmap, rotation);
            } catch (Exception | OutOfMemoryError e) {
                return null;
            } finally {
                // input is still null here if opening the stream failed.
                CropImageUtils.closeQuietly(input);
            }
        }
    }
}
