/*
 * A vertical container that frames its XML children between a top and a bottom divider. The
 * height, color and visibility of the dividers come from styled attributes. The constructor
 * creates both dividers and styles them from those attributes, and op_position can hide one of
 * them.
 */
package com.lorsato.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorsato.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Vertical layout with a divider above and below its children. Both dividers are added before
 * inflated children; once inflation finishes, onFinishInflate moves the bottom divider below them.
 */
public class OptionItemLayout extends LinearLayout {
    @Retention(RetentionPolicy.SOURCE)
    public @interface POSITION {
    }

    /**
     * Bit flags read from op_position; each set bit hides one divider.
     */
    public final static int POSITION_FIRST = 0x01;
    public final static int POSITION_LAST = 0x02;

    private View topDivider;
    private View bottomDivider;

    public OptionItemLayout(Context context) {
        this(context, null);
    }

    public OptionItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        topDivider = new View(context);
        bottomDivider = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(topDivider, layoutParams);
        addView(bottomDivider, layoutParams);
        // getIndexCount covers only the attributes that are actually set. So a divider keeps
        // WRAP_CONTENT height and no background unless the matching attribute is present.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionItemLayout);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.OptionItemLayout_op_dividerHeight) {
                float dividerHeight = a.getDimension(index, 1);
                ViewGroup.LayoutParams topParams = topDivider.getLayoutParams();
                // The cast truncates, so a 1.5 px dimension gives a 1 px divider.
                topParams.height = (int) dividerHeight;
                topDivider.setLayoutParams(topParams);
                ViewGroup.LayoutParams bottomParams = bottomDivider.getLayoutParams();
                bottomParams.height = (int) dividerHeight;
                bottomDivider.setLayoutParams(bottomParams);
            } else if (index == R.styleable.OptionItemLayout_op_dividerColor) {
                int color = a.getColor(index, 0);
                topDivider.setBackgroundColor(color);
                bottomDivider.setBackgroundColor(color);
            } else if (index == R.styleable.OptionItemLayout_op_position) {
                int position = a.getInt(index, 0);
                // FIRST is tested before LAST, so a value of 0x03 hides only the bottom divider
                // and keeps the top one.
                if ((position & POSITION_FIRST) != 0) {
                    bottomDivider.setVisibility(View.GONE);
                } else if ((position & POSITION_LAST) != 0) {
                    topDivider.setVisibility(View.GONE);
                }
            }
        }
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // After inflation the children run top divider, bottom divider, then the XML children.
        // Removing and re-adding moves the bottom divider to the end so that it follows them.
        removeView(bottomDivider);
        addView(bottomDivider);
    }
}
