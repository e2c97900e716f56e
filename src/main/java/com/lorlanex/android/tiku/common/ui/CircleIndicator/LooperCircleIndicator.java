/*
 * Draws a row of dots for a LoopViewPager plus one highlighted dot that follows the current page.
 * Size, spacing, colours, gravity and mode come from XML attributes or defaults at construction.
 * setViewPager builds one dot per real adapter page and the moving dot, then installs a page
 * listener. Each page event goes through trigger, which stores the position and offset and
 * requests layout and redraw. onLayout places the dots from those stored values, and onDraw paints
 * them into an offscreen layer so the moving dot's blend mode acts on them. Nothing is positioned
 * or drawn until setViewPager has run.
 */
package com.lorlanex.android.tiku.common.ui.CircleIndicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.LoopPagerAdapter;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;
import com.lorlanex.android.tiku.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环 ViewPager 的圆点指示器，支持 INSIDE、OUTSIDE、SOLO 三种模式
 */

public class LooperCircleIndicator extends View {

    /**
     * When the attribute is absent, getDimensionPixelSize returns the default unchanged, so radius
     * 10 and margin 40 are used as raw pixels, not dp.
     */
    private final int DEFAULT_INDICATOR_RADIUS = 10;
    private final int DEFAULT_INDICATOR_MARGIN = 40;
    private final int DEFAULT_INDICATOR_BACKGROUND = 0xff0000ff;
    private final int DEFAULT_INDICATOR_SELECTED_BACKGROUND = 0xffff0000;
    /**
     * Gravity and mode defaults are kept as ordinals so they can serve as getInt defaults and
     * index back into values(): CENTER is 1 and SOLO is 2.
     */
    private final int DEFAULT_INDICATOR_LAYOUT_GRAVITY = Gravity.CENTER.ordinal();
    private final int DEFAULT_INDICATOR_MODE = Mode.SOLO.ordinal();

    /**
     * 触发时记录滑动状态，在onLayout中重新排布时使用
     */
    private int mCurItemPosition;
    /**
     * Written by trigger and read by onLayout. The position indexes tabItems, and the offset is
     * the fraction of the way toward the next dot.
     */
    private float mCurItemPositionOffset;

    /*
     * 代表viewPager
     */
    private LoopViewPager viewPager;

    /*
     * 组成指示条的圆
     */
    private List<ShapeHolder> tabItems;

    /**
     * Stays null until setViewPager, which lets onLayout and onDraw skip it safely before then.
     */
    private ShapeHolder movingItem;

    /* -------------------指示器属性-------------------*/
    private float mIndicatorRadius;
    /**
     * Each dot takes up 2*radius + margin. With radius 10 and margin 40, successive dots start 60
     * px apart.
     */
    private float mIndicatorMargin;
    private int mIndicatorBackground;
    private int mIndicatorSelectedBackground;
    private Gravity mIndicatorLayoutGravity;
    private Mode mIndicatorMode;


    public LooperCircleIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public LooperCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LooperCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * The paint colour and blend mode are fixed here. A later change to the selected colour or the
     * mode only shows after another setViewPager.
     */
    private void createMovingItem() {
        OvalShape movingOval = new OvalShape();
        ShapeDrawable movingDrawable = new ShapeDrawable(movingOval);
        movingItem = new ShapeHolder(movingDrawable);
        Paint movingPaint = movingDrawable.getPaint();
        movingPaint.setColor(mIndicatorSelectedBackground);
        movingPaint.setAntiAlias(true);
        switch (mIndicatorMode) {
            case INSIDE:
                // SRC_ATOP 只在与下层重叠的区域画出上层图形
                movingPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                break;
            case OUTSIDE:
                // 圆点, SRC_OVER 画上层图形出来，重叠区域画上层颜色
                movingPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                break;
            case SOLO:
                // 圆点， SRC 显示上层绘制图片
                movingPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                break;
        }

        movingItem.setPaint(movingPaint);
    }


    /**
     * Clears earlier dots first, so repeated setViewPager calls don't add to the row. The adapter
     * must be a non-null LoopPagerAdapter, or the cast or getRealCount throws.
     */
    private void createTabItems() {
        tabItems.clear();
        LoopPagerAdapter adapter = (LoopPagerAdapter) viewPager.getAdapter();
        for (int i = 0; i < adapter.getRealCount(); i++) {
            OvalShape moveOval = new OvalShape();
            ShapeDrawable movingDrawable = new ShapeDrawable(moveOval);
            ShapeHolder movingItem = new ShapeHolder(movingDrawable);
            Paint movingPaint = movingDrawable.getPaint();
            movingPaint.setColor(mIndicatorBackground);
            movingPaint.setAntiAlias(true);
            movingItem.setPaint(movingPaint);
            tabItems.add(movingItem);
        }
    }

    private void handleTypedArray(Context context, AttributeSet attrs) {
        // With no attrs nothing is read, so radius, margin, colours, gravity and mode take the
        // DEFAULT_ values until the setters assign them.
        if (attrs == null) {
            mIndicatorRadius = DEFAULT_INDICATOR_RADIUS;
            mIndicatorMargin = DEFAULT_INDICATOR_MARGIN;
            mIndicatorBackground = DEFAULT_INDICATOR_BACKGROUND;
            mIndicatorSelectedBackground = DEFAULT_INDICATOR_SELECTED_BACKGROUND;
            mIndicatorLayoutGravity = Gravity.values()[DEFAULT_INDICATOR_LAYOUT_GRAVITY];
            mIndicatorMode = Mode.values()[DEFAULT_INDICATOR_MODE];
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        mIndicatorRadius = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_radius, DEFAULT_INDICATOR_RADIUS);
        mIndicatorMargin = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, DEFAULT_INDICATOR_MARGIN);
        mIndicatorBackground = typedArray.getColor(R.styleable.CircleIndicator_ci_background_color, DEFAULT_INDICATOR_BACKGROUND);
        mIndicatorSelectedBackground = typedArray.getColor(R.styleable.CircleIndicator_ci_selected_background_color, DEFAULT_INDICATOR_SELECTED_BACKGROUND);
        // The stored int is used directly as an index into values(), so 0 means LEFT, 1 CENTER and
        // 2 RIGHT. Any other value throws ArrayIndexOutOfBoundsException; the same holds for mode
        // below.
        int layoutGravity = typedArray.getInt(R.styleable.CircleIndicator_ci_layout_gravity, DEFAULT_INDICATOR_LAYOUT_GRAVITY);
        mIndicatorLayoutGravity = Gravity.values()[layoutGravity];
        int indicatorMode = typedArray.getInt(R.styleable.CircleIndicator_ci_mode, DEFAULT_INDICATOR_MODE);
        mIndicatorMode = Mode.values()[indicatorMode];
        typedArray.recycle();
    }

    private void init(Context context, AttributeSet attrs) {
        tabItems = new ArrayList<>();
        handleTypedArray(context, attrs);
    }

    /**
     * Copies the size of the dot at position and shifts right by offset times the dot pitch.
     * Example: radius 10, margin 40, and the dot at x=60 with offset 0.5 puts the moving dot at 60
     * + 60*0.5 = 90. The position must be a valid index into tabItems.
     */
    private void layoutMovingItem(int position, float positionOffset) {
        // If either part is missing, it recreates the moving dot and asks for another layout
        // instead of placing anything.
        if (movingItem == null || tabItems.size() == 0) {
            LogUtils.e(this, "forget to create movingItem?");
            createMovingItem();
            requestLayout();
            return;
        }

        ShapeHolder tempTabItem = tabItems.get(position);
        movingItem.resizeShape(tempTabItem.getWidth(), tempTabItem.getHeight());
        float x = tempTabItem.getX();
        x += (2 * mIndicatorRadius + mIndicatorMargin) * positionOffset;
        movingItem.setX(x);
        movingItem.setY(tempTabItem.getY());
    }

    /**
     * Gives every dot its full 2*radius size and centres it vertically at y = h/2 - radius. This
     * also resets the smaller size that onDraw leaves on each dot.
     */
    private void layoutTabItems(int w, int h) {
        if (tabItems == null) {
            throw new IllegalStateException("forget to create tabItems?");
        }
        float cy = h * 0.5f;
        float sp = startDrawPosition(w);
        for (int i = 0; i < tabItems.size(); i++) {
            ShapeHolder tempItem = tabItems.get(i);
            tempItem.resizeShape(2 * mIndicatorRadius, 2 * mIndicatorRadius);
            tempItem.setY(cy - mIndicatorRadius);
            float x = sp + (2 * mIndicatorRadius + mIndicatorMargin) * i;
            tempItem.setX(x);
        }
    }

    /**
     * The sliding modes follow every scroll frame with a fractional offset. SOLO only jumps, with
     * offset 0, once a page is selected.
     */
    private void setUpListener() {
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (mIndicatorMode != Mode.SOLO) {
                    trigger(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (mIndicatorMode == Mode.SOLO) {
                    trigger(position, 0);
                }
            }
        });
    }

    /**
     * Example with radius 10, margin 40 and 3 dots: the row is 3*60 - 40 = 140 px wide. A width of
     * 300 gives 160 for RIGHT, 80 for CENTER and 0 for LEFT. Any width under 140 forces 0 for
     * every gravity.
     */
    private float startDrawPosition(int w) {
        if (mIndicatorLayoutGravity == Gravity.LEFT) {
            return 0.0f;
        }
        float itemWidthCount = tabItems.size() * (mIndicatorRadius * 2 + mIndicatorMargin) - mIndicatorMargin;
        float tempStart = w - itemWidthCount;
        if (w < itemWidthCount) {
            tempStart = 0;
        } else if (mIndicatorLayoutGravity == Gravity.CENTER) {
            tempStart = tempStart / 2;
        }
        return tempStart;
    }

    /**
     * requestLayout is needed because dot positions are computed in onLayout; invalidate alone
     * would redraw the old positions.
     */
    private void trigger(int position, float positionOffset) {
        mCurItemPosition = position;
        mCurItemPositionOffset = positionOffset;
        Log.e("CircleIndicator", "onPageScrolled()" + mCurItemPosition + ":" + mCurItemPositionOffset);
        requestLayout();
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("CircleIndicator", "onDraw()");
        super.onDraw(canvas);
        // 使用离屏图层，使移动圆点的 Xfermode 作用于已绘制的圆点
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // draw tabs
        for (ShapeHolder item : tabItems) {
            canvas.save();
            canvas.translate(item.getX(), item.getY());
            // Each dot is drawn at its current size, then shifted 2 px and shrunk by 4 px and
            // drawn again with the same colour value.
            item.setColor(0x26000000);
            item.getShape().draw(canvas);
            canvas.translate(2, 2);
            item.setColor(0x26000000);
            item.resizeShape(2 * mIndicatorRadius - 4, 2 * mIndicatorRadius - 4);
            item.getShape().draw(canvas);
            canvas.restore();
        }
        // draw moving item
        if (movingItem != null) {
            canvas.save();
            // The +2 offset and the 2*radius-4 size match each dot's inner circle. With radius 10
            // the moving dot is a 16 px circle inset 2 px inside a 20 px slot.
            canvas.translate(movingItem.getX() + 2, movingItem.getY() + 2);
            movingItem.resizeShape(2 * mIndicatorRadius - 4, 2 * mIndicatorRadius - 4);
            movingItem.getShape().draw(canvas);
            canvas.restore();
        }

        // Composites the offscreen layer back onto the view, after the blend mode has acted only
        // on this view's own dots.
        canvas.restoreToCount(count);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.e("CircleIndicator", "onLayout()");
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // Placement is skipped until setViewPager has created both the dots and the moving dot.
        if (tabItems.size() == 0 || movingItem == null) {
            return;
        }
        // layout tabItems
        layoutTabItems(w, h);
        // layout movingItem
        layoutMovingItem(mCurItemPosition, mCurItemPositionOffset);
    }

    /**
     * The setters only store a value and request no layout. Colours and mode are read only when
     * setViewPager builds the paints, while radius, margin and gravity apply at the next layout
     * pass.
     */
    public void setIndicatorBackground(int indicatorBackground) {
        mIndicatorBackground = indicatorBackground;
    }

    public void setIndicatorLayoutGravity(Gravity indicatorLayoutGravity) {
        mIndicatorLayoutGravity = indicatorLayoutGravity;
    }

    public void setIndicatorMargin(float indicatorMargin) {
        mIndicatorMargin = indicatorMargin;
    }

    public void setIndicatorMode(Mode indicatorMode) {
        mIndicatorMode = indicatorMode;
    }

    public void setIndicatorRadius(float indicatorRadius) {
        mIndicatorRadius = indicatorRadius;
    }

    public void setIndicatorSelectedBackground(int indicatorSelectedBackground) {
        mIndicatorSelectedBackground = indicatorSelectedBackground;
    }

    /**
     * The dots and moving dot are built before the listener is installed, so the first page
     * callback already has items to lay out.
     */
    public void setViewPager(LoopViewPager viewPager) {

        this.viewPager = viewPager;
        createTabItems();
        createMovingItem();
        setUpListener();
        requestLayout();
        invalidate();
    }

    public enum Mode {
        // 移动圆点只画在圆点内（SRC_ATOP），随滑动移动
        INSIDE,

        // 移动圆点覆盖在圆点上（SRC_OVER），随滑动移动
        OUTSIDE,

        // 移动圆点只在页面选中时跳转（SRC）
        SOLO
    }

    public enum Gravity {
        // 向左对齐
        LEFT,
        // 居中对齐
        CENTER,

        // 向右对齐
        RIGHT
    }
}
