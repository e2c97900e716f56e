/*
 * Draws a small battery icon on top of whatever image the ImageView shows. All sizes are worked
 * out once from dp values in field initializers. Each constructor then calls initShapes to build
 * the paint, the outline, the cap and the level rectangle. setPower clamps the level, rebuilds the
 * level rectangle and redraws. onDraw paints the outline and cap in white and the level in green
 * or red.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Battery view show battery power
 */
public class BatteryView extends ImageView
{
    private Paint paint;
    private RectF outlineRect, capRect, levelRect;
    private float power = 0;
    private float strokeWidth = 2;
    /**
     * Field initializers run after the ImageView constructor, so getResources is already usable
     * here.
     */
    private float batteryHeight = dpToPx(12);
    private float batteryWidth = dpToPx(26);
    private float capHeight = dpToPx(6), capWidth = dpToPx(3);
    private float padding = 1;

    /**
     * These depend on the fields above, so their declaration order matters.
     */
    private float innerHeight = batteryHeight - strokeWidth - (padding * 2);
    private float innerWidth = batteryWidth - strokeWidth - (padding * 2);


    public float dpToPx(float dp)
    {
        return (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BatteryView(Context context)
    {
        super(context);
        initShapes();
    }

    public BatteryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initShapes();
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initShapes();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.save();
        // Shifting by the stroke width keeps the outline's stroke from being cut off at the view's
        // top and left edges.
        canvas.translate(strokeWidth, strokeWidth);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The outline starts at capWidth and the cap sits to its left, so the battery's terminal
        // points left.
        canvas.drawRoundRect(outlineRect, 2, 2, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(capRect, 2, 2, paint);

        // Because setPower raises any value between 0 and 15 to exactly 15, every low level is
        // drawn red.
        if (power > 15)
            paint.setColor(Color.GREEN);
        else
            paint.setColor(Color.RED);

        paint.setStrokeWidth(1);
        canvas.drawRect(levelRect, paint);
        canvas.restore();

    }

    public void setPower(float power)
    {
        this.power = power;
        // 90 is the full-scale value: above 90 becomes 90, values between 0 and 15 become 15,
        // negatives become 0, and 0 itself stays 0.
        if (this.power > 90) {
            this.power = 90;
        } else if (this.power < 15 && this.power > 0) {
            this.power = 15;
        } else if (this.power < 0) {
            this.power = 0;
        }
        // Only the left edge depends on power, so the level grows from the right side toward the
        // cap. At 90 the offset term is 0, and at 45 the left edge moves in by half of innerWidth.
        levelRect = new RectF(capWidth + (strokeWidth / 2) + padding + (innerWidth * (90 - this.power)) / 90, (strokeWidth / 2) + padding, (batteryWidth) - padding - (strokeWidth / 2), (strokeWidth / 2) + padding + innerHeight);
        invalidate();
    }

    private void initShapes()
    {
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        outlineRect = new RectF(capWidth, 0, batteryWidth, batteryHeight);
        capRect = new RectF(0, (batteryHeight - capHeight) / 2, capWidth, (batteryHeight + capHeight) / 2);
        // Power is 0 here, so the left edge lies past the right edge and no level shows until
        // setPower runs.
        levelRect = new RectF(capWidth + (strokeWidth / 2) + padding + (innerWidth * (90 - this.power)) / 90, (strokeWidth / 2) + padding,
                (batteryWidth) - padding - (strokeWidth / 2), (strokeWidth / 2) + padding + innerHeight);

    }

}
