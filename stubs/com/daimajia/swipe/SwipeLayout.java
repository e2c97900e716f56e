// Stand-in for SwipeLayout (com.daimajia.swipe), a library no registry serves: written from the
// project's callers. A row with two children: the first (bottom, e.g. a delete button) lies under
// the last (surface); dragging the surface to the left uncovers the bottom view, and it settles
// open or closed.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /**
     * Only onOpen and onClose exist here; the library's listener also has onStartOpen,
     * onStartClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final ViewDragHelper mDragHelper;
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private boolean mOpen;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == getSurfaceView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(-dragDistance(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return dragDistance();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > dragDistance() / 2);
                settle(open);
            }
        });
    }

    /** The view on top (the last child). */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** The view uncovered by swiping (the first child). */
    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int dragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        mListeners.remove(listener);
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void open() {
        settle(true);
    }

    public void close() {
        settle(false);
    }

    private void settle(boolean open) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int left = open ? -dragDistance() : 0;
        if (mDragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            postInvalidateOnAnimation();
        }
        // Listeners hear the new state as soon as the slide starts, while the library reports
        // onOpen and onClose once the surface has stopped.
        if (open != mOpen) {
            mOpen = open;
            for (SwipeListener listener : new ArrayList<>(mListeners)) {
                if (open) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            // the bottom view sits at the right edge, under the surface
            int width = bottomView.getMeasuredWidth();
            bottomView.layout(getWidth() - getPaddingRight() - width, bottomView.getTop(),
                    getWidth() - getPaddingRight(), bottomView.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null && mOpen) {
            surface.offsetLeftAndRight(-dragDistance() - surface.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return getBottomView() != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getBottomView() == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
