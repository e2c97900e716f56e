package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.ColorInt;

public class BitmapUtils {

    /**
     * 在图片上绘制多行文字
     *
     * @return
     */
    public static Bitmap drawMultilineTextToBitmap(Context context,
                                                   int bitmapResId,
                                                   String gText,
                                                   @ColorInt int colorResId,
                                                   float offsetY,
                                                   int sizeDp) {
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        // decodeResource can return null for a resource that cannot be decoded, and the next line
        // would then throw.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, bitmapResId);

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color
        paint.setColor(colorResId);
        // text size in pixels
        paint.setTextSize((int) (sizeDp * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
        // The text is wrapped to the bitmap width minus 16dp, which leaves 8dp on each side.
        int textWidth = canvas.getWidth() - (int) (16 * scale);
        StaticLayout mTextLayout = new StaticLayout(gText, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

        // calculate x and y position where your text will be placed
        float textY = offsetY;
        // Centers the text block horizontally. The integer division drops any odd pixel.
        float textX = ((bitmap.getWidth() - textWidth) / 2);

        // draw text to the Canvas center
        canvas.save();
        canvas.translate(textX, textY);
        mTextLayout.draw(canvas);
        canvas.restore();

        return bitmap;
    }
}
