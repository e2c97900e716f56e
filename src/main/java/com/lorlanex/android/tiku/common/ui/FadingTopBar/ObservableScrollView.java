/*
 * A ScrollView that passes every scroll change on to all registered listeners and hides fading
 * edges on old platform versions.
 */
package com.lorlanex.android.tiku.common.ui.FadingTopBar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * ScrollView 类，将滑动距离传递给上层。
 */
public class ObservableScrollView extends ScrollView implements ObservableScrollable {

	private List<OnScrollChangedListener> mListener = new ArrayList<OnScrollChangedListener>();
	/**
	 * Never changed in this class, so fading edges are always hidden below Honeycomb.
	 */
	private boolean mDisableEdgeEffects = true;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returning 0 removes the bottom fading edge on those versions; newer versions keep the normal
	 * ScrollView behaviour, and the top edge works the same way.
	 */
	@Override
	protected float getBottomFadingEdgeStrength() {
		if (mDisableEdgeEffects && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return 0.0f;
		} else {
			return super.getBottomFadingEdgeStrength();
		}
	}

	@Override
	protected float getTopFadingEdgeStrength() {
		if (mDisableEdgeEffects && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return 0.0f;
		} else {
			return super.getTopFadingEdgeStrength();
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(mListener!=null && mListener.size()!=0) {
            for (OnScrollChangedListener listener : mListener) {
                listener.onScroll(l, t);
            }
        }
	}

	@Override
	public void removeListener(OnScrollChangedListener listener) {
		if (mListener != null && listener != null) {
			mListener.remove(listener);
		}
	}

	/**
	 * Null is ignored. Adding the same listener twice makes it fire twice, and each removeListener
	 * call drops only the first match.
	 */
	@Override
	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		if(listener == null){
			return;
		}
		mListener.add(listener);
	}
	
}
