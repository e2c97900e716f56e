/*
 * Wraps an Android view and shows it only while the screen is in portrait, as directed by its
 * presenter; setPresenter links both sides and destroy unlinks them.
 */
package com.zaltenex.edu.module.portraitlayout.view;

import com.zaltenex.ghost.model.ScreenOrientation;

public class PortraitLayoutView implements PortraitLayoutContract.View {

	private static final String TAG = "LC:PortraitLayoutView";
	
	protected PortraitLayoutContract.Presenter presenter;
	/**
	 * Fully qualified because the contract's own View interface shadows android.view.View in this
	 * class.
	 */
	private android.view.View view;

	
	public PortraitLayoutView(android.view.View view) {
		this.view = view;
	}

	@Override
	public void setPresenter(PortraitLayoutContract.Presenter presenter) {
		this.presenter = presenter;
		presenter.attachView(this);
	}

	@Override
	public void destroy() {
		presenter.detachView();
	}

	@Override
	public void onOrientationChanged(ScreenOrientation orientation) {
		// GONE rather than INVISIBLE frees the layout space in landscape and for any other
		// non-portrait value.
		if (orientation == ScreenOrientation.Portrait) {
			view.setVisibility(android.view.View.VISIBLE);
		} else {
			view.setVisibility(android.view.View.GONE);
		}
	}
}
