/*
 * Event carrying a CameraState value. The value is fixed at construction, read through getState,
 * and has no setter.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.camera.model.CameraState;

public class OnCameraStateChangedEvent extends BaseEvent {
	private CameraState state;
	
	public OnCameraStateChangedEvent(CameraState state) {
		this.state = state;
	}
	

	public CameraState getState() {
		return state;
	}

}
