package com.zaltenex.ghost.widget.guide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zaltenex.edu.common.group.GroupDialog;

/**
 * Full-screen guide layer that fades in; a tap asks the callback for the next guide and closes
 * the layer when there is none.
 */
public class GuideDialog extends GroupDialog {

    public interface Callback {
        /**
         * Shows the next guide in this dialog; false when there is none left.
         */
        boolean onNext();
    }

    private Callback callback;
    private long duration;

    public GuideDialog(@NonNull Context context) {
        super(context);
        // The no-title request must come before setGuideView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window fills the screen without dim, so the guide content draws its own shading.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Fade-in time in ms.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Puts the guide content in place; taps on it move to the next guide.
     */
    protected void setGuideView(View view) {
        setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the first tap closes the guide. onNext must swap in the next
                // content itself.
                if (callback == null || !callback.onNext()) {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            // Alpha is reset on every start, so each show fades in again. The default duration 0
            // shows the content at once.
            decor.setAlpha(0f);
            decor.animate().alpha(1f).setDuration(duration).start();
        }
    }
}
