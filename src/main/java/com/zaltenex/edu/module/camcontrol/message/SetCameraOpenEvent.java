/*
 * Event carrying a single open flag, fixed at construction and read through isOpen.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetCameraOpenEvent extends BaseEvent {
	private boolean open;
	
	public SetCameraOpenEvent(boolean open) {
		this.open = open;
	}

	public boolean isOpen() {
		return open;
	}
	
	

}
