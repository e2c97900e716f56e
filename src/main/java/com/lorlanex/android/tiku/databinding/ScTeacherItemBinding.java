/*
 * Binds the sc_teacher_item layout, whose root is a LinearLayout holding a CircleImageView avatar
 * and a name TextView. Inflate builds the tree and passes it to bind, which looks up avatar_view
 * and then name_view and throws on the first one that is missing. Otherwise bind builds the
 * binding around the root cast to LinearLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.tiku.R;

public final class ScTeacherItemBinding implements ViewBinding {
    /**
     * A LinearLayout here, unlike the ConstraintLayout roots of the sibling bindings, so getRoot
     * returns that type and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView nameView;

    private ScTeacherItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarView,
            @NonNull TextView nameView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, so bind receives the item root; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.sc_teacher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScTeacherItemBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup, so the first missing one is reported.
        int id;
        String missingId;
        // A break skips to the throw after the block; if avatar_view is absent, name_view is never
        // looked up and the message names avatarView.
        missing: {
            id = R.id.avatar_view;
            missingId = "avatarView";
            // The typed local casts the lookup result, so a view under avatar_view that is not a
            // CircleImageView throws ClassCastException here.
            CircleImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missing;
            }

            id = R.id.name_view;
            missingId = "nameView";
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missing;
            }

            // Reached only when both lookups succeeded; a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new ScTeacherItemBinding((LinearLayout) rootView, avatarView, nameView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
