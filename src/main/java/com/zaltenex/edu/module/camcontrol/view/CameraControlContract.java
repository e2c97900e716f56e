/*
 * Defines the camera view and presenter pair, where the view can show or hide the dialog that asks
 * whether to open the camera.
 */
package com.zaltenex.edu.module.camcontrol.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class CameraControlContract {
	interface View extends IView<Presenter> {
		void showCameraDialog();
		void hideCameraDialog();
	}

	public interface Presenter extends IPresenter<View> {

	}
}
