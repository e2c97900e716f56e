/*
 * Turns the order_delivery_item_simple_status layout into typed view references. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up four required children by
 * ID and only then calls the private constructor, so an instance never exists with a missing
 * child. bind may also be called on a root inflated elsewhere, with the same checks.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.StrokeTextView;

public final class OrderDeliveryItemSimpleStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View guideLine;

    @NonNull
    public final StrokeTextView imageCopy;

    @NonNull
    public final TextView textLogisticsState;

    @NonNull
    public final TextView textOrderNumber;

    private OrderDeliveryItemSimpleStatusBinding(@NonNull ConstraintLayout rootView,
        @NonNull View guideLine, @NonNull StrokeTextView imageCopy,
        @NonNull TextView textLogisticsState, @NonNull TextView textOrderNumber) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.imageCopy = imageCopy;
        this.textLogisticsState = textLogisticsState;
        this.textOrderNumber = textOrderNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDeliveryItemSimpleStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDeliveryItemSimpleStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that parent only supplies layout params;
        // attaching happens by hand below, which lets bind receive the inflated root either way.
        // With attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.order_delivery_item_simple_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDeliveryItemSimpleStatusBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Every failed lookup breaks out of this labeled block to the throw. Because id and name
        // are reassigned before each lookup, the message names the first missing view: a root that
        // holds guide_line but lacks image_copy ends with "Missing required view with ID:
        // imageCopy".
        missingId: {
            id = R.id.guide_line;
            name = "guideLine";
            View guideLine = rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.image_copy;
            name = "imageCopy";
            StrokeTextView imageCopy = rootView.findViewById(id);
            if (imageCopy == null) {
                break missingId;
            }

            id = R.id.text_logistics_state;
            name = "textLogisticsState";
            TextView textLogisticsState = rootView.findViewById(id);
            if (textLogisticsState == null) {
                break missingId;
            }

            id = R.id.text_order_number;
            name = "textOrderNumber";
            TextView textOrderNumber = rootView.findViewById(id);
            if (textOrderNumber == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast needs the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new OrderDeliveryItemSimpleStatusBinding((ConstraintLayout) rootView, guideLine,
                imageCopy, textLogisticsState, textOrderNumber);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
