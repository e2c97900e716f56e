/*
 * ImageView that recolours its drawable while pressed or selected. A colour matrix built from
 * pressType, stateColor and degrade is kept in colorFilter and applied in drawableStateChanged. In
 * other states the drawable is tinted with normalStateColor through SRC_IN, or its filter is
 * cleared when that colour is 0. XML attributes give the first values, and setImagePressType and
 * setStateColor rebuild the matrix.
 */
package com.ixlelor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.ixlelor.fql_pay.R;

@SuppressLint("AppCompatCustomView")
public class CustomImageView extends ImageView {
    private static final int NO_FADE_TYPE = -1;
    /**
     * Stays null for a view built without attrs until setImagePressType or setStateColor runs, so
     * presses change nothing before then.
     */
    ColorMatrixColorFilter colorFilter;
    private int stateColor = 0;
    /**
     * 0 means no tint in the normal state.
     */
    private int normalStateColor = 0;
    //1：变亮；2：更改颜色；4：变暗
    private int pressType = NO_FADE_TYPE;
    /**
     * RGB multiplier for the Dark type, capped at 0.9 in updateColorFilter.
     */
    private float degrade = 1.0f;
    private static final float DEFAULT_SCALE = 1.0f;

    public CustomImageView(Context context) {
        this(context, null, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without XML attributes, pressType stays NO_FADE_TYPE and degrade stays 1.0, and no
        // filter is built.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView);
        stateColor = typedArray.getColor(R.styleable.CustomImageView_customImageViewColor, 0);
        pressType = typedArray.getInt(R.styleable.CustomImageView_colorFadeType, NO_FADE_TYPE);
        // Without the attribute, degrade defaults to 0.8.
        degrade = typedArray.getFloat(R.styleable.CustomImageView_degrade, DEFAULT_SCALE - 0.2f);
        typedArray.recycle();
        updateColorFilter();
    }

    private ColorMatrixColorFilter createTintFilter(int color) {
        float[] cfMat = new float[]{
                DEFAULT_SCALE, 0, 0, 0, (color >> 16) & 0xFF,
                0, DEFAULT_SCALE, 0, 0, (color >> 8) & 0xFF,
                0, 0, DEFAULT_SCALE, 0, color & 0xFF,
                0, 0, 0, DEFAULT_SCALE, 0};

        ColorMatrix cm = new ColorMatrix();
        cm.set(cfMat);
        ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
        return cmcf;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (colorFilter == null || pressType == NO_FADE_TYPE) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // Pressed or selected applies the state matrix; leaving both states restores the normal
        // tint.
        if (isPressed() || isSelected()) {
            drawable.setColorFilter(colorFilter);
        } else {
            applyColorFilter(drawable, normalStateColor);
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The new drawable gets the normal-state tint at once instead of waiting for a state
        // change.
        applyColorFilter(getDrawable(), normalStateColor);
    }


    public void setImagePressType(ImagePressType ImagePressType) {
        switch (ImagePressType) {
            case Light:
                pressType = 1;
                break;
            case Dark:
                pressType = 4;
                break;
            case Color:
                pressType = 2;
                break;
            case None:
                pressType = -1;
                break;
        }
        updateColorFilter();
    }

    private void updateColorFilter() {
        // A degrade of 1.0 from a view built without attrs becomes 0.9 here.
        if (degrade > 0.9) {
            degrade = 0.9f;
        }

        float bright = 1.0f;
        float transparency = DEFAULT_SCALE;

        // stateColor's RGB is added as an offset for every type. Light keeps the colours and sets
        // alpha to 0.85; Color zeroes the RGB scale, so stateColor 0xFF3366 paints every pixel
        // R=255, G=51, B=102 with alpha kept; Dark scales RGB by degrade, so 0.8 turns 200 into
        // 160.
        if (pressType == 1) {
            transparency = 0.85f;
        } else if (pressType == 2) {
            bright = 0.0f;
            transparency = 1.0f;
        } else if (pressType == 4) {
            bright = degrade;
        }
        float[] cfMat = new float[]{
                bright, 0, 0, 0, (stateColor >> 16) & 0xFF,
                0, bright, 0, 0, (stateColor >> 8) & 0xFF,
                0, 0, bright, 0, (stateColor) & 0xFF,
                0, 0, 0, transparency, 0};
        ColorMatrix cm = new ColorMatrix();
        cm.set(cfMat);
        colorFilter = new ColorMatrixColorFilter(cm);
    }

    public void setNormalStateColor(int color) {
        this.normalStateColor = color;
        applyColorFilter(getDrawable(), color);
    }

    public void setStateColor(int color) {
        // Setting a state colour forces the Color press type.
        pressType = 2;
        this.stateColor = color;
        updateColorFilter();
    }

    private void applyColorFilter(Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return;
        }

        // SRC_IN keeps the drawable's alpha shape and fills it with color; 0 removes the filter
        // instead.
        if (color == 0) {
            drawable.setColorFilter(null);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public enum ImagePressType {
        Light, Color, Dark, None
    }
}
