/*
 * Turns vertical drags into screen-brightness or music-volume changes, and turns taps into
 * action-bar visibility toggles. On the first move after a down, the half of the screen where the
 * drag began picks the mode and fixes the base value and range. Each later move maps the distance
 * dragged onto that range. A release after moves applies the last point and hides the dialog a
 * second later, while a release with no move flips the action bar, which hides itself five seconds
 * after appearing; both delayed hides run as messages on a main-looper handler.
 */
package com.zaltenex.edu.module.gesture.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.module.actionbar.message.OnActionBarVisibleChangeEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import de.greenrobot.event.EventBus;

public class GesturePresenter extends EventPresenter implements GestureContract.Presenter {
    private static final String TAG = "GesturePresenter";

    private static final int MSG_HIDE_VIEW = 1234;
    private static final int MSG_HIDE_ACTION_BAR = 1001;

    private GestureContract.View view;
    private Activity activity;
    private AudioManager audioManager;
    private ContentResolver contentResolver;

    private float minVolume;
    private float maxVolume;
    private float minBrightness;
    private float maxBrightness;

    /**
     * Drag geometry: the start point is set on down and the last point on each move or release,
     * and reset() puts all four back to -1 between gestures.
     */
    private float lastX;
    private float lastY;
    private float startX;
    private float startY;
    /**
     * The value at the start of the drag and the clamp range for the current mode, captured on the
     * first move of each gesture.
     */
    private float startValue;
    private float minValue;
    private float maxValue;

    /**
     * Runs on the main thread, so hiding the dialog and posting the action-bar event happen there
     * whatever thread scheduled them.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == MSG_HIDE_VIEW) {
                if (view != null) {
                    view.hideDialog();
                }
            } else if (what == MSG_HIDE_ACTION_BAR) {
                if (actionBarVisible) {
                    actionBarVisible = false;
                    OnActionBarVisibleChangeEvent event = new OnActionBarVisibleChangeEvent(actionBarVisible);
                    EventBus.getDefault().post(event);
                }
            }
        }
    };

    private boolean actionBarVisible = false;

    private boolean gestureActive = false;
    /**
     * Set by every move and cleared on release; it is what tells a drag's release apart from a
     * tap.
     */
    private boolean pendingUpdate = false;

    public GesturePresenter(Activity activity) {
        reset();

        this.activity = activity;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = getMaxVolume();
        minVolume = getMinVolume();

        this.contentResolver = activity.getContentResolver();
        maxBrightness = getMaxBrightness();
        minBrightness = getMinBrightness();
    }

    private void cancelActionBarHide() {
        if (handler != null) {
            handler.removeMessages(MSG_HIDE_ACTION_BAR);
        }
    }

    private void cancelViewHide() {
        if (handler != null) {
            handler.removeMessages(MSG_HIDE_VIEW);
        }
    }

    private float getCurrentBrightness() {
        // A window value of -1 means the window follows the system setting, so the system
        // brightness, stored as 0 to 255, is scaled into 0 to 1; the default of 125 gives about
        // 0.49.
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness == -1) {
            int value = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 125);
            brightness = 1f * value / 255;
        }
        return brightness;
    }

    private float getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private float getMaxBrightness() {
        return 1.0f;
    }

    private float getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private float getMinBrightness() {
        return 0;
    }

    private float getMinVolume() {
        return 0;
    }

    private boolean isStartOnLeft() {
        // The left half of the landscape long side selects brightness and the right half selects
        // volume; with a long side of 1920, a drag starting at x 900 adjusts brightness.
        return startX < ViewLayout.landscapeLongSide / 2;
    }

    private void reset() {
        startX = -1;
        startY = -1;

        lastX = -1;
        lastY = -1;

        startValue = 0;
        maxValue = 0;
    }

    private void scheduleActionBarHide() {
        cancelActionBarHide();

        handler.sendEmptyMessageDelayed(MSG_HIDE_ACTION_BAR, 5000);
    }

    private void scheduleViewHide() {
        cancelViewHide();

        handler.sendEmptyMessageDelayed(MSG_HIDE_VIEW, 1000);
    }

    private void applyScrollValue() {
        // Dragging up makes startY - lastY positive, and a drag over the full landscape short side
        // spans the whole range. Example: volume 7 of 15, short side 1080, drag from y 800 to 512
        // gives 7 + 288 / 1080 * 15 = 11, then progress 11 * 100 / 15 = 73.
        float newValue = startValue + (startY - lastY) / ViewLayout.landscapeShortSide * (maxValue - minValue);
        if (newValue > maxValue) {
            newValue = maxValue;
        }
        if (newValue < minValue) {
            newValue = minValue;
        }
        if (isStartOnLeft()) {
            setScreenBrightness(newValue);
        } else {
            setVolume(newValue);
        }
        int progress = (int) (newValue * 100 / maxValue);
        view.setProgress(progress);
    }

    @Override
    public void destroy() {
        super.destroy();
        cancelActionBarHide();

        activity = null;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    private void onTouchMove(float x, float y) {
        if (gestureActive) {
            // First move of a gesture: show the dialog, take the current value of the chosen
            // setting as the base, and show its starting percentage before any change is applied.
            this.view.showDialog();

            if (isStartOnLeft()) {
                startValue = getCurrentBrightness();
                maxValue = maxBrightness;
                minValue = minBrightness;

                view.showBrightnessIcon();
            } else {
                startValue = getCurrentVolume();
                maxValue = maxVolume;
                minValue = minVolume;

                view.showVolumeIcon();
            }
            int progress = (int) (startValue * 100 / maxValue);
            view.setProgress(progress);
            // Cancels a hide still pending from an earlier gesture so the dialog stays up while
            // dragging.
            cancelViewHide();
            gestureActive = false;
        }
        // record last touch point
        pendingUpdate = true;
        lastX = x;
        lastY = y;

        applyScrollValue();
    }

    @Override
    public boolean handleTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        if (this.view == null) {
            return false;
        }
        // Actions other than down, move, up and cancel, such as extra pointers going down, are
        // ignored, and false is returned in every case, so the event is never reported as
        // consumed.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            onTouchDown(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            onTouchMove(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onTouchUp(event.getX(), event.getY());
        }
        return false;
    }

    private void onTouchDown(float x, float y) {
        startX = x;
        startY = y;

        gestureActive = true;
    }

    /**
     * Up and cancel both land here, so a cancelled drag still applies its last point; only a tap
     * flips the bar.
     */
    private void onTouchUp(float x, float y) {
        // check pending
        if (pendingUpdate) {
            // update last touch point
            lastX = x;
            lastY = y;
            // The release point is applied before reset() because applyScrollValue reads startX
            // and startY; the dialog then hides one second later.
            applyScrollValue();
            reset();
            scheduleViewHide();

            pendingUpdate = false;
            return;
        }
        // Flips only on taps; a release after a drag returns above.
        actionBarVisible = !actionBarVisible;
        OnActionBarVisibleChangeEvent event = new OnActionBarVisibleChangeEvent(actionBarVisible);
        EventBus.getDefault().post(event);

        if (actionBarVisible) {
            scheduleActionBarHide();
        }
    }

    @Override
    public void attachView(GestureContract.View view) {
        this.view = view;
    }

    private void setScreenBrightness(float newValue) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float brightness = newValue;
        lp.screenBrightness = brightness ;
        window.setAttributes(lp);
    }

    private void setVolume(float newValue) {
        // Truncates to an integer volume step; FLAG_PLAY_SOUND asks the system to play its
        // feedback sound for the change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) newValue, AudioManager.FLAG_PLAY_SOUND);
    }
}
