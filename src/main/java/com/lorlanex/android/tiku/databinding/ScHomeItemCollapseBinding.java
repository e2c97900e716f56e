/*
 * Binds the sc_home_item_collapse layout, whose only required child is the
 * text_child_course_expand TextView: inflate builds the tree and bind checks for that view before
 * building the binding.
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

public final class ScHomeItemCollapseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textChildCourseExpand;

    private ScHomeItemCollapseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textChildCourseExpand) {
        this.rootView = rootView;
        this.textChildCourseExpand = textChildCourseExpand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScHomeItemCollapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScHomeItemCollapseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, then adds the view by hand,
        // so bind always receives the item root rather than parent. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.sc_home_item_collapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScHomeItemCollapseBinding bind(@NonNull View rootView) {
        int id = R.id.text_child_course_expand;
        TextView textChildCourseExpand = rootView.findViewById(id);
        if (textChildCourseExpand == null) {
            // With one view there is no labeled block; the name is fixed in the message, which
            // reads Missing required view with ID: textChildCourseExpand.
            throw new NullPointerException("Missing required view with ID: ".concat("textChildCourseExpand"));
        }

        // The cast comes after the lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException only once the child has been found.
        return new ScHomeItemCollapseBinding((ConstraintLayout) rootView, textChildCourseExpand);
    }
}
