/*
 * Binds the sc_home_item_show_hide_and_out_day layout, whose one required child is the text_title
 * TextView: inflate builds the tree, and bind finds that view and wraps it with the root
 * ConstraintLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ScHomeItemShowHideAndOutDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textTitle;

    private ScHomeItemShowHideAndOutDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScHomeItemShowHideAndOutDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScHomeItemShowHideAndOutDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation, so bind gets the item root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.sc_home_item_show_hide_and_out_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScHomeItemShowHideAndOutDayBinding bind(@NonNull View rootView) {
        int id = R.id.text_title;
        TextView textTitle = rootView.findViewById(id);
        if (textTitle == null) {
            // The single lookup throws directly with the fixed name textTitle instead of using a
            // labeled block.
            throw new NullPointerException("Missing required view with ID: ".concat("textTitle"));
        }

        // The root is cast only after textTitle is found, so a non-ConstraintLayout root fails
        // with ClassCastException at this step.
        return new ScHomeItemShowHideAndOutDayBinding((ConstraintLayout) rootView, textTitle);
    }
}
