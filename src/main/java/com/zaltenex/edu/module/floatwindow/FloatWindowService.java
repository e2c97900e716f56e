package com.zaltenex.edu.module.floatwindow;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltenex.edu.EduEnterActivity;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.ghost.utils.PermissionUtils;

/**
 * While the user is in another app opened from the class, shows a floating "back to class"
 * bubble over it; a tap enters the class again with the launcher the room was started with.
 * Started with action_service_type and the launcher in KEY_LAUNCHER, removed with
 * action_stop_service_type (or stopService).
 */
public class FloatWindowService extends Service {

    public static final String ACTION_SHOW = "action_service_type";
    public static final String ACTION_STOP = "action_stop_service_type";

    private WindowManager windowManager;
    private View floatView;
    private EduLauncher launcher;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as no action, so nothing happens.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_STOP.equals(action)) {
            stopSelf();
        } else if (ACTION_SHOW.equals(action)) {
            // Each show request replaces the launcher, even when the bubble is already up.
            launcher = (EduLauncher) intent.getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
            showWindow();
        }
        return START_NOT_STICKY;
    }

    private void showWindow() {
        // There is at most one bubble. Without overlay permission, addView is never tried.
        if (floatView != null || !PermissionUtils.hasOverlayPermission(this)) {
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // 64dp converted to pixels, e.g. 192 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        TextView bubble = new TextView(this);
        bubble.setText("返回\n直播间");
        bubble.setTextColor(Color.WHITE);
        bubble.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // The color is ARGB with alpha 0xE6, which is 230 of 255, about 90% opaque.
        background.setColor(0xE631B066);
        bubble.setBackground(background);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToClass();
            }
        });
        floatView = bubble;
        windowManager.addView(floatView, FloatWindowParamManager.createParams(size));
    }

    private void backToClass() {
        if (launcher != null) {
            Intent intent = new Intent(this, EduEnterActivity.class);
            intent.putExtra(EduLauncher.LAUNCHER_EXTRA_KEY, launcher);
            // CLEAR_TOP with SINGLE_TOP reuses a running entry activity through onNewIntent
            // instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // The service stops even without a launcher, so a tap always removes the bubble.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (floatView != null) {
            // windowManager is set whenever floatView is, so it is not null here.
            windowManager.removeView(floatView);
            floatView = null;
        }
        super.onDestroy();
    }
}
