package com.lorlanex.android.platform.widgets.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.PageIndicator;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;

/**
 * 圆点翻页指示器：每页一个圆点，当前页为实心高亮色；循环 ViewPager 按真实页数显示
 */
public class CirclePageIndicator extends View implements PageIndicator {

    protected final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float radius;
    protected float spacing;
    protected int currentPage;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dp(3);
        spacing = dp(6);
        selectedPaint.setColor(0xFFFFFFFF);
        unselectedPaint.setColor(0x80FFFFFF);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // A LoopPagerAdapter's getCount is not used. The dots follow getRealCount.
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter<?>) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // For example, 4 pages with radius 3 dp and spacing 6 dp give 24 + 18 = 42 dp, plus
        // padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * spacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // With one page or none, no dots are drawn, although onMeasure still reserves the height.
        if (count <= 1) {
            return;
        }
        float contentWidth = count * 2 * radius + (count - 1) * spacing;
        // The row of dots is centered on the full view width, and startX is the center of the
        // first dot.
        float startX = (getWidth() - contentWidth) / 2 + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * (2 * radius + spacing);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Setting the same pager again returns early, so the listener is never added twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        // view must not be null, because it is dereferenced right away.
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int position) {
        setViewPager(view);
        setCurrentItem(position);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        // Stored exactly as given, not mapped through a LoopPagerAdapter.
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // The page count may have changed, so the view both re-measures and redraws.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 循环 ViewPager 的 getCurrentItem 返回真实位置
        currentPage = viewPager != null ? viewPager.getCurrentItem() : position;
        invalidate();
        if (listener != null) {
            // The forwarded listener receives the raw position, not currentPage.
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
