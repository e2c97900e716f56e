/*
 * Binds a title row whose RelativeLayout root holds one TextView. The inflate overloads create the
 * view tree from the layout resource and pass it to bind. bind finds the text view by id, wraps it
 * with the root, or throws when the child is absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallLayoutItemTitleTextBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    private MallLayoutItemTitleTextBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallLayoutItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is returned detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallLayoutItemTitleTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent's layout params apply
        // while the returned view stays the layout root.
        View root = inflater.inflate(R.layout.mall_layout_item_title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallLayoutItemTitleTextBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // The lookup searches the whole subtree under rootView, so a nested view with this id
            // also satisfies it.
            TextView titleText = rootView.findViewById(R.id.text_title);
            if (titleText == null) {
                // The name in the error comes from the id text_title, while the field is called
                // titleText.
                missingId = "textTitle";
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new MallLayoutItemTitleTextBinding((RelativeLayout) rootView, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
