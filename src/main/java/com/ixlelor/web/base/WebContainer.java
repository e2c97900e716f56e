package com.ixlelor.web.base;

import android.view.View;

/**
 * AbstractWebView looks for this interface on its context to change the title bar and report
 * errors.
 */
public interface WebContainer {
    //更新标题
    void setTitle(String title);

    //设定标题栏显示或隐藏
    void setTitleBarVisible(boolean visible);

    //监听右上角点击
    void setRightClickListener(View.OnClickListener l);

    //通知视图, webview加载/h5 js调用错误 时的错误码
    void onError(int errCode, String errMsg);
}
