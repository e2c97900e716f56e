/*
 * A single dialog option row that inflates its layout through a binding and attaches it to itself.
 * It wires the given listener to the option text and tints that text with a fixed highlight colour
 * when highlighted is set.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorlanex.android.platform.databinding.PlatformDialogOptionItemBinding;

class DialogOptionItem extends LinearLayout {

    private OnClickListener clickListener;
    private boolean highlighted = false;

    /**
     * Stores the listener and highlight flag, then inflates the option row and applies them.
     */
    public DialogOptionItem(Context context, OnClickListener listener, boolean highlighted) {
        super(context, null);
        this.clickListener = listener;
        this.highlighted = highlighted;
        inflateOption(context);
    }

    public DialogOptionItem(Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateOption(context);
    }

    /**
     * Both fields must be assigned before this runs, since they are read only here. The attrs
     * constructor leaves the listener null and highlighting off.
     */
    private void inflateOption(Context context) {
        PlatformDialogOptionItemBinding optionBinding = PlatformDialogOptionItemBinding.inflate(
                LayoutInflater.from(context), this);
        optionBinding.tvOptionName.setOnClickListener(clickListener);
        if (highlighted) {
            optionBinding.tvOptionName.setTextColor(Color.parseColor("#1677FF"));
        }
    }

}
