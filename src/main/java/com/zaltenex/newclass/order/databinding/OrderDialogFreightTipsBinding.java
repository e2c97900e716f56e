/*
 * Wraps the order_dialog_freight_tips layout, whose LinearLayout root must contain a TextView with
 * ID btn_know; inflate inflates the layout and defers to bind, which checks for that one view
 * before building the binding.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderDialogFreightTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnKnow;

    private OrderDialogFreightTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnKnow) {
        this.rootView = rootView;
        this.btnKnow = btnKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDialogFreightTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDialogFreightTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root itself, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.order_dialog_freight_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDialogFreightTipsBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // With a single lookup the block either returns or leaves with name set to "btnKnow",
        // giving the message "Missing required view with ID: btnKnow".
        missingId: {
            id = R.id.btn_know;
            name = "btnKnow";
            TextView btnKnow = rootView.findViewById(id);
            if (btnKnow == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new OrderDialogFreightTipsBinding((LinearLayout) rootView, btnKnow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
