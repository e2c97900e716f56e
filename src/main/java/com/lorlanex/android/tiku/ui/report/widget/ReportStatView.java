/*
 * Draws a semicircular gauge that shows progress out of max as a filled sector and a pointer
 * across the upper half of a fixed 88dp circle. Colours, max and progress come from ReportStatView
 * XML attributes in initAttributes, and setMax or setProgress change them later and request a
 * redraw. onDraw paints in a fixed order so later layers cover earlier ones: background circle,
 * progress sector, outer ring arc, shadowed white centre circle, 21 ticks, then the pointer. Sizes
 * are dp constants converted by dpToPx around the view's centre, not scaled to the view, and the
 * ticks reach 101dp out.
 */
package com.lorlanex.android.tiku.ui.report.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.platform.widgets.BaseCustomView;

/**
 * 模拟速度表
 */

public class ReportStatView extends BaseCustomView {

    /**
     * Defaults kept when the matching XML attribute is absent; initAttributes passes the same
     * values as fallbacks.
     */
    private int backgroundColor = 0xFFEFFBFF;
    private int ringColor = 0xFF5192F2;
    private int progressColor = 0xFFDAEDFF;

    //默认指针的最大速度值
    private int max = 100;
    //默认指针的当前速度值
    private int progress = 50;

    //中心圆阴影的颜色
    private int shadowColor = 0xFFD1E7FF;
    /**
     * One Paint shared by every drawing step; each step sets the colour, style, stroke and shadow
     * it needs, and settings left over, such as the round cap, carry into later steps and later
     * draws.
     */
    private Paint paint;

    /**
     * Scratch buffers reused for drawPoints and arc bounds, so onDraw allocates no new objects.
     */
    private final float points[] = new float[2];
    private final RectF rect = new RectF();

    public ReportStatView (Context context) {
        this (context, null);
    }

    public ReportStatView (Context context, @Nullable AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public ReportStatView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        initAttributes (context, attrs);
    }

    public ReportStatView (Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super (context, attrs, defStyleAttr, defStyleRes);
        initAttributes (context, attrs);
    }

    private void initAttributes (Context context, @Nullable AttributeSet attrs) {
        // Only attributes actually present appear in getIndexCount, so every other field keeps its
        // default above.
        TypedArray typedArray = context.obtainStyledAttributes (attrs, R.styleable.ReportStatView);
        for (int i = 0; i < typedArray.getIndexCount (); i++) {
            int attr = typedArray.getIndex (i);
            // indices follow the attribute order of R.styleable.ReportStatView
            switch (attr) {
                case 0:
                    backgroundColor = typedArray.getColor (attr, 0xFFEFFBFF);
                    break;
                case 1:
                    max = typedArray.getInt (attr, 100);
                    break;
                case 2:
                    progress = typedArray.getInt (attr, 50);
                    // Clamped against max as it stands when this index is read.
                    if (progress > max) {
                        progress = max;
                    }
                    break;
                case 3:
                    ringColor = typedArray.getColor (attr, 0xFF5192F2);
                    break;
                case 4:
                    progressColor = typedArray.getColor (attr, 0xFFDAEDFF);
                    break;
                case 5:
                    shadowColor = typedArray.getColor (attr, 0xFFD1E7FF);
                    break;
                default:
                    // An index outside the six handled cases aborts construction with an
                    // exception.
                    throw new IllegalStateException ("Unexpected value: " + attr);
            }
        }
        typedArray.recycle ();
        paint = new Paint ();
        paint.setAntiAlias (true);
    }

    public int getMax () {
        return max;
    }

    public int getProgress () {
        return progress;
    }

    /**
     * 核心绘制部分
     */
    @Override
    protected void onDraw (Canvas canvas) {
        super.onDraw (canvas);

        int centerX = getWidth () / 2;//圆心横坐标
        int centerY = getHeight () / 2; //圆心纵坐标

        //-------------------绘制背景圆-----------------------------
        paint.setColor (backgroundColor);
        canvas.drawCircle (centerX, centerY, dpToPx (getContext (), 88), paint);
        // The dial is a fixed 88dp radius circle, so its bounds start at left and top.
        float left = centerX - dpToPx (getContext (), 88);
        float top = centerY - dpToPx (getContext (), 88);

        //----------画分值程度------------------------
        paint.setColor (progressColor);
        // Sweep in degrees: progress 50 of max 100 gives 90, so the sector starts at 180 (pointing
        // left) and runs clockwise to straight up.
        float angle = (progress * 180.0f) / max;
        if (angle > 0) {
            rect.set (left, top,
                    left + dpToPx (getContext (), 176),
                    top + dpToPx (getContext (), 176));
            canvas.drawArc (rect, 180, angle, true, paint);
        } else {
            // With nothing to fill, a 1dp line from the centre to the left edge marks the zero
            // position instead.
            paint.setColor (progressColor);
            paint.setStrokeWidth (dpToPx (getContext (), 1));
            canvas.drawLine (centerX, centerY, left, centerY, paint);
        }

        //----------画外层圆环------------------------
        paint.setColor (ringColor);
        paint.setStrokeCap (Paint.Cap.ROUND);
        float stroke = dpToPx (getContext (), 7);
        paint.setStrokeWidth (stroke);
        paint.setStyle (Paint.Style.STROKE);
        // The ring's bounds grow by half the stroke so its inner edge lies on the 88dp circle; a
        // 7dp stroke is centred 3.5dp outside it.
        rect.set (left - stroke / 2,
                top - stroke / 2,
                left + dpToPx (getContext (), 176) + stroke / 2,
                top + dpToPx (getContext (), 176) + stroke / 2);
        // Only the upper half is stroked, 180 degrees starting from the left.
        canvas.drawArc (rect, 180, 180, false, paint);

        //----------画中心圆-------------------------
        paint.setStyle (Paint.Style.FILL);
        // The shadow applies to this fill only and is cleared right after, so later shapes draw
        // without it.
        paint.setShadowLayer (45, 5, 20, shadowColor);
        paint.setColor (0xFFFFFFFF);
        canvas.drawCircle (centerX, centerY, dpToPx (getContext (), 52), paint);
        paint.clearShadowLayer ();

        //----------画刻度------------------------------
        canvas.save ();
        canvas.translate (centerX, centerY);
        // Pre-rotating by 9 cancels the first -9 in the loop, so tick 0 sits at 0 degrees
        // (pointing right) and tick 20 at -180 (pointing left), 9 degrees apart across the upper
        // half.
        canvas.rotate (9);
        points[0] = dpToPx (getContext (), 99);
        points[1] = 0;
        for (int i = 0; i < 21; i++) {
            canvas.rotate (-9);
            // Every fifth tick (0, 45, 90, 135 and 180 degrees) is a small rounded bar from 97dp
            // to 101dp; the rest are 2dp dots at 99dp.
            if (i % 5 == 0) {
                paint.setColor (0xFFD7D7D7);
                paint.setStrokeWidth (0);
                rect.set (dpToPx (getContext (), 97),
                        dpToPx (getContext (), 1),
                        dpToPx (getContext (), 101),
                        dpToPx (getContext (), -1));
                canvas.drawRoundRect (rect, 2, 2, paint);
            } else {
                paint.setColor (0xFFF2EFEF);
                paint.setStrokeWidth (dpToPx (getContext (), 2));
                canvas.drawPoints (points, paint);
            }

        }

        //-----------画指针-------------------------------
        canvas.rotate ((progress * 180.0f) / max);
        paint.setColor (0xFFFFFFFF);
        paint.setShadowLayer (dpToPx (getContext (), 5), -5, 0, ringColor);
        paint.setStrokeWidth (dpToPx (getContext (), 10));
        // The pointer is a knob at 70dp: first a 10dp white dot with a ring-coloured shadow, then
        // a 6dp ring-coloured dot on top, both drawn round because of the round stroke cap set
        // earlier.
        points[0] = dpToPx (getContext (), 70);
        canvas.drawPoints (points, paint);
        paint.clearShadowLayer ();
        paint.setColor (ringColor);
        paint.setStrokeWidth (dpToPx (getContext (), 6));
        canvas.drawPoints (points, paint);

        // Undoes the translate and every rotation, returning the canvas to its state at save.
        canvas.restore ();
    }

    /**
     * 设置最大值
     */
    public void setMax (int max) {
        // Zero would make onDraw divide by zero in its angle, so it falls back to the default 100;
        // other values, negatives included, are stored as given.
        if (max == 0) {
            this.max = 100;
        } else {
            this.max = max;
        }
        invalidate ();
    }

    /**
     * 设置当前速度给控件
     */
    public void setProgress (int progress) {
        // Stored without clamping; onDraw recomputes both angles from it on the redraw that
        // invalidate requests.
        this.progress = progress;
        invalidate ();
    }

    /**
     * dp转换为px
     */
    private static float dpToPx (Context context, float dp) {
        // Scales by screen density, so 88dp at density 2.0 becomes 176px.
        return (TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources ().getDisplayMetrics ()));
    }
}
