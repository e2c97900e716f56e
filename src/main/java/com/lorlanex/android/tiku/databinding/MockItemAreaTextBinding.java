/*
 * Binds the mock_item_area_text layout, whose root is itself a TextView, exposing that root and a
 * text view looked up by id.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class MockItemAreaTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private MockItemAreaTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MockItemAreaTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockItemAreaTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mock_item_area_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockItemAreaTextBinding bind(@NonNull View rootView) {
        // A TextView has no children, so findViewById can only match the root itself: the lookup
        // succeeds only when the root's own id is text, and then text and rootView are the same
        // object.
        TextView text = (TextView) rootView.findViewById(R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + "text");
        }

        // A root that is not a TextView makes this cast throw ClassCastException.
        return new MockItemAreaTextBinding((TextView) rootView, text);
    }
}
