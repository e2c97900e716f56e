package com.lorlanex.android.tiku.common.ui.CircleIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 下方的圆点指示器：每页一个点，当前页实心高亮
 */
public class CircleIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mMargin;
    private int mCount;
    private int mSelected;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mMargin = 8 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        // The page count is read once, so later changes to the adapter are not shown.
        mCount = viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        mSelected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelected = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for zero or one page.
        if (mCount <= 1) {
            return;
        }
        // Total width of the row. For example, 3 pages with radius 3dp and margin 8dp give 3*6 +
        // 2*8 = 34dp, and the first centre is at (width - 34dp) / 2 + 3dp.
        float total = mCount * 2 * mRadius + (mCount - 1) * mMargin;
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            // Unselected dots are white at alpha 0x80, about half opacity.
            mPaint.setColor(i == mSelected ? Color.WHITE : Color.argb(0x80, 0xff, 0xff, 0xff));
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mMargin;
        }
    }
}
