// Stand-in for Umeng Share (com.umeng.socialize), a share service that no registry serves and that
// is not rebuilt: written from the project's callers. Collects what to share and where; share() sends nothing (no app of a share
// platform is installed here) and tells the callback so through onError, with the SDK's message for it.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity mActivity;
    private BaseMediaObject mMedia;
    private UMShareListener mListener;
    private SHARE_MEDIA mPlatform;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public void share() {
        final UMShareListener listener = mListener;
        final SHARE_MEDIA platform = mPlatform;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, new UnsupportedOperationException(
                        "没有安装应用 (sharing to " + platform + ")"));
            }
        });
    }
}
