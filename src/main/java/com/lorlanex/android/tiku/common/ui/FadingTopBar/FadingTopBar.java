/*
 * Sets a top bar's background to the primary colour, with an alpha that grows as an observed
 * scroll view moves down. setObservableScrollView registers the bar as a scroll listener. Each
 * onScroll maps the vertical offset to an alpha and, when a listener is set, reports crossings of
 * a threshold at 70% of the fade range.
 */
package com.lorlanex.android.tiku.common.ui.FadingTopBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.DpUtils;

public class FadingTopBar extends RelativeLayout implements OnScrollChangedListener {

	private ObservableScrollable mObservableScrollable;
	/**
	 * The fade range is 150 dp in pixels; reaching it gives full opacity.
	 */
	private int mMax = (int) DpUtils.dp2px(getContext().getResources(), 150);
	private int mValve = (int) (mMax * .7);  //触发回调的阈值
	private int mColor;
	private int mR;
	private int mG;
	private int mB;
	private int mLastY;

	private OnReachValveListener mOnReachValveListener;

	public FadingTopBar(Context context) {
		super(context);
	}

	public FadingTopBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FadingTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}



	@Override
	protected void onFinishInflate() {
		// 背景色 - 主题色
		int color = getResources().getColor(R.color.primary_color);
		// Splits the colour into RGB so onScroll can rebuild it with a new alpha; the bar starts
		// fully transparent. If the bar is never inflated, these stay 0.
		mR = (color >>> 16) & 0xFF;
		mG = (color >>> 8) & 0xFF;
		mB = color & 0xFF;
		mColor = Color.argb(0, mR, mG, mB);
		setBackgroundColor(mColor);
		super.onFinishInflate();
	}

	@Override
	public void onScroll(int x, int y) {
		//通过滑动高度设置透明度
		mColor = Color.argb(calculateAlpha(y), mR, mG, mB);
		setBackgroundColor(mColor);
	}

	public void setObservableScrollView(ObservableScrollable observableScrollable) {
		mObservableScrollable = observableScrollable;
		mObservableScrollable.setOnScrollChangedListener(this);
	}

	/**
	 * Clamps y to [1, mMax] and scales it, so y = mMax/2 gives 127. If y falls from above the
	 * threshold to below it, onValve(true) fires; if it rises through it, onValve(false) fires.
	 * Landing exactly on the threshold fires neither.
	 */
	private int calculateAlpha(int y) {
		if (y > mMax) {
			y = mMax;
		}
		if (y < 1) {
			y = 1;
		}
		if (mOnReachValveListener != null) {
			if (mLastY > mValve && y < mValve) {
				mOnReachValveListener.onValve(true);
			} else if (mLastY < mValve && y > mValve) {
				mOnReachValveListener.onValve(false);
			}
		}
		mLastY = y;
		return (int) (((float) y / mMax) * 255);
	}

	public void setOnReachValveListener(OnReachValveListener l) {
		mOnReachValveListener = l;
	}

	public interface OnReachValveListener {
		void onValve(boolean down);
	}
}
