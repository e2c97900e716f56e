/*
 * Gives typed access to the nine required children of the order_delivery_item_status layout.
 * inflate builds the view tree and passes its root to bind. bind resolves each child by ID in a
 * fixed order, stops at the first one not found and throws; otherwise it passes all of them with
 * the root to the private constructor. getRoot returns that same root.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderDeliveryItemStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
     * references at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final View guideLine;

    @NonNull
    public final ImageView icon;

    /**
     * Typed as ImageView here, although the same image_copy ID is a StrokeTextView in the simple
     * status binding; findViewById casts to the declared type, so a view of another type under
     * this ID fails with ClassCastException.
     */
    @NonNull
    public final ImageView imageCopy;

    @NonNull
    public final TextView textDetailInfo;

    @NonNull
    public final TextView textGuide;

    @NonNull
    public final TextView textLogisticsState;

    @NonNull
    public final TextView textOrderNumber;

    private OrderDeliveryItemStatusBinding(@NonNull ConstraintLayout rootView,
        @NonNull View divider, @NonNull Group group, @NonNull View guideLine,
        @NonNull ImageView icon, @NonNull ImageView imageCopy, @NonNull TextView textDetailInfo,
        @NonNull TextView textGuide, @NonNull TextView textLogisticsState,
        @NonNull TextView textOrderNumber) {
        this.rootView = rootView;
        this.divider = divider;
        this.group = group;
        this.guideLine = guideLine;
        this.icon = icon;
        this.imageCopy = imageCopy;
        this.textDetailInfo = textDetailInfo;
        this.textGuide = textGuide;
        this.textLogisticsState = textLogisticsState;
        this.textOrderNumber = textOrderNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDeliveryItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root's own layout_width,
        // layout_height and other layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDeliveryItemStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only to create matching layout params. The root is added
        // below only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.order_delivery_item_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDeliveryItemStatusBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Lookups run in field order and the first null jumps to the throw; for example, if
        // divider and group are present but guide_line is not, name is still "guideLine" when the
        // block exits.
        missingId: {
            id = R.id.divider;
            name = "divider";
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.group;
            name = "group";
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.guide_line;
            name = "guideLine";
            View guideLine = rootView.findViewById(id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.icon;
            name = "icon";
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image_copy;
            name = "imageCopy";
            ImageView imageCopy = rootView.findViewById(id);
            if (imageCopy == null) {
                break missingId;
            }

            id = R.id.text_detail_info;
            name = "textDetailInfo";
            TextView textDetailInfo = rootView.findViewById(id);
            if (textDetailInfo == null) {
                break missingId;
            }

            id = R.id.text_guide;
            name = "textGuide";
            TextView textGuide = rootView.findViewById(id);
            if (textGuide == null) {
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

            // The root is cast to ConstraintLayout; a root of any other type fails here with
            // ClassCastException even when every child was found.
            return new OrderDeliveryItemStatusBinding((ConstraintLayout) rootView, divider, group,
                guideLine, icon, imageCopy, textDetailInfo, textGuide, textLogisticsState,
                textOrderNumber);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
