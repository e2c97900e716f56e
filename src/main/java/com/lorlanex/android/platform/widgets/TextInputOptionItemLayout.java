/*
 * An OptionItemLayout that always inserts a TextInputLayout child at position 1, whatever index
 * was requested, and passes every other child through unchanged. The input row therefore comes
 * right after the first child.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorsato.common.widget.OptionItemLayout;

public class TextInputOptionItemLayout extends OptionItemLayout {

    public TextInputOptionItemLayout(Context context) {
        this(context,null);
    }

    public TextInputOptionItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputOptionItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Index 1 means just after the first child, so at least one child must already be present
        // when the TextInputLayout is added.
        if (child instanceof TextInputLayout) {
            super.addView(child, 1, params);
        }else{
            super.addView(child, index, params);
        }
    }
}
