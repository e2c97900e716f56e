/*
 * App view for the course that holds a non-touchable WebView inside a display container. The
 * presenter opens or blanks pages through showUrl and clearContent. Both calls toggle the
 * container's visibility and the showing state together with the loaded page. initContent builds
 * the layout and must run before either call, and destroy releases the WebView and detaches the
 * presenter.
 */
package com.zaltenex.edu.app.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.ghost.widget.webview.WebViewExt;

public class CourseView extends AppView implements CourseContract.View {
    private static final String TAG = "LC:CourseView";

    private View courseDisplay;
    private WebViewExt webView;

    private CourseContract.Presenter presenter;

    public CourseView(Context context) {
        super(context);
    }

    private void hideDisplay() {
        courseDisplay.setVisibility(GONE);
    }

    private boolean isDisplayVisible() {
        return courseDisplay.getVisibility() == VISIBLE;
    }

    private void showDisplay() {
        courseDisplay.setVisibility(VISIBLE);
    }

    @Override
    public void initContent(Context context) {
        setAppType(AppType.Course);

        CLog.logVerbose(TAG, "onCreateView");
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attach set to true, so the returned view is this AppView and the lookups
        // below search its children.
        View view = inflater.inflate(R.layout.lc_app_course, this, true);

        courseDisplay = view.findViewById(R.id.lc_app_course_display);
        // Not clickable, so the container does not consume clicks.
        courseDisplay.setClickable(false);
        webView = (WebViewExt) view.findViewById(R.id.lc_app_course_web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Opaque black, so the area stays black while a page loads or is blank.
        webView.setBackgroundColor(0xFF000000);
        // Touch is turned off on the WebView, so users cannot scroll or tap the page.
        webView.setTouchable(false);
    }

    @Override
    public void clearContent() {
        hideDisplay();
        setActionButtonsVisible(false, false, false);
        // Loading about:blank drops the previous page, so it is not shown the next time the
        // display opens.
        webView.loadPage("about:blank");
        setShowing(false);
    }

    @Override
    public void destroy() {
        // webView is null after this, so clearContent and showUrl must not be called after
        // destroy.
        webView.destroy();
        webView = null;

        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setPresenter(CourseContract.Presenter presenter) {
        this.presenter = presenter;
        // attachView can call showUrl at once when the course is inactive, so initContent must
        // already have created webView.
        this.presenter.attachView(this);
    }

    @Override
    public void showUrl(String url) {
        showDisplay();
        // All three action buttons stay hidden, as in clearContent; only the display and the page
        // change.
        setActionButtonsVisible(false, false, false);
        webView.loadPage(url);
        setShowing(true);
    }
}
