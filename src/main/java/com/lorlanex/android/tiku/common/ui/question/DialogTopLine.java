/*
 * Draws a decorative top line for a dialog from three images: a left piece, a centre piece and a
 * right piece. renderCenter places the centre piece by setting the width of the left piece. init
 * reads the centre image's background width once, so the layout must give that image a background.
 * init does not call applyTheme; it runs only when a caller or the theme plugin invokes it.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class DialogTopLine extends LinearLayout implements IThemable {

    private ImageView leftLine;

    private ImageView centerLine;

    private ImageView rightLine;

    /**
     * Intrinsic width in pixels of the centre image's background, captured once in init. It is not
     * refreshed when applyTheme later swaps that background.
     */
    private int centerWidth;

    public DialogTopLine(Context context) {
        super(context);
        init(context);
    }

    public DialogTopLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DialogTopLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dialog_top_line, this, true);
        leftLine = (ImageView) findViewById(R.id.image_line_left);
        centerLine = (ImageView) findViewById(R.id.image_line_center);
        rightLine = (ImageView) findViewById(R.id.image_line_right);

        // The layout must give the centre image a background drawable, because its intrinsic width
        // is read straight away.
        Drawable drawable = centerLine.getBackground();
        centerWidth = drawable.getIntrinsicWidth();
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().applyBackground(leftLine, R.mipmap.dialog_top_line_left);
        getThemePlugin().applyBackground(rightLine, R.mipmap.dialog_top_line_right);
        getThemePlugin().applyBackground(centerLine, R.mipmap.dialog_top_line_center);
    }

    /**
     * Sets the left piece's width to margin minus half the centre width. For example, with margin
     * 200 and centreWidth 40 (40 / 2 = 20), the left piece becomes 180 pixels wide.
     */
    public void renderCenter(int margin) {
        LayoutParams params = (LayoutParams) leftLine.getLayoutParams();
        params.width = margin - centerWidth / 2;
        leftLine.setLayoutParams(params);
    }
}
