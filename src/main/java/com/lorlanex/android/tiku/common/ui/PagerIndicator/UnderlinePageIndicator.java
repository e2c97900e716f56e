package com.lorlanex.android.tiku.common.ui.PagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;

/**
 * ViewPager 标签下的下划线，随滑动移动；可设为停止滑动后淡出
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final long FADE_DELAY = 300;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private boolean mFades;
    private int mCurrentPage;
    private float mPositionOffset;

    /**
     * Fading only sets the alpha to 0. The line comes back at full alpha on the next scroll or
     * setFades call.
     */
    private final Runnable mFadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mFades) {
                mPaint.setAlpha(0);
                invalidate();
            }
        }
    };

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(context.getResources().getColor(R.color.primary_blue));
    }

    public void setFades(boolean fades) {
        mFades = fades;
        // Every change of mode shows the line at full alpha again.
        mPaint.setAlpha(255);
        if (fades) {
            postDelayed(mFadeRunnable, FADE_DELAY);
        } else {
            // Drops any fade already scheduled, so the line stays visible.
            removeCallbacks(mFadeRunnable);
            invalidate();
        }
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so it no longer moves this line.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Each page gets an equal share of the inner width. For example, 300px over 3 pages is
        // 100px, and page 1 at offset 0.5 starts at 150px plus left padding.
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float left = getPaddingLeft() + pageWidth * (mCurrentPage + mPositionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        if (mFades) {
            // Each scroll pushes the fade back by another FADE_DELAY.
            removeCallbacks(mFadeRunnable);
            mPaint.setAlpha(255);
            postDelayed(mFadeRunnable, FADE_DELAY);
        }
        invalidate();
        if (mListener != null) {
            // The outside listener is called after this view has updated itself.
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        // The offset is reset so the line snaps onto the selected page.
        mPositionOffset = 0;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
