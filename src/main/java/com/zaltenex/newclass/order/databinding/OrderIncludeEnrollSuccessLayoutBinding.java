/*
 * Maps the order_include_enroll_success_layout tree to seven typed fields: two Buttons, a nested
 * ConstraintLayout, an ImageView, two TextViews and a Group. inflate and bind share one path:
 * inflation produces the root, and bind finds every child by ID and throws on the first one
 * absent. The private constructor only ever receives a complete set.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderIncludeEnrollSuccessLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDownloadTiku;

    /**
     * A ConstraintLayout found by ID below the root. Because findViewById also matches the root
     * itself, it would be the root if the root carried constraint_layout_enroll_success.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutEnrollSuccess;

    @NonNull
    public final ImageView enrollImg;

    @NonNull
    public final TextView enrollSuccessView;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * those views follow the group rather than being toggled one by one.
     */
    @NonNull
    public final Group gPaySuccessInfo;

    @NonNull
    public final Button startToLearnView;

    @NonNull
    public final TextView tvSuccessMessage;

    private OrderIncludeEnrollSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnDownloadTiku,
        @NonNull ConstraintLayout constraintLayoutEnrollSuccess, @NonNull ImageView enrollImg,
        @NonNull TextView enrollSuccessView, @NonNull Group gPaySuccessInfo,
        @NonNull Button startToLearnView, @NonNull TextView tvSuccessMessage) {
        this.rootView = rootView;
        this.btnDownloadTiku = btnDownloadTiku;
        this.constraintLayoutEnrollSuccess = constraintLayoutEnrollSuccess;
        this.enrollImg = enrollImg;
        this.enrollSuccessView = enrollSuccessView;
        this.gPaySuccessInfo = gPaySuccessInfo;
        this.startToLearnView = startToLearnView;
        this.tvSuccessMessage = tvSuccessMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderIncludeEnrollSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not applied as layout params and
        // the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderIncludeEnrollSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it always returns the inflated root, which is what
        // bind needs; the parent is only used for layout params.
        View root = inflater.inflate(R.layout.order_include_enroll_success_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderIncludeEnrollSuccessLayoutBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // id and name advance together before every lookup, so on a break the message names the
        // failing child. For example, with btn_download_tiku and constraint_layout_enroll_success
        // found but enroll_img missing, the message ends in "enrollImg".
        missingId: {
            id = R.id.btn_download_tiku;
            name = "btnDownloadTiku";
            Button btnDownloadTiku = rootView.findViewById(id);
            if (btnDownloadTiku == null) {
                break missingId;
            }

            id = R.id.constraint_layout_enroll_success;
            name = "constraintLayoutEnrollSuccess";
            ConstraintLayout constraintLayoutEnrollSuccess = rootView.findViewById(id);
            if (constraintLayoutEnrollSuccess == null) {
                break missingId;
            }

            id = R.id.enroll_img;
            name = "enrollImg";
            ImageView enrollImg = rootView.findViewById(id);
            if (enrollImg == null) {
                break missingId;
            }

            id = R.id.enroll_success_view;
            name = "enrollSuccessView";
            TextView enrollSuccessView = rootView.findViewById(id);
            if (enrollSuccessView == null) {
                break missingId;
            }

            id = R.id.g_pay_success_info;
            name = "gPaySuccessInfo";
            Group gPaySuccessInfo = rootView.findViewById(id);
            if (gPaySuccessInfo == null) {
                break missingId;
            }

            id = R.id.start_to_learn_view;
            name = "startToLearnView";
            Button startToLearnView = rootView.findViewById(id);
            if (startToLearnView == null) {
                break missingId;
            }

            id = R.id.tv_success_message;
            name = "tvSuccessMessage";
            TextView tvSuccessMessage = rootView.findViewById(id);
            if (tvSuccessMessage == null) {
                break missingId;
            }

            // All seven children are non-null here; the root cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new OrderIncludeEnrollSuccessLayoutBinding((ConstraintLayout) rootView,
                btnDownloadTiku, constraintLayoutEnrollSuccess, enrollImg, enrollSuccessView,
                gPaySuccessInfo, startToLearnView, tvSuccessMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
