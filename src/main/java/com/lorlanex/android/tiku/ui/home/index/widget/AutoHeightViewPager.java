/*
 * A ViewPager whose height follows the page view registered for the current page index, and which
 * can be set to ignore touch. Pages are registered with putPageView under their position.
 * onMeasure measures the registered view for currentPage at its natural height and then forces the
 * pager to exactly that height. setCurrentPage records the index and writes the last measured
 * height into the pager's layout params, which must be LinearLayout params. The setLayoutParams
 * call requests a new layout, so the next measure pass sizes the pager to the new page.
 */
package com.lorlanex.android.tiku.ui.home.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ViewPager {

    /**
     * Maps a page position to its view; registering a position again replaces the earlier view.
     */
    private HashMap<Integer,View> pageViews;
    /**
     * Last measured page height, 0 until a registered page has been measured, so until then the
     * pager measures at height 0.
     */
    private int currentHeight = 0;
    private int currentPage;
    private boolean scrollble = true;

    public AutoHeightViewPager(@NonNull Context context) {
        super(context);
        pageViews = new LinkedHashMap<>();
    }

    public AutoHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pageViews = new LinkedHashMap<>();
    }

    public void setCurrentPage(int cpage){
        this.currentPage = cpage;
        if (pageViews.size() > currentPage) {
            // The cast assumes the pager sits directly inside a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if(layoutParams == null){
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,currentHeight);
            }else{
                layoutParams.height = currentHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    public void putPageView(View view,int pos){
        pageViews.put(pos,view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pageViews.size() > currentPage) {
            View view = pageViews.get(currentPage);
            // An UNSPECIFIED height lets the page report its full content height instead of being
            // limited by the pager's own height spec.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = view.getMeasuredHeight();
            currentHeight = h;
        }
        // EXACTLY makes the ViewPager take the page's height rather than the height its parent
        // offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!scrollble){
            // Returning true consumes the event without passing it to ViewPager, so no page drag
            // can start.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Leaves touches to the children so the pager never starts a drag.
        if(!scrollble){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    public boolean isScrollble() {
        return scrollble;
    }
}
