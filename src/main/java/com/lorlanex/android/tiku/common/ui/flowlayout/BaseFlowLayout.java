/*
 * Lays out children left to right and wraps to a new line when a child's right edge would pass the
 * available width, or when its LayoutParams ask for a break. onMeasure computes every visible
 * child's position and stores it in that child's LayoutParams x and y, padding included. onLayout
 * only places children at those stored positions, so it depends on a measure pass having run
 * first. Gaps come from XML attributes or the setters, and a child can override the horizontal gap
 * through its own LayoutParams.
 */
package com.lorlanex.android.tiku.common.ui.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;

/**
 * 可一行一行换行的（多行）流布局
 */
public class BaseFlowLayout extends ViewGroup implements IThemable {
    /**
     * Default gap after each child, used whenever the child's own lp.horizontalSpacing is not
     * greater than zero.
     */
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public BaseFlowLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
        applyTheme();
    }

    public BaseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
        applyTheme();
    }

    public BaseFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, LayoutInflater.from(context), attrs);
        applyTheme();
    }

    /**
     * Attributes are read only when the view is inflated from XML; otherwise both gaps stay 0
     * until a setter is called. Because the constructors call this method, a subclass override
     * runs before that subclass's instance fields are initialized.
     */
    protected void init(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        if (null != attributeSet ) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.FbFlowLayout);
            mHorizontalSpacing = ta.getDimensionPixelSize(R.styleable.FbFlowLayout_horizontalSpacing,
                    0);
            mVerticalSpacing = ta.getDimensionPixelSize(R.styleable.FbFlowLayout_verticalSpacing, 0);
            ta.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = lp.x;
            int top = lp.y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Width available for content after padding; it is ignored when the width mode is
        // UNSPECIFIED, so then lines never wrap by width.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int width = 0;
        int height = 0;
        int lineWidth = 0; // Calc line width, including trailing spacing
        int lineHeight = 0; // Calc line height, including vertical spacing
        int lineChildHeight = 0; // Tallest child of the current line
        int lineTop = 0; // Top offset of the current line

        // get the available size of child view
        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            // Only a value above zero overrides the layout default, so both the XML default of -1
            // and the code default of 0 fall back to mHorizontalSpacing.
            int horizontalSpacing = lp.horizontalSpacing > 0 ? lp.horizontalSpacing : mHorizontalSpacing;
            int verticalSpacing = mVerticalSpacing;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // right edge of this child within the line
            int right = lineWidth + childWidth;
            lineWidth = right + horizontalSpacing;

            // For the very first child lineHeight is still 0, so a wrap or breakLine there adds no
            // empty line. A child wider than maxWidth still gets a line of its own.
            boolean needNewLine = lp.breakLine || (widthMode != MeasureSpec.UNSPECIFIED && right > maxWidth);
            if (needNewLine) {
                // The previous line's height includes its vertical gap, so the new line starts
                // below that gap.
                lineTop += lineHeight;

                // the first view of line
                lineHeight = childHeight + verticalSpacing;
                lineWidth = childWidth + horizontalSpacing;
                lineChildHeight = childHeight;
                right = childWidth;
            }

            // lineHeight keeps the gap so the next line is offset by it, while lineChildHeight
            // leaves it out so the gap after the last line is not counted in the height.
            lineHeight = Math.max(lineHeight, verticalSpacing + childHeight);
            lineChildHeight = Math.max(lineChildHeight, childHeight);

            // right is the child's end within the line, so subtracting its width gives its left
            // edge; padding is added here so onLayout can use x and y directly.
            lp.x = getPaddingLeft() + right - childWidth;
            lp.y = getPaddingTop() + lineTop;

            // Trailing horizontal gaps are left out, because width follows right rather than
            // lineWidth.
            width = Math.max(width, right);
            height = lineTop + lineChildHeight;
        }

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingBottom() + getPaddingTop();

        // resolveSize fits the wanted size into the parent's constraints, for example capping it
        // at the given size in AT_MOST mode.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Neither setter requests a new layout; the values apply at the next measure pass.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.mHorizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int mVerticalSpacing) {
        this.mVerticalSpacing = mVerticalSpacing;
    }

    /**
     * breakLine and horizontalSpacing are inputs read by onMeasure; x and y are outputs written by
     * onMeasure and read by onLayout.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int x;
        public int y;

        public boolean breakLine = false;
        /**
         * The -1 default, like the 0 set by the code constructor, means the layout's own gap is
         * used.
         */
        public int horizontalSpacing = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
            horizontalSpacing = 0;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray ta = c.obtainStyledAttributes(attrs, R.styleable.FbFlowLayout_LayoutParams);
            horizontalSpacing = ta.getDimensionPixelSize(R.styleable.FbFlowLayout_LayoutParams_layout_horizontalSpacing,
                    -1);
            breakLine = ta.getBoolean(R.styleable.FbFlowLayout_LayoutParams_breakLine, false);
            ta.recycle();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Returning false for other types makes ViewGroup convert them through
     * generateLayoutParams(ViewGroup.LayoutParams), which keeps only width and height.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public boolean isThemeEnable() {
        return ThemeUtils.isThemeEnabled(getContext());
    }

    @Override
    public void applyTheme() {

    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
