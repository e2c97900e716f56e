package com.zaltenex.edu.common.widget;

import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.common.group.GroupDialog;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

/**
 * Group dialog that lays itself out per screen orientation: the listener runs when the dialog
 * starts showing (with the current orientation) and again on every orientation change while it
 * shows, and the window is laid out anew afterwards.
 */
public class FineDialog extends GroupDialog {

    public interface OnOrientationListener {
        void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation);
    }

    private OnOrientationListener onOrientationListener;

    public FineDialog(@NonNull Context context) {
        super(context);
    }

    public FineDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.onOrientationListener = listener;
    }

    /**
     * Centered dialogs scale in; the others slide in from the bottom edge.
     */
    public void setCenterStyle(boolean center) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(center ? android.R.style.Animation_Dialog
                    : android.R.style.Animation_InputMethod);
        }
    }

    private void dispatchOrientation(ScreenOrientation orientation) {
        if (onOrientationListener != null) {
            onOrientationListener.onOrientationChanged(this, orientation);
        }
        // The layout is applied after the listener, so size or gravity changes made there take
        // effect.
        applyWindowLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dispatching here lets the listener see the current orientation even if no change event
        // comes while the dialog shows.
        dispatchOrientation(OrientationSetting.getScreenOrientation(getContext()));
        // onStart can run again after onStop. The check keeps the dialog from registering twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // After stop, a hidden dialog no longer reacts to orientation events.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        dispatchOrientation(event.getOrientation());
    }
}
