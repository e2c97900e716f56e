/*
 * Binds layout_item_no_data_view_default, a RelativeLayout root with one child under ID
 * data_status_layout, cast here to LoadingDataStatusView. The no-data binding for
 * layout_item_no_data_view uses the same ID but expects CommonDataStatusView, so each binding must
 * be used on its own layout, or the cast throws ClassCastException.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;

public final class LayoutItemNoDataViewDefaultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingDataStatusView dataStatusLayout;

    private LayoutItemNoDataViewDefaultBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingDataStatusView dataStatusLayout) {
        this.rootView = rootView;
        this.dataStatusLayout = dataStatusLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemNoDataViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemNoDataViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; adding the view to it
        // happens below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_no_data_view_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemNoDataViewDefaultBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "dataStatusLayout";
            // findViewById searches rootView and its descendants. A null result breaks to the
            // throw naming dataStatusLayout.
            LoadingDataStatusView dataStatusLayout =
                    (LoadingDataStatusView) rootView.findViewById(R.id.data_status_layout);
            if (dataStatusLayout == null) {
                break missingId;
            }

            return new LayoutItemNoDataViewDefaultBinding((RelativeLayout) rootView,
                    dataStatusLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
