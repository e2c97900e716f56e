/*
 * The contract for registering scroll listeners, implemented by ObservableScrollView and used by
 * FadingTopBar.
 */
package com.lorlanex.android.tiku.common.ui.FadingTopBar;

/**
 *
 * 管理距离滑动距离回调的接口
 */
public interface ObservableScrollable {

	void setOnScrollChangedListener(OnScrollChangedListener listener);
	void removeListener(OnScrollChangedListener listener);
}
