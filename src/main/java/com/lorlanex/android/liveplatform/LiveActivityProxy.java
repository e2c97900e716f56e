package com.lorlanex.android.liveplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 进入直播的中转页：取出 LiveParams 进入直播后即关闭，路由 /liveProxy 的登录与分享鉴权拦截器在它启动前运行
 */
public class LiveActivityProxy extends Activity {

    private static final String EXTRA_LIVE_PARAMS = "extra_live_params";

    public static Intent createIntent(Context context, LiveParams liveParams) {
        Intent intent = new Intent(context, LiveActivityProxy.class);
        intent.putExtra(EXTRA_LIVE_PARAMS, liveParams);
        // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, LiveParams liveParams) {
        context.startActivity(createIntent(context, liveParams));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the page was started without createIntent, and then the page simply
        // closes.
        LiveParams liveParams = (LiveParams) getIntent().getSerializableExtra(EXTRA_LIVE_PARAMS);
        if (liveParams != null) {
            LiveEntrance.enterChannel(this, liveParams);
        }
        // Finishes in every case, so the proxy never stays in the back stack.
        finish();
    }
}
