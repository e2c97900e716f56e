/*
 * Relays screen orientation change events to whichever view is attached, and drops them when no
 * view is attached.
 */
package com.zaltenex.edu.module.portraitlayout.view;

import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class PortraitLayoutPresenter extends EventPresenter implements
		PortraitLayoutContract.Presenter {

	protected PortraitLayoutContract.View view;

	public PortraitLayoutPresenter() {

	}

	@Override
	public void destroy() {
		super.destroy();
	}
	
	/**
	 * The EventBus naming convention delivers this on the main thread, so the view may change
	 * widgets directly; the null check covers events arriving before attachView or after
	 * detachView.
	 */
	public void onEventMainThread(OnScreenOrientationChangedEvent event) {
		if (view != null) {
			view.onOrientationChanged(event.getOrientation());
		}
	}

	@Override
	public void detachView() {
		this.view = null;
	}

	@Override
	public void attachView(PortraitLayoutContract.View view) {
		this.view = view;
	}

}
