/*
 * Binds the activity_trial_listen layout, a RelativeLayout root holding a FrameLayout container
 * and a LoadingDataStatusView. Callers use inflate, which builds the tree and hands it to bind, or
 * they call bind on a tree they already have. bind looks up each child by id and keeps the
 * references in final fields.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;

public final class ActivityTrialListenBinding implements ViewBinding {

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final LoadingDataStatusView loadingDataFailedView;

    @NonNull
    private final RelativeLayout rootView;

    private ActivityTrialListenBinding(@NonNull RelativeLayout rootView,
                                       @NonNull FrameLayout flContainer,
                                       @NonNull LoadingDataStatusView loadingDataFailedView) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.loadingDataFailedView = loadingDataFailedView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTrialListenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrialListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens below. So
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_trial_listen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrialListenBinding bind(@NonNull View rootView) {
        // Names the first required view that is missing from the layout.
        String missingId;
        // The labeled block lets any failed lookup break out with missingId still naming that
        // view. Reaching the return means both lookups succeeded.
        missingId: {
            missingId = "flContainer";
            FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
            if (flContainer == null) {
                break missingId;
            }

            missingId = "loadingDataFailedView";
            LoadingDataStatusView loadingDataFailedView = rootView.findViewById(R.id.loading_data_failed_view);
            if (loadingDataFailedView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new ActivityTrialListenBinding((RelativeLayout) rootView, flContainer, loadingDataFailedView);
        }
        // For example, a layout lacking fl_container stops at the first check, so the message ends
        // with "flContainer".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
