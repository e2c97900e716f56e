/*
 * Defines the view and presenter pair for opening URLs, where the view can ask the user to confirm
 * opening a URL.
 */
package com.zaltenex.edu.module.broswer.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class BrowserContract {
	interface View extends IView<Presenter> {
		void showConfirmOpenUrl(String url);
	}

	public interface Presenter extends IPresenter<View> {

	}
}
