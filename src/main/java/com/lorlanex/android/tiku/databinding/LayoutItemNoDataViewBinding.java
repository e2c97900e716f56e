/*
 * Binds the layout_item_no_data_view layout: a RelativeLayout root holding a single view with ID
 * data_status_layout, which is cast to CommonDataStatusView. inflate builds the tree and passes it
 * to bind, which finds that one child and wraps both views, or throws when the child is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CommonDataStatusView;
import com.lorlanex.android.tiku.R;

public final class LayoutItemNoDataViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonDataStatusView dataStatusLayout;

    private LayoutItemNoDataViewBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonDataStatusView dataStatusLayout) {
        this.rootView = rootView;
        this.dataStatusLayout = dataStatusLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps attachment under
        // the attachToParent flag. Passing true with a null parent fails with NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.layout_item_no_data_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemNoDataViewBinding bind(@NonNull View rootView) {
        String missingId;
        // With one required child, the labelled block has a single exit: a null lookup breaks out
        // to the throw, whose message ends in dataStatusLayout.
        missingId: {
            missingId = "dataStatusLayout";
            CommonDataStatusView dataStatusLayout =
                    (CommonDataStatusView) rootView.findViewById(R.id.data_status_layout);
            if (dataStatusLayout == null) {
                break missingId;
            }

            return new LayoutItemNoDataViewBinding((RelativeLayout) rootView, dataStatusLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
