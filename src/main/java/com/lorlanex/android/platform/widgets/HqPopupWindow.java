/*
 * Wraps PopupWindow so that content set through setContentView or configWindow gets a width from
 * getWindowWidth, a wrap-content height, dismissal on an outside touch or the back key, an
 * optional animation, and a dismiss listener that resets the host window's alpha to 1. Every show
 * override makes the window focusable, and dismiss makes it unfocusable again, so the content's
 * key listener can see the back key while the popup is shown. Subclasses tune it through
 * onSetupAnimationStyle and getWindowWidth.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class HqPopupWindow extends PopupWindow {

    /**
     * Must be an Activity, because setBackgroundAlpha and the dismiss listener cast it to reach
     * the window.
     */
    protected Context mContext;

    public HqPopupWindow(Context context) {
        super(context);
        mContext = context;
        // Gives the popup a non-null background; older PopupWindow versions only handle outside
        // touches and the back key when one is set.
        setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * Applies the same setup as setContentView but hands the view straight to the PopupWindow
     * base, so a subclass override of setContentView does not affect it.
     */
    protected void configWindow(View content) {
        setWidth(getWindowWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setContentView(content);

        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touches outside the popup are consumed; everything else returns false and
                // reaches the content normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        int animationStyle = onSetupAnimationStyle();
        if (animationStyle > 0) {
            setAnimationStyle(animationStyle);
        }
        // Undoes any dimming done through setBackgroundAlpha. For example, a caller dims to 0.5
        // before showing, and every dismissal path returns the window to 1.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returning 0 or a negative value keeps the default PopupWindow animation; a positive style
     * resource id replaces it.
     */
    protected int onSetupAnimationStyle() {
        return 0;
    }

    /**
     * Defaults to MATCH_PARENT; subclasses may return a pixel width instead.
     */
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Focus is dropped after dismissal so the next show override can set it again before
        // displaying.
        setFocusable(false);
    }

    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void setContentView(View content) {
        setWidth(getWindowWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setContentView(content);

        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        int animationStyle = onSetupAnimationStyle();
        if (animationStyle > 0) {
            setAnimationStyle(animationStyle);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Focus is set before the base call because PopupWindow reads focusability when the window
        // is shown.
        setFocusable(true);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setFocusable(true);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        setFocusable(true);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setFocusable(true);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
