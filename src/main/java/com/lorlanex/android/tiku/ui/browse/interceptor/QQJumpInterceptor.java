/*
 * Hands URLs containing jq.qq.com to the system as an ACTION_VIEW intent so an installed app can
 * take them, claiming the URL only when the activity starts.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

public class QQJumpInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        if (url.contains("jq.qq.com")) {
            try {
                //因为不确定用户是否安装了QQ，所以要用try{} catch(){}来捕获异常信息
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // If no activity resolves the intent, startActivity throws
                // ActivityNotFoundException; the catch shows a long toast and returns false, so
                // the URL stays unclaimed.
                context.startActivity(intent);
                return true;
            }catch(Exception e){
                //这里提醒用户没有安装QQ或安装的QQ版本异常
                Toast.makeText(context, "当前未安装QQ或QQ版本异常", Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

}
