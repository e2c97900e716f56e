package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Horizontal refresh layout that decides once per gesture whether its parent may intercept
 * touches. The decision uses the first movement from the down point larger than the touch slop.
 */
public class CustomRefreshHorizontal extends SmartRefreshHorizontal {

    int lastX = 0;
    int lastY = 0;
    boolean intercepting = false;
    private int touchSlop;
    private OnLoadMoreListener loadMoreListener;


    public CustomRefreshHorizontal(Context context) {
        this(context, null);
    }

    public CustomRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    /**
     * Keeps the listener so getOnLoadMoreListener can return it, then returns the super result for
     * chaining.
     */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return super.setOnLoadMoreListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates, so the deltas don't shift when this view itself moves.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Parent interception is blocked from the start of every gesture until the
                // direction is known.
                intercepting = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = 0;
                int deltaY = 0;
                deltaX += Math.abs(x - lastX);
                deltaY += Math.abs(y - lastY);
                // Deltas are from the down point, since lastX and lastY are set only on ACTION_DOWN.
                // With slop 8, a move of 12 across and 5 down blocks the parent. Ties count as
                // horizontal.
                if (intercepting && (deltaX > touchSlop || deltaY > touchSlop)) {
                    if (deltaX >= deltaY) {
                        // 横向滑动时不让父view拦截事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // Cleared so later moves in the gesture keep this decision.
                    intercepting = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return loadMoreListener;
    }

    private void requestParentDisallowIntercept(boolean disallow) {
        // 通知父布局是否拦截事件
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
