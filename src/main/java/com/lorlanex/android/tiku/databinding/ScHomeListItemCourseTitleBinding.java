/*
 * Binds the sc_home_list_item_course_title layout, exposing its textOption and textTitle views
 * under the root ConstraintLayout. Inflate builds the tree and passes it to bind, which looks up
 * text_option and then text_title and throws on the first one that is missing. The text_title id
 * is the same one that ScHomeItemShowHideAndOutDayBinding binds, but each binding searches only
 * its own tree.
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

public final class ScHomeListItemCourseTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textOption;

    @NonNull
    public final TextView textTitle;

    private ScHomeListItemCourseTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textOption, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textOption = textOption;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScHomeListItemCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScHomeListItemCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so bind receives the item
        // root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sc_home_list_item_course_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScHomeListItemCourseTitleBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup, so the first missing one is reported.
        int id;
        String missingId;
        // A break skips to the throw after the block; if text_option is absent, text_title is not
        // looked up and the message names textOption.
        missing: {
            id = R.id.text_option;
            missingId = "textOption";
            TextView textOption = rootView.findViewById(id);
            if (textOption == null) {
                break missing;
            }

            id = R.id.text_title;
            missingId = "textTitle";
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missing;
            }

            // Both views share the TextView type, so their order in this call decides which field
            // each one fills; the root is cast last.
            return new ScHomeListItemCourseTitleBinding((ConstraintLayout) rootView, textOption,
                    textTitle);
        }
        // Reached only through a break, so missingId holds the name of the view whose lookup
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
