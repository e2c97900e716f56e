package com.zaltenex.edu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 直播课堂入口：取出 launcher 后按保存的横竖屏打开课堂主界面，然后关闭自己
 */
public class EduEnterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enter(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        enter(intent);
    }

    private void enter(Intent intent) {
        EduLauncher launcher = (EduLauncher) intent.getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
        if (launcher != null) {
            // The launcher gets this activity as its context before it opens the room.
            launcher.setContext(this);
            launcher.startEduActivity();
        }
        // Finish even when no launcher came, so this entry screen never stays open. onNewIntent
        // takes the same path.
        finish();
    }
}
