/*
 * Shows a teacher-evaluation web page inside a fragment and acts as the view half of a presenter
 * contract. onCreateView builds the web view and attaches itself to the presenter, and
 * onDestroyView detaches it. While attached, the presenter calls loadTeacherInfo to open the page
 * with lesson parameters, and addAppraise or reloadAppraise to run functions in the loaded page.
 * When the page navigates to the open-evaluation scheme, that navigation is stopped and turned
 * into an event-bus request to show the write-evaluation page, plus a report event.
 */
package com.zaltenex.edu.module.teacherinfo.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.module.teacherappraise.event.ShowTeacherAppraiseEvent;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import de.greenrobot.event.EventBus;

public class TeacherInfoView extends Fragment implements TeacherInfoContract.View {
    private static final String TAG = "TeacherInfoView";

    private WebViewExt webView;
    /**
     * Must be set through setPresenter before onCreateView runs, because onCreateView calls
     * attachView on it.
     */
    private TeacherInfoContract.Presenter presenter;

    private static final String TEACHER_EVALUATION_URL =
            "http://mapp.classroom.example/statics/m/js/AppLivePush/#/pages/teacherEvaluation/index";
    private static final String WRITE_EVALUATION_URL =
            "http://mapp.classroom.example/statics/m/js/AppLivePush/#/pages/writeEvaluation/index";

    @Override
    public void setPresenter(TeacherInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void show() {
        // Commits a transaction only when the visibility would actually change.
        // commitAllowingStateLoss still commits after the state has been saved, but the change may
        // be lost if the fragment is restored.
        if (!isVisible()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.show(this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void hide() {
        if (isVisible()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.hide(this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This is the only place webView is assigned. addAppraise, reloadAppraise and
        // loadTeacherInfo all dereference it, so they rely on the view having been created first.
        webView = new TeacherInfoWebView(inflater.getContext());

        presenter.attachView(this);
        return webView;
    }

    public class TeacherInfoWebView extends WebViewExt {
        public TeacherInfoWebView(Context context) {
            super(context);

            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            setBackgroundColor(Color.TRANSPARENT);
            setTouchable(true);
            setWebViewClient(new WebViewClientExt() {

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                               SslError error) {
                    // Cancelling the handler stops the load of any resource that has a certificate
                    // error instead of continuing.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Replaces the scheme prefix with the write-evaluation page and keeps the rest
                    // of the address. For example, a prefix followed by "?id=5" becomes that page
                    // plus "?id=5&os=2", and it is handed to whoever shows the appraise dialog.
                    if (url.startsWith("hqclasssdk://open_evaluation")) {
                        //显示评价框
                        CLog.logInfo(TAG, "show add appraise dialog");

                        url = url.replace("hqclasssdk://open_evaluation",
                                WRITE_EVALUATION_URL);
                        url = url + "&os=2";

                        EventBus.getDefault().post(new ShowTeacherAppraiseEvent(url));

                        EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                                getContext().getResources().getString(R.string.event_belong_seat_teacherinfo),
                                getContext().getResources().getString(R.string.event_button_teacherinfo_evaluation), null));
                    } else {
                        // Any other address is passed to the base client's handling, which decides
                        // whether the web view loads it itself.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    // Returning true tells the web view the navigation is handled, so it does not
                    // try to load the custom scheme.
                    return true;
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();
    }

    @Override
    public void addAppraise() {
        CLog.logInfo(TAG, "addAppraise");

        // Calls a global function in the loaded page. This only has an effect once loadTeacherInfo
        // has loaded a page that defines it.
        webView.evaluateJs("onEvaluationSuccess()");
    }

    @Override
    public void reloadAppraise() {
        CLog.logInfo(TAG, "reloadAppraise");

        webView.evaluateJs("onEvaluationReload()");
    }

    @Override
    public void loadTeacherInfo(UrlParamsModel params) {
        // The query parameters are appended in a fixed order. _t is the current time in
        // milliseconds, so every load gets a different address. The same lesson_id is sent as both
        // lastLessonId and lesson_id, and os is 1 here but 2 on the write page.
        StringBuilder urlBuilder = new StringBuilder(TEACHER_EVALUATION_URL);
        urlBuilder.append("?");
        urlBuilder.append("_appid=");
        urlBuilder.append(params.appId);
        urlBuilder.append("&_v=");
        urlBuilder.append(params.appVer);
        urlBuilder.append("&_t=");
        urlBuilder.append(System.currentTimeMillis());
        urlBuilder.append("&_os=");
        urlBuilder.append(1);
        urlBuilder.append("&os=");
        urlBuilder.append(1);
        urlBuilder.append("&org_id=");
        urlBuilder.append(params.orgId);
        urlBuilder.append("&platform=");
        urlBuilder.append("app");
        urlBuilder.append("&lastLessonId=");
        urlBuilder.append(params.lesson_id);
        urlBuilder.append("&zaltenex_token=");
        urlBuilder.append(params.appToken);
        urlBuilder.append("&lesson_id=");
        urlBuilder.append(params.lesson_id);
        urlBuilder.append("&isFullScreen=");
        urlBuilder.append(params.full_screen);
        urlBuilder.append("&room_id=");
        urlBuilder.append(params.room_id);
        // lesson_name and room_name are added only when they are non-empty. Only lesson_name is
        // passed through Uri.encode.
        if (!StringUtils.isEmpty(params.lesson_name)) {
            urlBuilder.append("&lesson_name=");
            urlBuilder.append(Uri.encode(params.lesson_name));
        }
        if (!StringUtils.isEmpty(params.room_name)) {
            urlBuilder.append("&room_name=");
            urlBuilder.append(params.room_name);
        }

        String url = urlBuilder.toString();
        CLog.logInfo(TAG, "teacherinfo url:" + TEACHER_EVALUATION_URL);

        // Each call loads a fresh page, so any state held by the previous page is replaced.
        webView.loadPage(url);
    }

    @Override
    public void destroy() {
    }
}
