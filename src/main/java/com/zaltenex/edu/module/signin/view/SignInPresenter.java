/*
 * Presenter that receives sign-in activities from an InteractiveService listener, filters them and
 * drives the attached view. An activity reaches showSignIn only if its id is not in a persisted id
 * set, its time window is valid and contains the current time, and its id differs from the current
 * activity's. A successful sign-in or an explicit ignore adds the current id to that set. The set
 * is stored as a JSON array in the default SharedPreferences under KEY_SIGN_IN, so it survives
 * restarts. The listener is registered in the constructor and removed in destroy.
 */
package com.zaltenex.edu.module.signin.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.interactive.SignInActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class SignInPresenter extends EventPresenter implements SignInContract.Presenter {

private static final String TAG = "SignInPresenter";

    /**
     * Starts as a new SignInActivity; submitSignIn and ignoreSignInActivity act on whichever
     * activity last passed the filters in handleSignInActivity.
     */
    private SignInActivity currentActivity;
    private InteractiveService interactiveService;
    private InteractiveListener listener;
    private String userName;


    public SignInPresenter(InteractiveService interactiveService, String userName) {
        this.userName = userName;
        this.currentActivity = new SignInActivity();
        this.interactiveService = interactiveService;
        this.listener = new InteractiveListenerImpl() {
            @Override
            public void signInActivityReceived(SignInActivity signInActivity) {
                handleSignInActivity(signInActivity);
            }

            @Override
            public void signInResult(long activityId, boolean isOK) {
                if (isOK) {
                    // Records currentActivity's id rather than the activityId argument, so the
                    // stored id is that of the activity last shown.
                    signInStorage.add(currentActivity.getId());
                }
                // Callbacks that arrive while no view is attached are dropped.
                if (view != null) {
                    view.onSignInResult(isOK);
                }
            }

            @Override
            public void signSortActivityReceived(String jsonStr) {
                if (view != null) {
                    view.showRanks(jsonStr);
                }
            }
        };
        this.interactiveService.addListener(listener);
        // Loads stored ids here, so activities handled in earlier sessions are filtered out from
        // the start.
        signInStorage = new IdStorage(App.getContext(), "KEY_SIGN_IN");
    }

    @Override
    public void destroy() {
        super.destroy();
        interactiveService.removeListener(listener);
    }

    @Override
    public void querySignInActivity() {
        if (interactiveService != null) {
            // Requests ranking data; the reply arrives through signSortActivityReceived and is
            // passed on to view.showRanks.
            interactiveService.querySignSortActivity();
        }
    }

    @Override
    public void submitSignIn() {
        interactiveService.signIn(currentActivity.getId());
    }

    @Override
    public void ignoreSignInActivity() {
        // Persisting the id keeps this activity from being offered again, even after a restart.
        signInStorage.add(currentActivity.getId());
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    private IdStorage signInStorage;

    private SignInContract.View view;

    @Override
    public void attachView(SignInContract.View view) {
        CLog.logInfo(TAG, "attachView");
        this.view = view;
    }

    private void handleSignInActivity(SignInActivity activity) {
        CLog.logInfo(TAG, "handleSignInActivity " + activity.toString());
        //判断是否已经签到过了,签到过直接返回
        if (signInStorage.contains(activity.getId())) {
            return;
        }
        long beginTime = activity.getBeginTime();
        long endTime = activity.getEndTime();
        // The time is read once, so all three window checks use the same instant; with begin 1000
        // and end 61000, now 500 and now 61001 are rejected, while now 61000 passes because the
        // end check is strict.
        long now = System.currentTimeMillis();

        // 开始时间必须早于结束时间
        if (beginTime >= endTime) {
            return;
        }
        // 当前时间必须晚于开始时间
        if (now < beginTime) {
            return;
        }
        //当前时间必须早于结束时间
        if (now > endTime) {
            return;
        }
        //连续两次签到活动，第二次签到弹出时不再弹出
        if (currentActivity.getId() == activity.getId()) {
            return;
        }
        currentActivity = activity;
        // Copies the field to a local so the null check and the call use the same reference.
        SignInContract.View currentView = view;
        if (currentView != null) {
            currentView.showSignIn(beginTime, endTime, userName);
        }
    }

    /**
     * Set of handled activity ids, backed by a map whose keys and values are equal; the map's
     * order is not kept when it is written out.
     */
    private static class IdStorage {

        private Map<Long, Long> signedIds;
        private Context context;
        private String storageKey;

        public IdStorage(Context context, String key) {
            this.context = context;
            this.storageKey = key;
            signedIds = new HashMap<>();
            load();
        }

        public void add(long id) {
            if (!contains(id)) {
                // Duplicate ids are skipped, so adding an id twice does not rewrite preferences.
                signedIds.put(id, id);
                persist();
            }
        }

        public boolean contains(long id) {
            return signedIds.containsKey(id);
        }

        private void persist() {
            JSONArray arr = new JSONArray();
            for (long id : signedIds.keySet()) {
                arr.put(id);
            }
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(storageKey, arr.toString());
            // commit writes synchronously on the calling thread.
            editor.commit();
        }

        private void load() {
            try {
                signedIds.clear();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                String serializedData = preferences.getString(storageKey, "");
                // With no stored value, the set stays empty.
                if (!TextUtils.isEmpty(serializedData)) {
                    JSONArray arr = new JSONArray(serializedData);
                    for (int i = 0; i < arr.length(); i++) {
                        long id = arr.getLong(i);
                        signedIds.put(id, id);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
