/*
 * Event carrying a CameraType value. The value is set once at construction and read through
 * getCameraType.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.camera.model.CameraType;

public class ChangeCameraTypeEvent extends BaseEvent {
	CameraType cameraType;

	public ChangeCameraTypeEvent(CameraType cameraType) {
		this.cameraType = cameraType;
	}

	public CameraType getCameraType() {
		return cameraType;
	}
}
