package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager nested inside another scrolling parent that keeps horizontal swipes for itself once it
 * has more than one page.
 */
public class ChildViewPager extends ViewPager {
	PointF downPoint = new PointF(); // 按下时的触点位置

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChildViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With zero or one child, the parent is allowed to intercept, so it can scroll normally.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downPoint.x = ev.getX();
				downPoint.y = ev.getY();
				if (getChildCount() > 1) {
					// 请求父控件不要拦截事件
					this.getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (getChildCount() > 1) {
					// 滑动过程中继续请求父控件不要拦截事件
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_UP:
				// 移动距离很小时视为点击，直接消费事件
				float length = PointF.length(ev.getX() - downPoint.x , ev.getY() - downPoint.y);
				// A 5-pixel threshold, for example a 3 by 4 movement giving a length of 5, is not
				// treated as a tap. The event is passed on to ViewPager so it can finish any drag, then consumed.
				if (length < 5) {
					super.onTouchEvent(ev);
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}
}
