/*
 * Front end for one location request. If the SDK has an FqlLbsService subclass registered, it
 * registers the listener and starts that service; otherwise it falls back to a LocationFetcher GPS
 * fix. stop detaches the listener from both paths and frees the request key.
 */
package com.ixlelor.lbs;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import com.ixlelor.core.FqlPaySDK;

public class LocationRequester {
	private Context context;
	private LocationFetcher fetcher;
	private FqlLbsListener listener;

	private LocationRequester(Context context) {
		this.context = context;
	}

	public static LocationRequester create(Context context) {
		return new LocationRequester(context);
	}

	/**
	 * Builds the invoke key used to dedupe service requests. An Activity or Service gets its class
	 * name plus hashCode, so repeated calls from the same component share a key. Any other context
	 * gets its class name plus the current 5-second window; for example, 12,345 ms gives window 2.
	 */
	private String buildRequestKey() {
		String key = "";
		if (this.context == null) {
			key = "";
		} else if (((this.context instanceof Activity)) || ((this.context instanceof Service))) {
			key = this.context.getClass().getSimpleName() + "_" + this.context.hashCode();
		} else {
			key = this.context.getClass().getSimpleName() + "_" + System.currentTimeMillis() / 5000L;
		}
		return key;
	}

	public void start() {
		if (this.context == null) {
			notifyListener(false, null);
			return;
		}
		Class serviceClass = FqlPaySDK.getLbsService();
		if (serviceClass == null) {
			notifyListener(false, null);
			return;
		}
		String key = buildRequestKey();
		FqlLbsService.addListener(this.listener);
		// If the service cannot start, the listener is removed again so it does not stay in the
		// static list.
		if (!FqlLbsService.startLbsService(this.context, key, serviceClass)) {
			FqlLbsService.removeListener(this.listener);
		}
	}

	public void stop() {
		if (this.context == null) {
			this.listener = null;
			return;
		}if (this.fetcher != null) {
			this.fetcher.setListener(null);
			this.fetcher = null;
		}
		FqlLbsService.removeListener(this.listener);

		// The key is recomputed here. For a context that is neither an Activity nor a Service, it
		// matches the key from start only within the same 5-second window.
		FqlLbsService.releaseInvokeKey(buildRequestKey());
		this.listener = null;
	}

	public LocationRequester setListener(FqlLbsListener listener) {
		this.listener = listener;
		return this;
	}

	public void locateIfPossible() {
		if (FqlPaySDK.getLbsService() != null) {
			start();
		} else {
			startLocate(true);
		}
	}

	public void startLocate(boolean useCached) {
		if (this.context == null) {
			notifyListener(false, null);
			return;
		}
		LocationFetcher fetcher = new LocationFetcher(this.context);
		fetcher.setListener(this.listener);
		fetcher.locate(useCached);
		this.fetcher = fetcher;
	}

	private void notifyListener(boolean success, FqlLocation location) {
		if (this.listener != null) {
			if ((success) && (location != null)) {
				this.listener.onReceiveLocation(true, location);
			} else {
				this.listener.onReceiveLocation(false, null);
			}
			this.listener = null;
		}
	}
}
