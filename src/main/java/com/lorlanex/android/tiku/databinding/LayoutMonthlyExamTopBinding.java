/*
 * Binds layout_monthly_exam_top: a ConstraintLayout root with TextViews under tv1 and tv_time,
 * exposed as the fields tv1 and tvTime. inflate builds the tree, optionally adds it to the parent
 * and passes it to bind, which finds both TextViews before constructing the binding.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutMonthlyExamTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvTime;

    private LayoutMonthlyExamTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonthlyExamTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonthlyExamTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so attaching stays under the attachToParent flag
        // below.
        View root = inflater.inflate(R.layout.layout_monthly_exam_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonthlyExamTopBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup first records its field name in missingId. If tv1 is found but tv_time is
        // not, the break leaves tvTime there and the exception message ends with tvTime.
        missingId: {
            missingId = "tv1";
            TextView tv1 = (TextView) rootView.findViewById(R.id.tv1);
            if (tv1 == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException when the root is some other view
            // type.
            return new LayoutMonthlyExamTopBinding((ConstraintLayout) rootView, tv1, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
