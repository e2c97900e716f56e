package com.lorlanex.android.tiku.common.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.databinding.ActBaseWebBinding;
import com.lorlanex.android.tiku.utils.AppUtils;

import java.util.HashMap;

/**
 * 打开 Intent 中 "url" 的网页。子类可在 handleUrlLoading 中拦截页面内的跳转。
 */
public class BaseWebViewActivity extends BaseActivity {

    protected ActBaseWebBinding binding;
    protected WebView mWebView;
    protected CryErrorPage mErrorPage;
    protected String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBaseWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mWebView = binding.webView;
        mErrorPage = binding.errorPage;
        // A null or empty url shows the no-content page instead of loading.
        url = getIntent().getStringExtra("url");

        binding.tvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the web history before closing the page.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        binding.textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(AppUtils.getUserAgent(this, true));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the url; the default returns
                // false.
                return handleUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error shows the no-network page, whatever its cause.
                mErrorPage.setErrorDest(getString(R.string.common_no_net)).show(true);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.tvMiddleTitle.setText(title);
            }
        });

        if (TextUtils.isEmpty(url)) {
            mErrorPage.setErrorDest(getString(R.string.common_no_content)).show(true);
        } else if (!handleUrlLoadingWithParams(mWebView, url, null)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * @return true 表示已处理，WebView 不再加载该地址
     */
    protected boolean handleUrlLoading(WebView webView, String url) {
        return false;
    }

    /**
     * 打开页面时调用，可带上请求头
     *
     * @return true 表示已由子类加载
     */
    protected boolean handleUrlLoadingWithParams(WebView webView, String url, HashMap<String, String> headers) {
        // By default the headers are ignored and handleUrlLoading decides.
        return handleUrlLoading(webView, url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Releases the WebView before the activity is destroyed.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
