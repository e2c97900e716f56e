/*
 * Runs a ViewPager over a LoopPagerAdapter whose list holds an extra page at each end, and shows
 * callers only real positions. setCurrentItem and getCurrentItem convert between real and inner
 * indices. An internal listener, registered once at construction, translates scroll and selection
 * events before passing them to the single listener given to setOnPageChangeListener. When
 * scrolling settles on an edge page, the pager jumps without animation to the real page that index
 * maps to, so swipes wrap from last to first and back. A data-set observer resets the cached
 * position and count when the adapter's data changes.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class DragLoopViewPager extends ViewPager {

    private ViewPager.OnPageChangeListener internalPageListener = new OnPageChangeListener() {

        // Held as a float but compared with non-negative int real positions; starting at -1 means
        // the first selection is always reported.
        private float lastSelectedPage = -1;   //记录回调过的page，避免多次回调onPageChanged
        private float lastPositionOffset = -1;   //记录上次positionOffset（这个值的变化正常应该是：0 -> 1）

        @Override
        public void onPageScrollStateChanged(int state) {
            if (loopAdapter != null) {
                int innerCurrentPosition = DragLoopViewPager.super.getCurrentItem();
                int realPosition = loopAdapter.toRealPosition(innerCurrentPosition);

                //防止手势（非播放驱动）滚动到临界点（第一页和最后一页）
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Example with three real pages (count 5): settling on inner 0 maps to real 2
                    // and jumps to inner 3, and settling on inner 4 maps to real 0 and jumps to
                    // inner 1; the call goes through this class's setCurrentItem, which adds one.
                    if ((innerCurrentPosition == 0 || innerCurrentPosition == loopAdapter.getCount() - 1)) {
                        setCurrentItem(realPosition, false);
                    }
                }
            }

            // dragging is true only from a drag start until the next idle state.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (dragging) {
                    dragging = false;
                }
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                dragging = true;
            }

            if (userPageListener != null) {
                userPageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // From here on position is a real index, which is why the check below compares it with
            // getRealCount.
            if (loopAdapter != null) {
                position = loopAdapter.toRealPosition(position);
            }

            lastPositionOffset = positionOffset;
            if (userPageListener != null) {
                // On the last real page, which the leading edge page also maps to, the offset is
                // hidden: past halfway the listener is told real page 0, otherwise the last page,
                // both with zero offset.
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
            currentRealPosition = realPosition;
            // Deduplicates selections: after an edge jump such as inner 4 then inner 1, both map
            // to real 0, so the listener hears it only once.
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

    private int currentRealPosition = 0;
    private int realCount = 0;
    private boolean dragging = false; //是否正在拖动

    public DragLoopViewPager(Context context) {
        this(context, null);
    }

    @SuppressWarnings("NullableProblems")
    public DragLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Goes through super because this class's setOnPageChangeListener only stores the caller's
        // listener; calling the override would leave no internal listener registered.
        super.setOnPageChangeListener(internalPageListener);
    }


    /**
     * Maps an inner index to a real one for a given real count: with count 3, 0 gives 2, 1 gives 0
     * and 4 gives 0.
     */
    public static int toRealPosition(int position, int count) {
        position -= 1;
        if (position < 0) {
            position += count;
        } else {
            position = position % count;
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
        // getCount includes the two edge pages, so the cached realCount is two less than it.
        if (loopAdapter != null && loopAdapter.getCount() > 0) {
            currentRealPosition = 0;
            realCount = loopAdapter.getRealCount();
        } else {
            currentRealPosition = 0;
            realCount = 0;
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter;
    }

    @Override
    public int getCurrentItem() {
        // Returns a real index, or 0 when no adapter is set.
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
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
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter lastAdapter = getAdapter();
        // getAdapter returns loopAdapter, so the observer is taken off the previous loop adapter.
        if (lastAdapter != null) {
            lastAdapter.unregisterDataSetObserver(dataSetObserver);
        }

        // Any other adapter type, null included, throws IllegalArgumentException.
        if (adapter instanceof LoopPagerAdapter) {
            loopAdapter = (LoopPagerAdapter) adapter;
            super.setAdapter(loopAdapter);
            // Real page 0 is inner page 1, so the pager starts on the first real page rather than
            // the leading edge page.
            setCurrentItem(0, false);

            if (loopAdapter != null) {
                adapter.registerDataSetObserver(dataSetObserver);
            }
            onAdapterChanged();
        } else {
            throw new IllegalArgumentException("the adapter must be LoopPagerAdapter");
        }

    }

    @Override
    public void setCurrentItem(int item) {
        int currentItem = getCurrentItem();
        if (currentItem != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Takes a real index and adds one; an adapter must already be set.
        super.setCurrentItem(loopAdapter.toInnerPosition(item), smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Replaces any earlier user listener; only one is kept, and it receives real positions.
        userPageListener = listener;
    }

}
