/*
 * Shows lecture HTML in a ClickableWebView, or an empty-state view when no HTML is given. initView
 * inflates the layout and sets up the WebView with JavaScript on and zoom off. Both load methods
 * first navigate to about:blank, then pass the HTML either to loadData with percent-escaping or to
 * loadDataWithBaseURL as is. Empty content gives the empty view whatever click listener
 * setLactureOnClickListener stored before that moment. releaseWebView detaches and destroys the
 * WebView, so it must be the last call made on this view.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lorlanex.android.player.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LectureView extends RelativeLayout {

    /**
     * 讲义显示控件
     */
    private ClickableWebView webView;
    /**
     * 当讲义为空的时候显示的view
     */
    private View emptyView;

    /** 点击的监听 */
    private OnClickListener clickListener;

    public LectureView(Context context) {
        super(context);
        initView(context);
    }

    public LectureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LectureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.widget_media_controller_lacture, this, true);
        // This cast fails at runtime if the view with this id is not a ClickableWebView.
        webView = (ClickableWebView) view.findViewById(R.id.webview_lacture);
        emptyView = view.findViewById(R.id.rlyt_no_content);

        configureWebView();
    }

    private void configureWebView() {
        // Fails fast when the layout lacks the WebView, since the load and listener methods use
        // webView without a null check.
        if (webView == null) throw new RuntimeException("mWbLacture is null");
        webView.setClickable(false);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        // 不支持缩放
        settings.setSupportZoom(false);
        // 不显示缩放工具
        settings.setBuiltInZoomControls(false);
        // JavaScript is on so that scripts inside lecture HTML can run.
        settings.setJavaScriptEnabled(true);
    }

    public void releaseWebView(){
        if(webView != null){
            // WebView.destroy() expects the view to be removed from the hierarchy first; the field
            // keeps pointing at the destroyed WebView afterwards.
            if(webView.getParent() != null){
                ((ViewGroup)webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.clearCache(true);
            webView.destroy();
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 设置讲义内容
     *
     * @param html 讲义 html
     */
    public void setContentHtml(String html) {
        // A null base URL sends the content down the escaped loadData branch.
        loadHtmlWithBaseUrl(html, null);
    }

    /**
     * The listener is stored so the empty view can use it later, while the WebView gets it
     * straight away.
     */
    public void setLactureOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
        webView.setOnWebViewClickListener(listener);
    }

    /**
     * 清除讲义缓存
     */
    public void clearWebCache() {
        // Unlike releaseWebView, this leaves the WebView usable; it only removes child views and
        // clears the cache, including disk files because of the true flag.
        if (webView != null) {
            webView.removeAllViews();
            webView.clearCache(true);
        }
    }

    public void loadHtmlWithBaseUrl(String html, String baseUrl) {

        // Null or empty HTML shows the empty view and returns, so the WebView keeps whatever page
        // it showed before.
        if (TextUtils.isEmpty(html)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setOnClickListener(clickListener);
            return;
        }
        emptyView.setVisibility(GONE);
        WebSettings webSettings = webView.getSettings();
        // Loading about:blank first clears the previous page before the new content arrives.
        SensorsDataAutoTrackHelper.loadUrl(webView, "about:blank");
        if (TextUtils.isEmpty(baseUrl)) {
            // loadData reads the string as URL data, where % starts an escape and # starts a
            // fragment, so both are escaped. % must go first, or the %23 made for # would turn
            // into %2523; "50% #1", for example, becomes "50%25 %231".
            SensorsDataAutoTrackHelper.loadData(webView, html.replace("%", "%25").replace("#", "%23"), "text/html;charset=UTF-8", null);
        } else {
            // With a base URL the HTML is passed unescaped, and relative links in it resolve
            // against baseUrl.
            SensorsDataAutoTrackHelper.loadDataWithBaseURL(webView, baseUrl, html, "text/html", "utf-8", null);
        }
    }

    /**
     * Same flow as loadHtmlWithBaseUrl, but the caller chooses the branch: plain true uses escaped
     * loadData, false uses loadDataWithBaseURL with no base URL.
     */
    public void loadHtmlPlain(String html, boolean plain) {
        if (TextUtils.isEmpty(html)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setOnClickListener(clickListener);
            return;
        }
        emptyView.setVisibility(GONE);
        WebSettings webSettings = webView.getSettings();
        SensorsDataAutoTrackHelper.loadUrl(webView, "about:blank");

        if (plain) {
            SensorsDataAutoTrackHelper.loadData(webView,
                    html.replace("%", "%25").replace("#", "%23"), "text/html;charset=UTF-8", null);
        } else {
            SensorsDataAutoTrackHelper.loadDataWithBaseURL(webView, null,
                    html, "text/html", "utf-8", null);
        }
    }
}
