package com.zaltenex.ghost.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Dialog with setters for its window: size, gravity, offsets, dim, touch and focus behaviour,
 * and a slide-in animation. Every setter takes effect at once on the dialog's window.
 */
public class DialogExt extends Dialog {

    /**
     * These fields hold the wanted window state; the apply methods copy them into the window.
     */
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private int xOffset;
    private int yOffset;
    private boolean dimEnabled = true;
    private boolean outsideTouchable;
    private boolean focusable = true;
    private boolean fullScreen;
    private boolean immersive;
    private int animationDuration;

    public DialogExt(@NonNull Context context) {
        super(context);
    }

    public DialogExt(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Drops the title bar; must run before setContentView.
     */
    public void removeTitle() {
        // This throws once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * No title and a transparent window background, so the content layout draws its own frame.
     */
    public void applyWindowStyle() {
        removeTitle();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Writes the size, gravity and offsets set so far into the window.
     */
    public void applyWindowLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The current attributes are edited in place, so fields not set here keep the window's own
        // values.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        params.x = xOffset;
        // x and y are offsets from the edge chosen by gravity. For example, Gravity.BOTTOM with y
        // = 20 lifts the dialog 20 px off the bottom.
        params.y = yOffset;
        window.setAttributes(params);
    }

    /**
     * Writes the dim, outside-touch, focus and full-screen choices into the window flags.
     */
    public void applyWindowFlags() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Every flag setter rewrites all four flags from the fields. So the first call replaces
        // the theme's choices with the defaults: dim on, focusable.
        setFlag(window, WindowManager.LayoutParams.FLAG_DIM_BEHIND, dimEnabled);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog go to the windows behind it.
        setFlag(window, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, outsideTouchable);
        // This is inverted: focusable true clears FLAG_NOT_FOCUSABLE.
        setFlag(window, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, !focusable);
        setFlag(window, WindowManager.LayoutParams.FLAG_FULLSCREEN, fullScreen);
    }

    private static void setFlag(Window window, int flag, boolean on) {
        if (on) {
            window.addFlags(flag);
        } else {
            window.clearFlags(flag);
        }
    }

    /**
     * Content slides in from the bottom edge when the dialog is shown.
     */
    public void applyWindowAnimation() {
        Window window = getWindow();
        if (window != null) {
            // This reuses the platform's input-method slide animation.
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    /**
     * Length in ms of a slide-in of the content from below, run on each show; 0 turns it off.
     */
    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Immersive is applied on each start. setImmersive alone does not change a dialog that is
        // already showing.
        if (window != null && immersive) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (window != null && animationDuration > 0) {
            final View decor = window.getDecorView();
            // This is posted so the decor has been laid out. Before that getHeight is 0 and the
            // content would not slide.
            decor.post(new Runnable() {
                @Override
                public void run() {
                    // The content starts one full height lower, e.g. 400 px below, and animates
                    // back to 0.
                    decor.setTranslationY(decor.getHeight());
                    decor.animate().translationY(0).setDuration(animationDuration).start();
                }
            });
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        applyWindowLayout();
    }

    public void setWidth(int width) {
        this.width = width;
        applyWindowLayout();
    }

    public void setHeight(int height) {
        this.height = height;
        applyWindowLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        applyWindowLayout();
    }

    public void setPositionX(int x) {
        this.xOffset = x;
        applyWindowLayout();
    }

    public void setYOffset(int y) {
        this.yOffset = y;
        applyWindowLayout();
    }

    public void setDimEnabled(boolean enabled) {
        this.dimEnabled = enabled;
        applyWindowFlags();
    }

    /**
     * True lets touches outside the dialog reach the windows behind it.
     */
    public void setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        applyWindowFlags();
    }

    /**
     * False keeps the dialog from taking key focus (and the soft keyboard) from the page.
     */
    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
        applyWindowFlags();
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        applyWindowFlags();
    }

    /**
     * Hides the status and navigation bars while the dialog shows.
     */
    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }
}
