/*
 * Binds layout_item_title_text, a RelativeLayout root with one TextView under text_title, and
 * exposes that TextView as textTitle. The static inflate methods build the tree and defer to bind,
 * which performs the single lookup and wraps the views.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutItemTitleTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textTitle;

    private LayoutItemTitleTextBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root takes no layout parameters
        // from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemTitleTextBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "textTitle";
            // If text_title is absent, the break skips the constructor and the
            // NullPointerException reports textTitle.
            TextView textTitle = (TextView) rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout matches the type getRoot returns.
            return new LayoutItemTitleTextBinding((RelativeLayout) rootView, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
