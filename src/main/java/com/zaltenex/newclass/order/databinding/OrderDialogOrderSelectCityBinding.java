/*
 * Binds the order_dialog_order_select_city layout: a LinearLayout root holding a container, cancel
 * and sure TextViews, and two WheelView pickers. inflate creates the tree and passes it to bind.
 * bind finds all five children by ID and creates the binding only if each one is present.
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

import com.contrarywind.view.WheelView;
import com.zaltenex.newclass.order.R;

public final class OrderDialogOrderSelectCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID like the other children. Because findViewById also checks the root itself, this
     * would be the root if the root carried the ll_container ID.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final WheelView wheelviewCity;

    @NonNull
    public final WheelView wheelviewProvince;

    private OrderDialogOrderSelectCityBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout llContainer, @NonNull TextView tvCancel, @NonNull TextView tvSure,
        @NonNull WheelView wheelviewCity, @NonNull WheelView wheelviewProvince) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.wheelviewCity = wheelviewCity;
        this.wheelviewProvince = wheelviewProvince;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDialogOrderSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent to build layout params from, and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDialogOrderSelectCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching so that bind always receives the inflated root
        // rather than the parent, which the inflater returns when it attaches the view itself.
        View root = inflater.inflate(R.layout.order_dialog_order_select_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDialogOrderSelectCityBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Checks run in the order llContainer, tvCancel, tvSure, wheelviewCity, wheelviewProvince,
        // and only the first missing one is reported, so a layout lacking both wheels reports
        // wheelviewCity.
        missingId: {
            id = R.id.ll_container;
            name = "llContainer";
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            name = "tvCancel";
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            name = "tvSure";
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.wheelview_city;
            name = "wheelviewCity";
            WheelView wheelviewCity = rootView.findViewById(id);
            if (wheelviewCity == null) {
                break missingId;
            }

            id = R.id.wheelview_province;
            name = "wheelviewProvince";
            WheelView wheelviewProvince = rootView.findViewById(id);
            if (wheelviewProvince == null) {
                break missingId;
            }

            // Reached only with all five children non-null; the LinearLayout cast fails with
            // ClassCastException for any other root type.
            return new OrderDialogOrderSelectCityBinding((LinearLayout) rootView, llContainer,
                tvCancel, tvSure, wheelviewCity, wheelviewProvince);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
