// Stand-in for Scrollable (ru.noties.scrollable), a library no registry serves: written from the
// project's callers. A layout with a header above a "draggable view" (a tab bar) and a list below:
// scrolling up first moves the whole layout until the draggable view reaches the top (maxY =
// its top), then the inner list scrolls; scrolling down, the list goes first. A fling that reaches
// the end is handed to the list through the fling-over listener.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class ScrollableLayout extends FrameLayout {
    private View mDraggableView;
    private CanScrollVerticallyDelegate mCanScrollDelegate;
    private OnFlingOverListener mFlingOverListener;
    private final List<OnScrollChangedListener> mScrollListeners = new ArrayList<>();

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private VelocityTracker mVelocityTracker;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private int mMaxScrollY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity();
        mMaxFling = configuration.getScaledMaximumFlingVelocity();
    }

    /** The view that stays on screen (pinned at the top once the header is scrolled away). */
    public void setDraggableView(View view) {
        mDraggableView = view;
        requestLayout();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        mCanScrollDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        mFlingOverListener = listener;
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        if (listener != null) {
            mScrollListeners.add(listener);
        }
    }

    public int getMaxScrollY() {
        return mMaxScrollY;
    }

    private int draggableTop() {
        if (mDraggableView == null) {
            return 0;
        }
        int top = 0;
        View view = mDraggableView;
        while (view != null && view != this) {
            top += view.getTop();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == this ? top : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are as tall as the layout plus what scrolls away, so the list fills the
        // screen once the header is gone.
        int height = getMeasuredHeight();
        if (mMaxScrollY > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childWidth = getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(
                        height + mMaxScrollY - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int max = draggableTop();
        if (max != mMaxScrollY) {
            mMaxScrollY = max;
            requestLayout();
        }
        if (getScrollY() > mMaxScrollY) {
            scrollTo(0, mMaxScrollY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldY = getScrollY();
        int newY = Math.max(0, Math.min(mMaxScrollY, y));
        super.scrollTo(0, newY);
        if (newY != oldY) {
            for (OnScrollChangedListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrollChanged(newY, oldY, mMaxScrollY);
            }
        }
    }

    private boolean innerCanScroll(int direction) {
        return mCanScrollDelegate != null && mCanScrollDelegate.canScrollVertically(direction);
    }

    /** Whether a drag by dy (finger movement) moves this layout rather than the list. */
    private boolean takesDrag(float dy) {
        if (dy < 0) {
            return getScrollY() < mMaxScrollY;
        }
        return getScrollY() > 0 && !innerCanScroll(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownY = mLastY = ev.getY();
                mDragging = false;
                trackVelocity(ev, true);
                return false;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(ev, false);
                float dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop && takesDrag(dy)) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                return mDragging;
            }
            default:
                return mDragging;
        }
    }

    private void trackVelocity(MotionEvent ev, boolean reset) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev, ev.getActionMasked() == MotionEvent.ACTION_DOWN);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mLastY;
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollTo(0, (int) (getScrollY() - dy));
                    mLastY = ev.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && mVelocityTracker != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                    float velocity = -mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFling) {
                        fling((int) velocity);
                    }
                }
                mDragging = false;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void fling(int velocityY) {
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mMaxScrollY);
        postOnAnimation(mFlingStep);
    }

    private final Runnable mFlingStep = new Runnable() {
        @Override
        public void run() {
            if (!mScroller.computeScrollOffset()) {
                return;
            }
            scrollTo(0, mScroller.getCurrY());
            boolean atEnd = getScrollY() >= mMaxScrollY;
            float velocity = mScroller.getCurrVelocity();
            if (atEnd && velocity > 0 && mFlingOverListener != null) {
                long left = Math.max(0, mScroller.getDuration() - mScroller.timePassed());
                mScroller.forceFinished(true);
                mFlingOverListener.onFlingOver((int) velocity, left);
                return;
            }
            postOnAnimation(this);
        }
    };
}
