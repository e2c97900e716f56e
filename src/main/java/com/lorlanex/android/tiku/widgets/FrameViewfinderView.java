package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Scanner view finder: dims everything outside the framing rect and draws the frame edge bitmap
 * over the rect.
 */
public class FrameViewfinderView extends ViewfinderView {

    private Bitmap frameEdge;
    private final Rect src = new Rect();

    public FrameViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameEdge(Bitmap frameEdge) {
        this.frameEdge = frameEdge;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // refreshSizes updates framingRect; while it or the frame bitmap is missing, the stock
        // drawing is used.
        refreshSizes();
        if (framingRect == null || frameEdge == null) {
            super.onDraw(canvas);
            return;
        }
        Rect frame = framingRect;
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands cover everything outside the frame: above, left, right, below. The +1 keeps
        // the frame's edge pixels clear, e.g. frame right 500 starts the right band at 501.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        // The whole bitmap is stretched onto the frame rect.
        src.set(0, 0, frameEdge.getWidth(), frameEdge.getHeight());
        canvas.drawBitmap(frameEdge, src, frame, null);
        // With a result shown the view is static; otherwise only the frame area is redrawn after
        // ANIMATION_DELAY.
        if (resultBitmap != null) {
            paint.setAlpha(CURRENT_POINT_OPACITY);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
