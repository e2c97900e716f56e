/*
 * Event carrying whether camera permission is granted. CameraControlPresenter shows the camera
 * dialog when it is true and hides it when it is false.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnCameraPermissionChangedEvent extends BaseEvent {
	private boolean granted;

	public OnCameraPermissionChangedEvent(boolean granted) {
		this.granted = granted;
	}

	public boolean isGranted() {
		return granted;
	}
}
