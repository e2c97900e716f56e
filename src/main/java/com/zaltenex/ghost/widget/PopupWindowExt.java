package com.zaltenex.ghost.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow with a transparent background (so outside touches can dismiss it) and a way to
 * show it centred below an anchor.
 */
public class PopupWindowExt extends PopupWindow {

    public PopupWindowExt(int width, int height) {
        super(width, height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    /**
     * Below the anchor, horizontally centred on it, shifted by the offsets.
     */
    public void showBelowCenter(View anchor, int xOffset, int yOffset) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        if (getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
            width = anchor.getRootView().getWidth();
        }
        int x = (anchor.getWidth() - width) / 2 + xOffset;
        showAsDropDown(anchor, x, yOffset);
    }
}
