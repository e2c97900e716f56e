/*
 * Draws a horizontal scroll indicator for a RecyclerView: a rounded grey track filling the view,
 * with a shorter coloured rounded thumb on top. setupWithRecyclerView registers a scroll listener
 * that maps the list's scroll position onto the thumb's left edge, stores it in mIndicatorOffset
 * and invalidates. onDraw paints both rectangles from that field. Colours and thumb width get
 * defaults in init and may be overridden by XML attributes. The thumb's travel comes from
 * getMeasuredWidth, so the position only makes sense once the view has been measured.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.R;

import org.jetbrains.annotations.NotNull;

public class RecyclerViewHorizontalIndicator extends View {

    private static final String TAG = "RecyclerViewIndicator";

    /**
     * 背景颜色
     */
    private int mBgColor = 0xffC8C8C8;

    private Paint mPaint;

    /**
     * 指示器颜色
     */
    private int mIndicatorColor;

    /**
     * 指示器的宽
     */
    private int mIndicatorWidth;

    private RectF mRectF;

    /**
     * Left x of the thumb in pixels; the scroll listener keeps it between 0 and the measured width
     * minus mIndicatorWidth.
     */
    private int mIndicatorOffset = 0;

    /**
     * Corner radius in pixels, shared by the track and the thumb; init sets it to 1dp.
     */
    private int mIndicatorCorner = 0;

    // 屏幕中局部内容可见宽度的像素数
    private int extent;

    // 滚动内容的总共宽度
    private int range;

    // 所有内容当前 scrollX 的偏移量
    private int offset;

    public RecyclerViewHorizontalIndicator(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewHorizontalIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewHorizontalIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRectF = new RectF();
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecyclerViewHorizontalIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mRectF = new RectF();
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        mPaint = new Paint();
        mIndicatorColor = context.getResources().getColor(R.color.theme_primary_color);
        // 指示器的宽度
        mIndicatorWidth = DisplayUtils.dp2px(context, 16);

        // Values read here replace the defaults set just above. getIndex returns positions within
        // the styleable array, so the cases follow the order in which the attributes are declared
        // there.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewHorizontalIndicator);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0: // 背景颜色
                    mBgColor = typedArray.getColor(attr, mBgColor);
                    break;
                case 1: // 指示器颜色
                    mIndicatorColor = typedArray.getColor(attr, mIndicatorColor);
                    break;
                case 2: // 指示器的宽
                    mIndicatorWidth = typedArray.getDimensionPixelSize(attr, mIndicatorWidth);
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + attr);
            }
        }
        typedArray.recycle();

        mIndicatorCorner = DisplayUtils.dp2px(context, 1);
    }

    /**
     * Resolves one dimension from its spec: EXACTLY takes the spec size, AT_MOST the smaller of
     * default and spec size (AT_MOST 200 with a default of 50 gives 50), and UNSPECIFIED the
     * default.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        } else {
            result = defaultSize;  //UNSPECIFIED
        }

        if (result < defaultSize) {
            Log.w(TAG, "The view is too small, the content might get cut");
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track is drawn first so the thumb lands on top of it; the single Paint and RectF are
        // reused for both so onDraw allocates nothing.
        mPaint.setColor(mBgColor);
        mRectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRectF, mIndicatorCorner, mIndicatorCorner, mPaint);

        mPaint.setColor(mIndicatorColor);
        mRectF.set(mIndicatorOffset, 0, mIndicatorOffset + mIndicatorWidth, getHeight());
        canvas.drawRoundRect(mRectF, mIndicatorCorner, mIndicatorCorner, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The wanted size is just the suggested minimum plus padding, since the view has no
        // content of its own to size against.
        int desired_width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int desired_height = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();

        int width = measureDimension(desired_width, widthMeasureSpec);
        int height = measureDimension(desired_height, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * recyclerView 绑定指示器
     *
     * @param mRecyclerView
     */
    public void setupWithRecyclerView(@NotNull RecyclerView mRecyclerView) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                extent = recyclerView.computeHorizontalScrollExtent();
                range = recyclerView.computeHorizontalScrollRange();
                offset = recyclerView.computeHorizontalScrollOffset();
                // A callback with dx of 0 puts the thumb back at the start instead of computing a
                // position from the offset.
                if (dx == 0) {
                    mIndicatorOffset = 0;
                } else {
                    // Scales the scroll offset into the thumb's travel. With range 2000, extent
                    // 1000, offset 500, view width 100 and thumb 16, the result is 500 * 84 / 1000
                    // = 42. Multiplying before dividing keeps integer precision.
                    mIndicatorOffset = offset * (getMeasuredWidth() - mIndicatorWidth) / (range - extent);
                }

                // Clamping keeps the thumb inside the track whenever the computed value falls
                // below 0 or past the last position it can start at.
                if (mIndicatorOffset < 0) {
                    mIndicatorOffset = 0;
                } else if (mIndicatorOffset > (getMeasuredWidth() - mIndicatorWidth)) {
                    mIndicatorOffset = getMeasuredWidth() - mIndicatorWidth;
                }

                invalidate();
            }
        });
    }
}
