/*
 * Auto-advances a loop pager through the real pages of a LoopPagerAdapter, one step every
 * changeDelay milliseconds. A UIHandler message shows the page in realPosition, advances it with
 * wrap-around and reposts itself; onPageSelected writes the selected real page back into
 * realPosition, so ticks continue from wherever the pager stands. Edge-page jumps and real/inner
 * conversion work as in DragLoopViewPager. Ticks are posted when an adapter with more than one
 * real page is set or changes, on window attach and after a user drag ends, and are cancelled
 * while a drag settles and on detach; when the context is an AppCompatActivity, a lifecycle
 * observer switches them off and on.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.ref.WeakReference;

/**
 * 自动轮播的ViewPager，支持对外滚动方法。
 */
public class LoopViewPager extends ViewPager {
    private static final String TAG = "LoopViewPager";
    public static final boolean DEBUG = false;

    private static final int MSG_SCROLL = 1;

    /**
     * Holds the pager weakly so a queued message does not keep a detached pager alive.
     */
    private static class UIHandler extends Handler {
        private WeakReference<LoopViewPager> pagerRef;

        public UIHandler(LoopViewPager pager) {
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            LoopViewPager pager = pagerRef.get();
            if (pager == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SCROLL: {
                    // Both early returns end the tick without reposting, so auto-scrolling stays
                    // stopped until something posts MSG_SCROLL again.
                    if (pager.realCount <= 0) {
                        return;
                    }
                    if (pager.realPosition >= pager.realCount) {
                        return;
                    }
                    try {
                        // Forward wrap: with three real pages, when real page 2 shows and the next
                        // step is 0, the pager scrolls on to inner 4, the trailing edge page,
                        // instead of back across all pages; once idle, the listener jumps to inner
                        // 1.
                        if (pager.realPosition == 0 && pager.getCurrentItem() == pager.realCount - 1) {
                            pager.smoothScrollToInner(pager.realCount + 1);
                        } else {
                            // setCurrentItem(int) does nothing when the page already shows, as on
                            // the first tick after an adapter is set.
                            pager.setCurrentItem(pager.realPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When a scroll did happen, onPageSelected has already set realPosition to the
                    // page just shown, so the increment targets the page after it.
                    pager.realPosition++;
                    if (pager.realPosition < 0 || pager.realPosition >= pager.realCount) {
                        pager.realPosition = 0;
                    }
                    // Removing first keeps at most one MSG_SCROLL queued.
                    removeMessages(MSG_SCROLL);
                    sendEmptyMessageDelayed(MSG_SCROLL, pager.changeDelay);
                    break;
                }
                default:
                    super.handleMessage(msg);
            }
        }
    }

    private UIHandler handler;

    private ViewPager.OnPageChangeListener internalPageListener = new OnPageChangeListener() {

        private float lastSelectedPage = -1;   //记录回调过的page，避免多次回调onPageChanged
        private float lastPositionOffset = -1;   //记录上次positionOffset（这个值的变化正常应该是：0 -> 1）

        @Override
        public void onPageScrollStateChanged(int state) {
            if (loopAdapter != null) {
                int innerCurrentPosition = LoopViewPager.super.getCurrentItem();
                int realPosition = loopAdapter.toRealPosition(innerCurrentPosition);

                //防止手势（非播放驱动）滚动到临界点（第一页和最后一页）
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // With three real pages, settling on inner 0 jumps to inner 3 and settling on
                    // inner 4 jumps to inner 1, both without animation.
                    if ((innerCurrentPosition == 0 || innerCurrentPosition == loopAdapter.getCount() - 1)) {
                        setCurrentItem(realPosition, false);
                    }
                }
            }


            // A user drag restarts the countdown: settling after a drag cancels the queued tick,
            // and the idle state ending the drag posts a fresh one a full changeDelay later.
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING: {
                    dragging = true;
                    break;
                }
                case ViewPager.SCROLL_STATE_IDLE: {
                    if (dragging) {
                        handler.removeMessages(MSG_SCROLL);
                        handler.sendEmptyMessageDelayed(MSG_SCROLL, changeDelay);
                        dragging = false;
                    }
                    break;
                }
                case ViewPager.SCROLL_STATE_SETTLING: {
                    if (dragging) {
                        handler.removeMessages(MSG_SCROLL);
                    }
                    break;
                }
                default: {
                    break;
                }
            }

            if (userPageListener != null) {
                userPageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            lastPositionOffset = positionOffset;
            if (userPageListener != null) {
                // position already arrives as a real index, converted in the onPageScrolled
                // override; on the last real page the offset is hidden and real page 0 is reported
                // once past halfway.
                if (position == loopAdapter.getRealCount() - 1) {
                    if (positionOffset > .5) {
                        userPageListener.onPageScrolled(0, 0, 0);  //滚到了最后一页，并且超过一半给0
                    } else {
                        userPageListener.onPageScrolled(position, 0, 0);
                    }
                } else {
                    userPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realPosition = loopAdapter.toRealPosition(position);
            // Feeds the auto-scroll, so the next tick continues from this page, also after a user
            // swipe.
            LoopViewPager.this.realPosition = realPosition;
            if (lastSelectedPage != realPosition) {
                lastSelectedPage = realPosition;
                if (userPageListener != null) {
                    userPageListener.onPageSelected(realPosition);
                }

            }
        }
    };

    private OnPageChangeListener userPageListener;
    private LoopPagerAdapter loopAdapter;

    /**
     * Milliseconds between ticks; setChangeDelay affects only ticks posted after it.
     */
    private int changeDelay = 5000;
    /**
     * Real page the next tick will show; written by the handler and by onPageSelected.
     */
    private int realPosition = 0;
    private int realCount = 0;
    private boolean dragging = false; //是否正在拖动

    public LoopViewPager(Context context) {
        this(context, null);
    }

    @SuppressWarnings("NullableProblems")
    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Lifecycle tracking happens only when the context is itself an AppCompatActivity.
        if (context != null && context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
        init();
    }

    private void init() {
        handler = new UIHandler(this);
        // Registered through super because the override only stores the caller's listener.
        super.setOnPageChangeListener(internalPageListener);
    }


    /**
     * Same inner-to-real mapping as the adapter: with count 3, 0 gives 2 and 4 gives 0.
     */
    public static int toRealPosition(int position, int count) {
        position -= 1;
        if (position < 0) {
            position += count;
        } else {
            position %= count;
        }
        return position;
    }

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            onAdapterChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    private void onAdapterChanged() {
        // Any queued tick is dropped and the cycle restarts from real page 0; with one real page
        // or fewer nothing is posted.
        handler.removeMessages(MSG_SCROLL);
        if (loopAdapter != null && loopAdapter.getCount() > 0) {
            realPosition = 0;
            realCount = loopAdapter.getRealCount();
            if (realCount > 1) {
                handler.removeMessages(MSG_SCROLL);
                handler.sendEmptyMessageDelayed(MSG_SCROLL, changeDelay);
            }
        } else {
            realPosition = 0;
            realCount = 0;
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter;
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    public int getSuperCurrentItem() {
        // Returns the inner index, edge pages included, or 0 without an adapter.
        return loopAdapter != null ?  super.getCurrentItem(): 0;
    }

    private MyLifeCycleObserver lifeCycleObserver;
    private AppCompatActivity activity;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeMessages(MSG_SCROLL);
        // Posted regardless of page count; the handler itself stops when there are no real pages.
        handler.sendEmptyMessageDelayed(MSG_SCROLL, changeDelay);

        if (activity != null) {
            // A new observer is made on each attach and removed on detach; its callbacks switch
            // ticks through setAutoScrolling.
            lifeCycleObserver = new MyLifeCycleObserver() {
                @Override
                public void onActivityPause() {
                    setAutoScrolling(false);
                }

                @Override
                public void onActivityResume() {
                    setAutoScrolling(true);

                }
            };
            activity.getLifecycle().addObserver(lifeCycleObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No ticks run while detached; the next attach posts one again.
        handler.removeMessages(MSG_SCROLL);
        ComponentActivity componentActivity = activity;
        if (componentActivity != null && lifeCycleObserver != null) {
            componentActivity.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for pagers inflated from XML, so instances created in code are
        // not passed to the SensorsData SDK's ignoreView.
        SensorsDataAPI.sharedInstance().ignoreView(LoopViewPager.this);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        try {
            // Any exception from the base hover handling is printed and the event reported as not
            // intercepted.
            return super.onInterceptHoverEvent(event);
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        // Converts the inner index to a real one before the base class reports scroll progress, so
        // page-change listeners receive real indices.
        super.onPageScrolled(loopAdapter != null ? loopAdapter.toRealPosition(position) : position, offset, offsetPixels);
    }


    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter lastAdapter = getAdapter();
        if (lastAdapter != null) {
            lastAdapter.unregisterDataSetObserver(dataSetObserver);
        }

        if (adapter instanceof LoopPagerAdapter) {
            loopAdapter = (LoopPagerAdapter) adapter;
            super.setAdapter(loopAdapter);
            // Starts on inner page 1, the first real page; onAdapterChanged then posts the first
            // tick.
            setCurrentItem(0, false);

            if (loopAdapter != null) {
                adapter.registerDataSetObserver(dataSetObserver);
            }
            onAdapterChanged();
        } else {
            // Any other adapter, null included, is rejected.
            throw new IllegalArgumentException("the adapter must be LoopPagerAdapter");
        }

    }

    @Override
    public void setCurrentItem(int item) {
        // Compares real indices; an unchanged target does nothing.
        int currentItem = getCurrentItem();
        if (currentItem != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Expects a real index; an adapter must already be set.
        super.setCurrentItem(loopAdapter.toInnerPosition(item), smoothScroll);
    }

    private void smoothScrollToInner(int innerItem) {
        // Skips the real-to-inner conversion so the handler can reach the trailing edge page.
        super.setCurrentItem(innerItem, true);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        userPageListener = listener;
    }

    public void setChangeDelay(int changeDelay) {
        this.changeDelay = changeDelay;
    }

    public void setAutoScrolling(boolean autoScrolling) {
        // Does nothing without an adapter or items, and also with one real page or fewer, leaving
        // any queued tick in place.
        if ( loopAdapter == null || loopAdapter.getCount() <= 0) {
            return;
        }
        realCount = loopAdapter.getRealCount();
        if (realCount > 1 && handler != null) {
            // false only cancels the queued tick; true cancels it and restarts the full delay.
            handler.removeMessages(MSG_SCROLL);
            if (autoScrolling) {
                handler.sendEmptyMessageDelayed(MSG_SCROLL, changeDelay);
            }
        }
    }
}
