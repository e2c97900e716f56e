/*
 * Loads assist data once the live class login answers and shows it in a dialog on request. If the
 * per-lesson preference is off, the constructor wires nothing. Otherwise a suite listener fetches
 * over HTTP on an IO thread, then stores the result and posts a data-ready event on the main
 * thread. A later show event builds AssistView from the stored data, and destroy unhooks
 * everything.
 */
package com.zaltenex.edu.module.assist.view;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.HTTPBaseModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.edu.module.assist.message.ShowAssistEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.network.http.HttpRequest;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AssistPresenter extends EventPresenter implements AssistContract.Presenter {
    private static final String TAG = "AssistPresenter";
    private EduActivity eduActivity;
    private EduLauncher eduLauncher;
    private SuiteListenerImpl suiteListener;
    private AssistData assistData;
    private AssistView assistView;
    private GroupManager groupManager;
    private PublishSubject<String> destroySubject;
    private SuiteService suiteService;

    /**
     * eduLauncher must be set before isAssistShown runs, because the preference key uses its
     * lesson id. On the early return every other field stays null, which destroy tolerates.
     */
    public AssistPresenter(SuiteService suiteService, EduLauncher eduLauncher, EduActivity eduActivity, GroupManager groupManager) {
        this.eduLauncher = eduLauncher;
        if (!isAssistShown()) { //用户不需要开通助理提醒
            return;
        }
        this.groupManager = groupManager;
        this.eduActivity = eduActivity;
        this.suiteService = suiteService;
        this.destroySubject = PublishSubject.create();
        suiteListener = new SuiteListenerImpl() {
            @Override
            public void loginResp(boolean isSuccess, int status, String reason, long roomId) {
                // A new request starts on each login callback. takeUntil drops its result once
                // destroySubject fires, so nothing is stored after destroy.
                loadAssistData().subscribeOn(Schedulers.io())
                        .takeUntil(AssistPresenter.this.destroySubject)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<AssistData>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(AssistData assistData) {
                                if (assistData != null) {
                                    AssistPresenter.this.assistData = assistData;
                                    // The event carries only its type; the data itself stays in
                                    // this presenter until showAssistView uses it.
                                    EventBus.getDefault().post(new ShowAssistEvent(ShowAssistEvent.TYPE_DATA_READY));
                                }
                            }
                        });
            }
        };
        suiteService.addListener(suiteListener);
    }

    //默认是显示
    private boolean isAssistShown() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        // The key is per lesson, for example lesson id 42 gives is_show_assist_42. An absent key
        // reads as true, so the reminder shows until setShowAssist(false) is called.
        return preferences.getBoolean("is_show_assist_" + eduLauncher.getLessonId(), true);
    }

    @Override
    public void attachView(AssistContract.View view) {
        // nop
    }

    @Override
    public void detachView() {
        //nop
    }

    private Observable<AssistData> loadAssistData() {
        return Observable.create(new Observable.OnSubscribe<AssistData>() {
            @Override
            public void call(Subscriber<? super AssistData> subscriber) {
                String resp = null;
                AssistData data = null;
                try {
                    // Runs synchronously; subscribeOn in the caller keeps it off the main thread.
                    resp = new HttpRequest.Builder()
                            .setUrl("https://api.assist-host.example/op/assist/getLiveClassWebChat")
                            .setMethod("GET")
                            .addParam("_appid", eduLauncher.getAppId())
                            .addParam("_os", "1")
                            .addParam("_v", "2.1.4")
                            .addParam("_t", "" + System.currentTimeMillis())
                            .addParam("zaltenex_token", eduLauncher.getAppToken())
                            .addParam("org_id", "" + eduLauncher.getOrgId())
                            .addParam("liveLessonId", "" + eduLauncher.getLiveId())
                            .addParam("clsId", "" + eduLauncher.getRoomId())
                            .addParam("pschId", "" + eduLauncher.getPschId())
                            .addParam("schId", "" + eduLauncher.getSchId())
                            .build()
                            .execute();
                    CLog.logInfo(TAG, "resp: " + resp);
                    Gson gson = new Gson();
                    // An empty reply makes fromJson return null, so the next line throws and the
                    // catch below logs it.
                    HTTPBaseModel reportModel = gson.fromJson(resp, new TypeToken<HTTPBaseModel<AssistData>>() {
                    }.getType());
                    // Only code 0 yields data; any other code leaves data null.
                    if (reportModel.getStatus().getCode() == 0) {
                        data = (AssistData) reportModel.getData();
                    }
                } catch (Exception e) {
                    CLog.logError(TAG, "connect filter server fail: " + e.getMessage());
                }
                // With no data the subscriber gets neither onNext nor onCompleted, so the login
                // callback stores nothing.
                if (data != null) {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * EventBus picks this method by its name and calls it on the main thread. Only the show type
     * acts here; the data-ready and closed types are ignored.
     */
    public void onEventMainThread(ShowAssistEvent showAssistEvent) {
        if (showAssistEvent.type == ShowAssistEvent.TYPE_SHOW_DIALOG) {
            showAssistView();
        }
    }

    private void showAssistView() {
        // The view is built once with whatever assistData holds at that moment, then reused on
        // later show events.
        if (assistView == null) {
            assistView = new AssistView(eduActivity, groupManager, assistData, this);
        }
        assistView.show();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (suiteService != null) {
            suiteService.removeListener(suiteListener);
            suiteListener = null;
        }
        // Emitting ends each takeUntil chain still waiting, so a late response cannot write
        // assistData or post events.
        if (destroySubject != null) {
            destroySubject.onNext("destroy");
            destroySubject.onCompleted();
            destroySubject = null;
        }
        if (assistView != null) {
            assistView.destroy();
            assistView = null;
        }

    }

    @Override
    public void setShowAssist(boolean isShow) {
        // Uses the same key as isAssistShown, and commit writes synchronously. The new value only
        // takes effect the next time a presenter is constructed for this lesson.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).edit();
        editor.putBoolean("is_show_assist_" + eduLauncher.getLessonId(), isShow);
        editor.commit();

    }
}
