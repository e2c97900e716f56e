/*
 * Turns camera permission events into view calls on the main thread. A granted event shows the
 * camera dialog and a revoked one hides it. The view is held between attachView and detachView.
 */
package com.zaltenex.edu.module.camcontrol.view;

import com.zaltenex.edu.module.camcontrol.message.OnCameraPermissionChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class CameraControlPresenter extends EventPresenter implements CameraControlContract.Presenter {
	private CameraControlContract.View view;
	
	@Override
	public void attachView(CameraControlContract.View view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	public void onEventMainThread(OnCameraPermissionChangedEvent event) {
		// Events that arrive while no view is attached are ignored, so a permission change during
		// that gap shows or hides nothing.
		if (view != null) {
			boolean granted = event.isGranted();
			if (granted) {
				view.showCameraDialog();
			} else {
				view.hideCameraDialog();
			}
		}
	}
}
