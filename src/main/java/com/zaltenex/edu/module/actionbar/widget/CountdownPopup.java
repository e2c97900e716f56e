/*
 * Full-screen popup hosting a CountdownAnimation: the constructor inflates the popup layout and
 * its miccountdown stub, wraps the result in the animation and keeps it hidden until start. start
 * and stop delegate to the animation, and showing the popup is left to the caller.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupWindow;

import com.zaltenex.edu.R;

public class CountdownPopup extends PopupWindow {
    private View view;
    private CountdownAnimation animation;

    public CountdownPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.lc_popup_countdown, null, false);
        setContentView(contentView);

        ViewStub viewStub = (ViewStub) contentView.findViewById(R.id.miccountdown);
        view = viewStub.inflate();
        animation = new CountdownAnimation(view);
        view.setVisibility(View.GONE);
    }

    public void start(float targetX, float targetY, CountdownAnimation.Listener listener) {
        animation.start(targetX, targetY, listener);
    }

    public void stop() {
        animation.stop();
    }

    public boolean isCountingDown() {
        // True only while the popup is on screen and the animation has neither finished nor been
        // stopped.
        return isShowing() && animation.isRunning();
    }
}
