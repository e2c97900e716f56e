/*
 * A callback that receives the current horizontal and vertical scroll offsets on each scroll
 * change.
 */
package com.lorlanex.android.tiku.common.ui.FadingTopBar;

/**
 *
 * 滑动距离的回调接口
 */
public interface OnScrollChangedListener {

	void onScroll(int x, int y);
}
