/*
 * WebView whose destroy() defers the real destroy by the zoom-controls timeout plus one second.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.webkit.WebView;

public class FixedWebView extends WebView {
	
	private static final long ZOOM_CONTROLS_TIMEOUT = ViewConfiguration.getZoomControlsTimeout();
	
	public FixedWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FixedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FixedWebView(Context context) {
		super(context);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	@Override
	public void destroy() {
		// new Handler() binds to the calling thread's Looper, so destroy() must be called on a
		// thread that has one, normally the main thread.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				FixedWebView.super.destroy();
			}
		}, ZOOM_CONTROLS_TIMEOUT + 1000);
	}
}
