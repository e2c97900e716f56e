package com.ixlelor.web.events;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONObject;

/**
 * openSysBrowser: 用系统浏览器打开url，JSON格式 {"url":"..."}
 */
public class OpenUrlHandler extends WebBridgeAction {

    public OpenUrlHandler(@NonNull JsController controller) {
        super(controller, 19);
    }

    @Override
    protected void start() {
        try {
            // optString gives an empty string for a missing url, so trim never meets null here.
            String url = new JSONObject(jsonParams).optString("url").trim();
            // A dead activity is logged under the same empty-url message.
            if (TextUtils.isEmpty(url) || isActivityInvalid()) {
                DebugDialog.getInstance().addLog(OpenUrlHandler.class.getSimpleName(), "url为空：" + jsonParams);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // 不经过SDK内置网页
            intent.putExtra("is_filtrate", false);
            // BROWSABLE limits the target to activities that accept links opened from a browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            activity.startActivity(intent);
        } catch (Exception e) {
            // A device with no app for the link lands here too, with a toast instead of a crash.
            reportError(e);
            showShortToast("无法打开浏览器");
        }
    }
}
