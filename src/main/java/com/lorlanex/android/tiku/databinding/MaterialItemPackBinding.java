/*
 * Binds the material_item_pack layout: bind finds categoryName, cover and title inside a
 * ConstraintLayout root and stores them as final fields. The inflate overloads only create the
 * view tree and forward its root to bind, so a binding exists only when all three views were
 * found.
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

import com.lorlanex.android.tiku.R;

public final class MaterialItemPackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView title;

    private MaterialItemPackBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView categoryName, @NonNull ImageView cover, @NonNull TextView title) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.cover = cover;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialItemPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialItemPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root, which is what
        // bind needs; addView then attaches it only when asked.
        View root = inflater.inflate(R.layout.material_item_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialItemPackBinding bind(@NonNull View rootView) {
        // If a lookup returns null the block is left and the throw reports the recorded name; e.g.
        // a tree with category_name but no cover fails with "Missing required view with ID: cover"
        // and title is not searched.
        String missingId;
        missingId: {
            missingId = "categoryName";
            TextView categoryName = (TextView) rootView.findViewById(R.id.category_name);
            if (categoryName == null) {
                break missingId;
            }

            missingId = "cover";
            ImageView cover = (ImageView) rootView.findViewById(R.id.cover);
            if (cover == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = (TextView) rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout makes this cast throw
            // ClassCastException.
            return new MaterialItemPackBinding((ConstraintLayout) rootView, categoryName, cover,
                    title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
