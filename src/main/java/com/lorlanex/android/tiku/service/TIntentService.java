/*
 * Sends the user's chosen intended exam to the account service from a plain IntentService.
 * startUpdateIntentExam starts the service with the exam string, and onHandleIntent runs on the
 * service's worker thread and passes that string to updateIntentExam, which calls updateIntentExam
 * on the account API with the current user id and passport.
 */
package com.lorlanex.android.tiku.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;

public class TIntentService extends IntentService {
	private static final String TAG = "TIntentService";
	private static final String ACTION_UPDATE_INTENT_EXAM = "com.lorlanex.android.tiku.service.action.UPDATE_INTENT_EXAM";

	private static final String EXTRA_INTENT_EXAM = "com.lorlanex.android.tiku.service.extra.INTENT_EXAM";

    public TIntentService() {
        super("TIntentService");
    }

	public static void startUpdateIntentExam(Context context, String intentExam) {
		Intent intent = new Intent(context, TIntentService.class);
		intent.setAction(ACTION_UPDATE_INTENT_EXAM);
		intent.putExtra(EXTRA_INTENT_EXAM, intentExam);
		// Uses startService directly rather than a job queue, so each call starts this service
		// with one Intent.
		context.startService(intent);
	}

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
			// UPDATE_INTENT_EXAM is the only action handled; a null Intent or any other action
			// does nothing.
			if (ACTION_UPDATE_INTENT_EXAM.equals(action)) {
				final String intentExam = intent.getStringExtra(EXTRA_INTENT_EXAM);
				updateIntentExam(intentExam);
			}
        }
    }

	private void updateIntentExam(String intentExam) {
		AccountRepoFactory.getInstance().getAccountApi()
				.updateIntentExam(UserHelper.getUserId(this).intValue(), UserHelper.getUserPassport(this), intentExam)
				.subscribe(new Subscriber<UserResponseRes>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(UserResponseRes userRes) {
						// Both outcomes are only logged; errors reach an empty onError, so a
						// failed update leaves no trace here.
						if (userRes.isSuccessful()) {
							YLog.info(TAG, "update intent exam successful! ");
						} else {
							YLog.info(TAG, "update intent exam failure! ");
						}
					}
				});
	}
}
