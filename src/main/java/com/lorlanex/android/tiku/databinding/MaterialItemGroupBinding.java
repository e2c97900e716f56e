/*
 * Holds typed references to six child views of the material_item_group layout alongside its
 * ConstraintLayout root. Both inflate overloads build the tree from R.layout.material_item_group
 * and pass its root to bind. bind finds each child by id and casts it, then either returns a
 * complete binding or throws naming the first view it could not find. bind can also be called
 * directly on a tree inflated elsewhere.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class MaterialItemGroupBinding implements ViewBinding {
    /**
     * Root of the bound tree, reachable only through getRoot; bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView count;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView free;
    @NonNull
    public final TextView status;
    @NonNull
    public final MediumBoldTextView title;

    private MaterialItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
            @NonNull ImageView cover, @NonNull View divider, @NonNull TextView free,
            @NonNull TextView status, @NonNull MediumBoldTextView title) {
        this.rootView = rootView;
        this.count = count;
        this.cover = cover;
        this.divider = divider;
        this.free = free;
        this.status = status;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's LayoutParams are not generated
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialItemGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root; attaching
        // happens through addView below, so attachToParent true with a null parent ends in a
        // NullPointerException there.
        View root = inflater.inflate(R.layout.material_item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialItemGroupBinding bind(@NonNull View rootView) {
        // missingId is set to each name just before its lookup, and a null result breaks out of
        // the labeled block to the throw; e.g. with count found but cover absent the message is
        // "Missing required view with ID: cover".
        String missingId;
        missingId: {
            missingId = "count";
            TextView count = (TextView) rootView.findViewById(R.id.count);
            if (count == null) {
                break missingId;
            }

            missingId = "cover";
            ImageView cover = (ImageView) rootView.findViewById(R.id.cover);
            if (cover == null) {
                break missingId;
            }

            missingId = "divider";
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingId;
            }

            missingId = "free";
            TextView free = (TextView) rootView.findViewById(R.id.free);
            if (free == null) {
                break missingId;
            }

            missingId = "status";
            TextView status = (TextView) rootView.findViewById(R.id.status);
            if (status == null) {
                break missingId;
            }

            missingId = "title";
            MediumBoldTextView title = (MediumBoldTextView) rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new MaterialItemGroupBinding((ConstraintLayout) rootView, count, cover, divider,
                    free, status, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
