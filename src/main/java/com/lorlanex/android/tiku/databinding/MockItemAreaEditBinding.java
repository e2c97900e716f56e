/*
 * Binds the mock_item_area_edit layout, keeping its area view (a MediumBoldTextView) and its more
 * TextView next to the ConstraintLayout root. Both inflate overloads pass the inflated root to
 * bind, which throws unless both views are present.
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

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class MockItemAreaEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MediumBoldTextView area;
    @NonNull
    public final TextView more;

    private MockItemAreaEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull MediumBoldTextView area, @NonNull TextView more) {
        this.rootView = rootView;
        this.area = area;
        this.more = more;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockItemAreaEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it gets no container LayoutParams and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockItemAreaEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind; any attaching is
        // done by addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.mock_item_area_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockItemAreaEditBinding bind(@NonNull View rootView) {
        // The reported names are tvArea and tvMore, matching the tv_ ids rather than the fields
        // area and more; e.g. with tv_area found and tv_more absent the error reads "Missing
        // required view with ID: tvMore".
        String missingId;
        missingId: {
            missingId = "tvArea";
            MediumBoldTextView area = (MediumBoldTextView) rootView.findViewById(R.id.tv_area);
            if (area == null) {
                break missingId;
            }

            missingId = "tvMore";
            TextView more = (TextView) rootView.findViewById(R.id.tv_more);
            if (more == null) {
                break missingId;
            }

            return new MockItemAreaEditBinding((ConstraintLayout) rootView, area, more);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
