/*
 * Wraps the item_select_subject layout, a RelativeLayout with two images, a divider view and a
 * text view, in a holder of direct references. inflate builds the view and hands it to bind. bind
 * checks each child in turn, stops at the first one missing and builds the holder only when all
 * four are found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemSelectSubjectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgActive;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final View menuDivider;

    @NonNull
    public final TextView text;

    private ItemSelectSubjectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActive,
            @NonNull ImageView arrowImage, @NonNull View menuDivider, @NonNull TextView text) {
        this.rootView = rootView;
        this.imgActive = imgActive;
        this.arrowImage = arrowImage;
        this.menuDivider = menuDivider;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from it
        // without adding the view. addView runs only on request, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectSubjectBinding bind(@NonNull View rootView) {
        String id;
        // Each lookup first stores the name used in the error message. These names follow the
        // layout ids in camel case and need not match the field names, so a missing img_arrow is
        // reported as imgArrow, not arrowImage.
        missingId: {
            id = "imgActive";
            ImageView imgActive = rootView.findViewById(R.id.img_active);
            if (imgActive == null) {
                break missingId;
            }

            id = "imgArrow";
            ImageView arrowImage = rootView.findViewById(R.id.img_arrow);
            if (arrowImage == null) {
                break missingId;
            }

            id = "menuDivider";
            View menuDivider = rootView.findViewById(R.id.menu_divider);
            if (menuDivider == null) {
                break missingId;
            }

            id = "ttxText";
            TextView text = rootView.findViewById(R.id.ttx_text);
            if (text == null) {
                break missingId;
            }

            // The root cast requires the bound view to be a RelativeLayout, otherwise
            // ClassCastException is thrown.
            return new ItemSelectSubjectBinding((RelativeLayout) rootView, imgActive, arrowImage,
                    menuDivider, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
