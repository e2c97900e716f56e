/*
 * Forwards each ConfirmOpenUrlEvent handled on the main thread to the attached view, which shows a
 * confirmation dialog. Events that arrive while no view is attached are dropped.
 */
package com.zaltenex.edu.module.broswer.view;

import com.zaltenex.edu.module.broswer.message.ConfirmOpenUrlEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class BrowserPresenter extends EventPresenter implements BrowserContract.Presenter {
	private BrowserContract.View view;
	@Override
	public void destroy() {
		super.destroy();
	}

	public void onEventMainThread(ConfirmOpenUrlEvent event) {
		if (view != null) {
			view.showConfirmOpenUrl(event.getUrl());
		}
	}
	
	@Override
	public void detachView() {
		view = null;
	}

	@Override
	public void attachView(BrowserContract.View view) {
		this.view = view;
	}

}
