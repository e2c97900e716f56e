package com.zaltenex.ghost.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * An icon that fills from the bottom with a translucent wave by its level (0..10000), e.g. a
 * microphone showing the input volume. stop freezes the wave.
 */
public class WaveDrawable extends Drawable {

    private final Drawable icon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running = true;

    public WaveDrawable(Context context, int iconResId) {
        icon = ContextCompat.getDrawable(context, iconResId);
        // ARGB with alpha 0x80, about half opaque, so the icon shows through the fill.
        paint.setColor(0x8031B066);
    }

    public void stop() {
        running = false;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (icon != null) {
            icon.setBounds(bounds);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        if (running) {
            invalidateSelf();
        }
        // After stop this returns false and asks for no redraw, so the fill stays at the last
        // drawn level.
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 reports no intrinsic size, so the drawable takes whatever bounds it is given.
        return icon == null ? -1 : icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon == null ? -1 : icon.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (icon != null) {
            icon.draw(canvas);
        }
        Rect bounds = getBounds();
        // Level 0..10000 sets the fill height. Level 5000 on bounds 100 px tall gives top = bottom
        // - 50, so the lower half is covered, drawn over the icon.
        float top = bounds.bottom - bounds.height() * (getLevel() / 10000f);
        canvas.drawRect(bounds.left, top, bounds.right, bounds.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
