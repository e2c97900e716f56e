/*
 * Binds the sc_layout_single_banner_item layout, whose one required child is the banner ImageView:
 * inflate builds the tree, and bind finds that view and wraps it with the root ConstraintLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ScLayoutSingleBannerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView banner;

    private ScLayoutSingleBannerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScLayoutSingleBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScLayoutSingleBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens by hand after inflation, so bind receives the item root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.sc_layout_single_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScLayoutSingleBannerItemBinding bind(@NonNull View rootView) {
        int id = R.id.banner;
        ImageView banner = rootView.findViewById(id);
        if (banner == null) {
            // A view under this id of another class throws ClassCastException on the assignment
            // above, before this null check.
            throw new NullPointerException("Missing required view with ID: ".concat("banner"));
        }

        // The root is cast after the lookup, so a non-ConstraintLayout root fails here.
        return new ScLayoutSingleBannerItemBinding((ConstraintLayout) rootView, banner);
    }
}
