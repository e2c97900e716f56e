/*
 * Binds layout_live, whose root is itself an ImageView, so the binding holds no children and
 * getRoot returns that ImageView. inflate builds the view and passes it to bind, which checks for
 * null and casts.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutLiveBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private LayoutLiveBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets a parent supply layout parameters. Adding the view is a
        // separate step that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutLiveBinding((ImageView) rootView);
    }
}
