// Stand-in for WheelView (com.contrarywind, part of Android-PickerView), a library no registry
// serves: written from the project's callers. A vertical wheel of items: the item between the two
// divider lines is the selected one; dragging or flinging turns the wheel, it settles on an item and
// tells the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, FIX_LENGTH
    }

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mVisibleCount = 7;
    private DividerType mDividerType = DividerType.FILL;
    private String mLabel;
    private int mTextXOffset;
    private float mTextSize;
    private float mLineSpacing = 1.8f;
    private int mTextColorCenter = Color.rgb(42, 42, 42);
    private int mTextColorOut = Color.rgb(168, 168, 168);
    private int mDividerColor = Color.rgb(213, 213, 213);

    /** Scroll position in px: item i is centred at mOffset == i * itemHeight. */
    private float mOffset;
    private int mSelected;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private boolean mDragging;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity();
        mMaxFling = configuration.getScaledMaximumFlingVelocity();
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mScroller.forceFinished(true);
        mSelected = 0;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** How many items show at once (made odd, at least 3). */
    public void setItemsVisibleCount(int count) {
        count = Math.max(3, count);
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setDividerType(DividerType type) {
        mDividerType = type == null ? DividerType.FILL : type;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sizeSp) {
        if (sizeSp > 0) {
            mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
            requestLayout();
        }
    }

    /** A unit shown after the selected item (e.g. "年"). */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** Moves the item texts sideways by this many px. */
    public void setTextXOffset(int offset) {
        mTextXOffset = offset;
        invalidate();
    }

    private float itemHeight() {
        return mTextSize * mLineSpacing;
    }

    public void setCurrentItem(int index) {
        int n = count();
        if (n == 0) {
            mSelected = 0;
            mOffset = 0;
        } else {
            mSelected = Math.max(0, Math.min(n - 1, index));
            mOffset = mSelected * itemHeight();
        }
        mScroller.forceFinished(true);
        invalidate();
    }

    public int getCurrentItem() {
        return mSelected;
    }

    private int normalize(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        if (mCyclic) {
            return ((index % n) + n) % n;
        }
        return Math.max(0, Math.min(n - 1, index));
    }

    private String text(int index) {
        Object item = mAdapter == null ? null : mAdapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float widest = 0;
        for (int i = 0; i < Math.min(count(), 200); i++) {
            widest = Math.max(widest, mPaint.measureText(text(i)));
        }
        int wantWidth = (int) (widest + mTextSize * 2) + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) (itemHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat here, fading with distance from the centre, not bent around a curved
     * wheel as the library draws them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + mTextXOffset;
        mPaint.setTextSize(mTextSize);

        // divider lines around the selected row
        float lineLeft = 0;
        float lineRight = getWidth();
        if (mDividerType != DividerType.FILL && count() > 0) {
            float half = mPaint.measureText(text(mSelected)) / 2 + mTextSize;
            lineLeft = Math.max(0, centerX - half);
            lineRight = Math.min(getWidth(), centerX + half);
        }
        mPaint.setColor(mDividerColor);
        mPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        canvas.drawLine(lineLeft, centerY - h / 2, lineRight, centerY - h / 2, mPaint);
        canvas.drawLine(lineLeft, centerY + h / 2, lineRight, centerY + h / 2, mPaint);

        int n = count();
        if (n == 0) {
            return;
        }
        int first = (int) Math.floor(mOffset / h) - mVisibleCount / 2 - 1;
        int last = (int) Math.ceil(mOffset / h) + mVisibleCount / 2 + 1;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = first; i <= last; i++) {
            if (!mCyclic && (i < 0 || i >= n)) {
                continue;
            }
            float y = centerY + i * h - mOffset;
            float distance = Math.abs(y - centerY) / (h * (mVisibleCount / 2f + 0.5f));
            if (distance > 1f) {
                continue;
            }
            boolean center = Math.abs(y - centerY) < h / 2;
            mPaint.setColor(center ? mTextColorCenter : mTextColorOut);
            mPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            String s = text(normalize(i));
            if (center && mLabel != null) {
                s = s + mLabel;
            }
            canvas.drawText(s, centerX, y + baseline, mPaint);
        }
        mPaint.setAlpha(255);
    }

    private float minOffset() {
        return mCyclic ? -Float.MAX_VALUE / 4 : 0;
    }

    private float maxOffset() {
        return mCyclic ? Float.MAX_VALUE / 4 : Math.max(0, (count() - 1) * itemHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - mLastY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mOffset = Math.max(minOffset(), Math.min(maxOffset(), mOffset - dy));
                    mLastY = event.getY();
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (!mDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap on a row above or below the centre turns the wheel to it
                    float centerY = getHeight() / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight());
                    snapTo(Math.round(mOffset / itemHeight()) + rows);
                } else if (Math.abs(velocity) > mMinFling) {
                    mScroller.fling(0, (int) mOffset, 0, (int) -velocity, 0, 0,
                            (int) Math.max(Integer.MIN_VALUE / 2f, minOffset()),
                            (int) Math.min(Integer.MAX_VALUE / 2f, maxOffset()));
                    postInvalidateOnAnimation();
                    post(mFlingRunnable);
                } else {
                    snapTo(Math.round(mOffset / itemHeight()));
                }
                mDragging = false;
                return true;
            }
            default:
                return true;
        }
    }

    private final Runnable mFlingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mOffset = mScroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                snapTo(Math.round(mOffset / itemHeight()));
            }
        }
    };

    /** Turns the wheel to the (unnormalized) row index and reports the selection. */
    private void snapTo(int row) {
        if (!mCyclic) {
            row = Math.max(0, Math.min(count() - 1, row));
        }
        final float target = row * itemHeight();
        final float start = mOffset;
        final int selected = normalize(row);
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(start, target);
        animator.setDuration(150);
        animator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                mOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // keep the offset small on a cyclic wheel
                mOffset = selected * itemHeight();
                invalidate();
                boolean changed = selected != mSelected;
                mSelected = selected;
                if (mListener != null && changed) {
                    mListener.onItemSelected(selected);
                }
            }
        });
        animator.start();
    }
}
