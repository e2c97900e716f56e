/*
 * Runs the SDK initializer on the calling thread and blocks until its callback reports, returning
 * an OperatorConfig that holds either the server data map or the failure. A one-count latch
 * decides which report wins: the first onSuccess or onFailure records its outcome, sets the global
 * SdkConfig.initSuccess flag and releases the latch. Any later report finds the count at zero and
 * is only logged. call() lets the loader be submitted to an executor.
 */
package com.mob.secverify.pure.core;

import com.mob.secverify.common.callback.InternalCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.core.SecVerifyInitializer;
import com.mob.secverify.core.SdkConfig;
import com.mob.secverify.log.VerifyLog;
import com.mob.secverify.login.LoginType;
import com.mob.secverify.util.VerifyTask;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class ConfigLoader implements Callable {

	private Object lock = new Object();
	private CountDownLatch latch = new CountDownLatch(1);
	private VerifyTask verifyTask;

	@Override
	public Object call() throws Exception {
		return initialize();
	}

    public OperatorConfig initialize() throws Exception {
		final OperatorConfig config = new OperatorConfig();
		InternalCallback callback = new InternalCallback() {

			@Override
			public void onSuccess(Object data) {
				handleResult((HashMap) data);
			}

			@Override
			public void onFailure(VerifyException exception) {
				// Only the first outcome is stored; once the latch has reached zero, a late
				// failure must not overwrite an earlier result.
				if (latch.getCount() == 1) {
					SdkConfig.initSuccess = false;
					config.setError(exception);
					config.setData(null);
					latch.countDown();
				} else {
					VerifyLog.getInstance().d("[SecVerify] ==>%s", "init has failed or timeout");
				}
			}

			public void handleResult(HashMap data) {
				// The same first-report-wins check as onFailure, so a success arriving after a
				// failure leaves the stored error in place.
				if (latch.getCount() == 1) {
					SdkConfig.initSuccess = true;
					config.setData(data);
					config.setError(null);
					latch.countDown();
				} else {
					VerifyLog.getInstance().d("[SecVerify] ==>%s", "init has timeout,ingore this request");
					return;
				}

			}
		};
		SecVerifyInitializer initializer = new SecVerifyInitializer();
		initializer.init(callback);
		verifyTask = new VerifyTask(callback, LoginType.INIT);
		// Block until the init callback has reported success or failure
		if (latch.getCount() ==  1) {
			latch.await();
		}

		return config;
	}
}
