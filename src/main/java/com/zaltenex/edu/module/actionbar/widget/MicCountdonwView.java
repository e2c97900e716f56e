/*
 * Draws a translucent rounded rectangle that shrinks to a given icon size and then fades a bitmap
 * in over it. start computes per-step shrink amounts and launches a background thread that
 * advances step about every 10 ms and requests redraws; onDraw turns step into geometry. When step
 * passes 60 the thread stops and sends message 3 to the supplied handler. start with a zero width
 * instead resets step and asks for a fresh measurement on the next draw.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zaltenex.edu.R;

public class MicCountdonwView extends View {
    private Paint paint;
    private float stepX;
    private float stepY;
    private boolean running;
    private float maxX;
    private float maxY;
    private int step;
    private Rect srcRect;
    private Rect dstRect;
    private Handler handler;
    private Bitmap bitmap;

    private boolean sizePending;

    public MicCountdonwView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(145);
        if (sizePending) {
            // The 60 px inset leaves a 30 px margin per side, which the +30 offsets below restore.
            maxX = getWidth() - 60;
            maxY = getHeight() - 60;
            sizePending = false;
        }

        // Steps 1 to 29 shrink each side by stepX and stepY; since stepX is (maxX - iconEndWidth)
        // / 60, the width reaches the end size at step 30. Example: width 360 gives maxX 300, end
        // width 80 gives stepX about 3.67, and step 30 spans 140 to 220, centred on 180.
        if (step <= 29) {
            paint.setShadowLayer(30, 0, 0, Color.DKGRAY);
            float m_left = stepX * step + 30;
            float m_top = stepY * step + 30;
            float m_right = maxX - step * stepX + 30;
            float m_bottom = maxY - step * stepY + 30;
            RectF rectf1 = new RectF(m_left, m_top, m_right, m_bottom);// 设置个新的长方形
            canvas.drawRoundRect(rectf1, 42, 42, paint);
        } else {
            // From step 30 the rectangle stays fixed while its alpha falls from 125 to 35 at step
            // 60 and the bitmap's rises from 7 to 247.
            paint.setAlpha(215 - step * 3);
            float m_left = stepX * 30 + 30;
            float m_top = stepY * 30 + 30;
            float m_right = maxX - stepX * 30 + 30;
            float m_bottom = maxY - stepY * 30 + 30;
            RectF rectf1 = new RectF(m_left, m_top, m_right, m_bottom);// 设置个新的长方形
            canvas.drawRoundRect(rectf1, 84, 84, paint);
            paint.setShadowLayer(0, 0, 0, Color.WHITE);
            paint.setAlpha((step - 30) * 8 + 7);

            if (srcRect == null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                srcRect = new Rect(0, 0, w, h);
            }

            // The bitmap extends 15 px beyond the fixed rectangle on each side.
            dstRect = new Rect((int) (stepX * 30 + 15),
                (int) (stepY * 30 + 15),
                (int) (maxX - stepX * 30 + 45),
                (int) (maxY - stepY * 30 + 45));
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        }
    }

    public MicCountdonwView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.lc_backgroundcolor));
        paint.setAlpha(145);
        paint.setAntiAlias(true);
        sizePending = true;
        stepX = 0;
        stepY = 0;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            step = 1;
            while (running) {
                try {
                    postInvalidate(); // 重绘
                    step++;  // 改变绘制对象的位置坐标
                    // After about 60 passes, roughly 600 ms of sleeps, the loop ends and message 3
                    // starts CountdownAnimation's move.
                    if(step > 60) {
                        running = false;
                        handler.sendEmptyMessage(3);
                    }
                    Thread.sleep(10);
                } catch (Exception e) {
                    Log.v("MyRunnable", "MyRunnable error");
                }
            }
        }
    }

    public void start(float iconEndWidth, float iconEndHeight, Handler handler, Bitmap bitmap) {
        if (iconEndWidth == 0) {
            sizePending = true;
            step = 1;
            invalidate();
            return;
        }

        this.handler = handler;
        MyRunnable mr = new MyRunnable();
        this.bitmap = bitmap;
        running = true;
        // maxX and maxY come from the last draw that had sizePending set, so they reflect the view
        // size at that time.
        stepX = (maxX - iconEndWidth) / 60;
        stepY = (maxY - iconEndHeight) / 60;
        new Thread(mr).start();
    }
}
