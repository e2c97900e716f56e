/*
 * Binds the material_layout_toast layout, holding its message and title text views beside the
 * ConstraintLayout root. The inflate methods build the tree and call bind. bind searches for
 * message first and then title, and throws with the name of the first one it cannot find.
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

public final class MaterialLayoutToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;

    private MaterialLayoutToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container LayoutParams and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.material_layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialLayoutToastBinding bind(@NonNull View rootView) {
        // missingId names the view being searched; a null lookup breaks to the throw, so a tree
        // lacking both views reports "message" because it is checked first.
        String missingId;
        missingId: {
            missingId = "message";
            TextView message = (TextView) rootView.findViewById(R.id.message);
            if (message == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = (TextView) rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout, otherwise ClassCastException.
            return new MaterialLayoutToastBinding((ConstraintLayout) rootView, message, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
