/*
 * Holds one question text fragment and pushes it into an ImageTextView; the fragment is either a
 * reference the converter recognises as a JS file URL or inline HTML. setView stores the view
 * weakly and calls render. render shows an already parsed element list if one exists. Otherwise,
 * for JS content it looks up the cached script in JsStorage and falls back to a network request,
 * and for HTML it sets the markup directly. Fetched content is trimmed by ExerciseDataConverter,
 * saved to JsStorage, and handed to the view as HTML.
 */
package com.lorlanex.android.tiku.model;

import android.text.TextUtils;
import android.util.Log;

import com.lorlanex.android.tiku.common.ui.question.ImageTextView;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.executor.HtmlParseExecutor;
import com.lorlanex.android.tiku.model.wrapper.HtmlElementWrapper;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.callback.BaseStringCallback;
import com.lorlanex.android.tiku.net.request.GetJsRequest;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.JsStorage;
import com.lorlanex.android.tiku.storage.bean.Js;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.yy.android.educommon.log.YLog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * 1.异步更新model 2.给view发送更新的命令
 */
public class ContentProxy implements IEnvironment, Serializable {

    public static final String TAG = "ContentProxy";

    public interface HtmlParserCallback {
        void onParseCompleted(List<HtmlElementWrapper> models);
    }

    public int mType;
    public static final int TYPE_JS = 1;
    public static final int TYPE_HTML = 2;

    public String mJs;
    public String mHtml;
    public List<HtmlElementWrapper> mHtmlList;
    /**
     * Held weakly so the proxy does not keep a destroyed view alive, and transient so Java
     * serialization skips it. Updates are dropped once the referenced view is gone.
     */
    public transient WeakReference<ImageTextView> view;

    public ContentProxy(String content) {
        if (ExerciseDataConverter.isJsFileUrl(content)) {//包含有js协议
            mType = TYPE_JS;
            mJs = content;
        } else {
            mType = TYPE_HTML;
            mHtml = content;
        }
    }


    private void parseHtml() {
        ImageTextView view = this.view.get();
        if (view != null) {
            view.setHtml(mHtml);
        }
    }

    private void render() {
        // An empty parsed list is treated the same as none, so rendering falls through to the raw
        // JS or HTML paths.
        if (mHtmlList != null && mHtmlList.size() > 0) {
            ImageTextView view = this.view.get();
            if (view != null) {
                view.setModel(mHtmlList);
            }
        } else if (mType == TYPE_JS) {
            requestJs();
        } else if (mType == TYPE_HTML && !isNullString(mHtml)) {
            ImageTextView view = this.view.get();
            if (view != null) {
                view.setHtml(mHtml);
            }
        }
    }

    private void requestJs() {
        Js js = JsStorage.getInstance().getJs(mJs);
        // A cache entry whose data is empty counts as a miss, so an entry saved with blank data
        // triggers a new download.
        if (js == null) {
            requestJsNet();
        } else {
            mHtml = js.getData();
            if (StringUtils.isEmpty(mHtml)) {
                requestJsNet();
            } else {
                parseHtml();
            }
        }
    }

    private boolean isNullString(String msg) {
        // Treats the literal text "null" in any letter case as empty; for example, "NULL" renders
        // nothing.
        return TextUtils.isEmpty(msg) || msg.toLowerCase().equals("null");
    }

    private void threadToParseHtml(String content) {
        HtmlParserCallback callback = new HtmlParserCallback() {
            @Override
            public void onParseCompleted(List<HtmlElementWrapper> models) {
                mHtmlList = models;
                if (models != null && 0 != models.size()) {
                    render();
                }
            }
        };
        HtmlParseExecutor.getInstance().parseAsync(content, callback);
    }


    private void requestJsNet() {
        BaseStringCallback callback = new BaseStringCallback() {
            @Override
            public void beforePostToUIThread(String result) {
                YLog.warn(TAG, "beforePostToUIThread: " + result);
                String cleanedMsg = ExerciseDataConverter.trimPatternMatches(result);
                Js js = new Js();
                js.setLink(mJs);
                js.setData(cleanedMsg);
                JsStorage.getInstance().saveJs(js);
            }

            @Override
            public void onStr(String str) {
                YLog.warn(TAG, "onStr: " + str);
                // The same trimming is applied here as for the cached copy, so the view shows what
                // would be read back from storage.
                mHtml = ExerciseDataConverter.trimPatternMatches(str);
                parseHtml();
            }
        };
        HttpUtils.enqueue(new GetJsRequest(mJs).buildRequest(getEnvironmentTag()), callback);
    }

    private String buildJSUrl(String url) {
        return HttpUrl.get(url).newBuilder().scheme("https").build().toString();
    }

    @Override
    public String getEnvironmentTag() {
        return ContentProxy.class.getSimpleName();
    }

    public synchronized void setView(ImageTextView view) {
        Log.i(TAG, "setView: called " + this.hashCode() + " " + view);
        this.view = new WeakReference<>(view);
        render();
    }

}
