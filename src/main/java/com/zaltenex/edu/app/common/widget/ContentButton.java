/*
 * Rounded, colour-filled button laid out as a horizontal row with an arrow image followed by an
 * icon image, left-aligned and vertically centred. applyBackground switches it to a centred icon
 * only, setIcon swaps the icon, and setColor changes the fill. Each constructor runs init, so the
 * two image views exist before any public method can be called.
 */
package com.zaltenex.edu.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltenex.edu.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.widget.ShapeLinearLayout;

public class ContentButton extends ShapeLinearLayout {
    private ImageView arrow;
    private ImageView icon;

    public ContentButton(Context context)
    {
        super(context);
        init(context);
    }

    public ContentButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContentButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // The arrow is added first, so it sits left of the icon; applyBackground depends on this
        // reference to hide it.
        arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.lc_btn_content_arrow);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels for the screen density: 6dp on a 2x
        // screen becomes 12px.
        arrowParams.leftMargin = DisplayUtils.dip2px(context, 6.0f);
        addView(arrow, arrowParams);

        icon = new ImageView(context);
        // This is only the initial image; setIcon replaces it.
        icon.setImageResource(R.drawable.lc_btn_content_camera);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.leftMargin = DisplayUtils.dip2px(context, 5.0f);
        addView(icon, iconParams);
    }

    /**
     * Hides the arrow and centres the remaining icon. Nothing in this class makes the arrow
     * visible again.
     */
    public void applyBackground() {
        arrow.setVisibility(GONE);
        setGravity(Gravity.CENTER);
    }

    /**
     * Sets the fill colour through the shape layout, not the view background.
     */
    public void setColor(int solidColor) {
        setSolidColor(solidColor);
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }
}
