/*
 * Base for the player's small popup windows. The constructor gives each one a transparent
 * background, wrap-content size and the screen size it reads at that moment. Subclasses call
 * inflateContent and then findViewInContent to build and reach their views. They show the popup at
 * the anchor's window with the stored gravity, an x offset and a y offset.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class CustomPopupWindow extends PopupWindow {


    protected Context context;

    protected int screenWidth;


    protected int screenHeight;

    /**
     * Gravity and both offsets are passed to showAtLocation; setGravity must be called before
     * showing to take effect.
     */
    private int gravity = Gravity.NO_GRAVITY;

    private int xOffset = 0;

    /**
     * Nothing in this class assigns yOffset, so its value stays 0.
     */
    private int yOffset;

    public CustomPopupWindow(Context context) {
        super(context);
        this.context = context;

        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager manager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // The size is read once at construction, so a later rotation is not reflected in these
        // fields.
        screenWidth = manager.getDefaultDisplay().getWidth();
        screenHeight = manager.getDefaultDisplay().getHeight();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected Context getContext() {
        return context;
    }





    public void showAtDefaultOffset(View view) {
        showWithOffsets(view, xOffset);
    }

    public void showAtXOffset(View view, int xOffset) {
        showWithOffsets(view, xOffset);
    }

    private void showWithOffsets(View view, int xOffset) {
        this.showAtLocation(view, gravity, xOffset, yOffset);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void inflateContent(int layoutResource) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with a null root drops the layout's own root layout params, so the popup's
        // size comes only from setWidth and setHeight.
        View contentView = inflater.inflate(layoutResource, null);
        setContentView(contentView);
    }

    protected View findViewInContent(int viewId) {
        // Valid only after inflateContent; before that getContentView returns null.
        return getContentView().findViewById(viewId);
    }

    protected int getScreenWidth() {
        return screenWidth;
    }

    protected int getScreenHeight() {
        return screenHeight;
    }
}
