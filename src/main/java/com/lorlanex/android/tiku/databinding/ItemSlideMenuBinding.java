/*
 * Wraps the item_slide_menu layout, a RelativeLayout with two images, a divider view and a text
 * view, in a holder of direct references. The inflate overloads create the view and pass it to
 * bind. bind resolves the four children in a fixed order and builds the holder only if all of them
 * are found.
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

public final class ItemSlideMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgActive;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final View menuDivider;

    @NonNull
    public final TextView ttxText;

    private ItemSlideMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActive,
            @NonNull ImageView arrowImage, @NonNull View menuDivider, @NonNull TextView ttxText) {
        this.rootView = rootView;
        this.imgActive = imgActive;
        this.arrowImage = arrowImage;
        this.menuDivider = menuDivider;
        this.ttxText = ttxText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the new view layout params from parent
        // without adding it. The explicit addView below runs only when attachToParent is true, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_slide_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlideMenuBinding bind(@NonNull View rootView) {
        String id;
        // The id assigned before each lookup is what the exception reports. For example, with
        // img_active and img_arrow found but menu_divider absent, the message ends in menuDivider
        // and ttx_text is never looked up.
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
            TextView ttxText = rootView.findViewById(R.id.ttx_text);
            if (ttxText == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout; any other root type raises
            // ClassCastException.
            return new ItemSlideMenuBinding((RelativeLayout) rootView, imgActive, arrowImage,
                    menuDivider, ttxText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
