/*
 * Event carrying the URL that the user is asked to confirm before it is opened in a browser.
 */
package com.zaltenex.edu.module.broswer.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ConfirmOpenUrlEvent extends BaseEvent {
	private String url;
	
	public ConfirmOpenUrlEvent(String url) {
		this.url = url;
	}
	
	public String getUrl() {
		return url;
	}
}
