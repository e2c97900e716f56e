/*
 * A vertical LinearLayout that places its XML children between two divider views, one at the top
 * and one at the bottom. XML attributes set the dividers' height and color, and can hide one of
 * them through the ONLY_TOP and ONLY_BOTTOM flags. After inflation the bottom divider is moved to
 * the end so that it follows the children.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorlanex.android.platform.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OptionItemLayout extends LinearLayout {

    /**
     * Bit flags read from the op_position attribute: ONLY_TOP hides the bottom divider, and
     * ONLY_BOTTOM hides the top one.
     */
    public static final int ONLY_TOP = 0x01;
    public static final int ONLY_BOTTOM = 0x02;

    private View topDivider;
    private View bottomDivider;

    public OptionItemLayout(Context context) {
        this(context, null);
    }

    public OptionItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two dividers are added first; once inflation finishes, onFinishInflate moves the bottom
     * divider below the inflated children.
     */
    public OptionItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        topDivider = new View(context);
        bottomDivider = new View(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(topDivider, params);
        addView(bottomDivider, params);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OptionItemLayout);

        // Only attributes actually present in the XML are visited, so absent ones leave the
        // dividers with their initial params and no background.
        int count = array.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = array.getIndex(i);
            if (index == R.styleable.OptionItemLayout_op_dividerHeight) {
                // The same params object is edited and then set again so that each divider applies
                // the new height.
                int height = (int) array.getDimension(index, 1);
                ViewGroup.LayoutParams dividerParams = topDivider.getLayoutParams();
                dividerParams.height = height;
                topDivider.setLayoutParams(dividerParams);
                dividerParams = bottomDivider.getLayoutParams();
                dividerParams.height = height;
                bottomDivider.setLayoutParams(dividerParams);

            } else if (index == R.styleable.OptionItemLayout_op_dividerColor) {
                int color = array.getColor(index, Color.TRANSPARENT);
                topDivider.setBackgroundColor(color);
                bottomDivider.setBackgroundColor(color);
            } else if (index == R.styleable.OptionItemLayout_op_position) {
                int position = array.getInt(index, 0);
                // Because of the else-if, ONLY_TOP wins when both bits are set, so a value of 3
                // hides only the bottom divider. With neither bit set, both dividers stay visible.
                if ((position & ONLY_TOP) != 0) {
                    bottomDivider.setVisibility(GONE);
                } else if ((position & ONLY_BOTTOM) != 0) {
                    topDivider.setVisibility(GONE);
                }
            }
        }
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Removing and re-adding moves the divider to the last index, and addView reuses its
        // existing layout params, so the height set in the constructor is kept. This runs only for
        // XML inflation, so views added in code later go after the bottom divider.
        removeView(bottomDivider);
        addView(bottomDivider);
    }

    /**
     * A source-retained marker with no members; it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface POSITION {
    }
}
