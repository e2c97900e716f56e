/*
 * Binds the app_pull_loadmore_layout layout, rooted in a SwipeRefreshLayout that holds a
 * RecyclerView and an included footer. inflate builds the tree and hands it to bind. bind resolves
 * the children by id in order and wraps the footer view in its own FooterLayoutBinding, so callers
 * reach the footer's children through footerView rather than through this class.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class AppPullLoadmoreLayoutBinding implements ViewBinding {

    /**
     * Built by passing the view found under R.id.footerView to FooterLayoutBinding.bind, so this
     * holds the nested binding, not the view itself.
     */
    @NonNull
    public final FooterLayoutBinding footerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    private final SwipeRefreshLayout rootView;

    private AppPullLoadmoreLayoutBinding(@NonNull SwipeRefreshLayout rootView,
                                         @NonNull FooterLayoutBinding footerView,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppPullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppPullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As elsewhere, parent gives layout params only. Attaching is separate and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.app_pull_loadmore_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppPullLoadmoreLayoutBinding bind(@NonNull View rootView) {
        // Names the first required view that is missing from the layout.
        String missingId;
        missingId: {
            missingId = "footerView";
            // Found as a plain View and wrapped on the next line. Any exception thrown inside
            // FooterLayoutBinding.bind propagates out of this method rather than being reported
            // through missingId.
            View footerView = rootView.findViewById(R.id.footerView);
            if (footerView == null) {
                break missingId;
            }
            FooterLayoutBinding footerViewBinding = FooterLayoutBinding.bind(footerView);

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "swipeRefreshLayout";
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only once all three lookups succeed. The root must be a SwipeRefreshLayout
            // or the cast throws.
            return new AppPullLoadmoreLayoutBinding((SwipeRefreshLayout) rootView, footerViewBinding, recyclerView, swipeRefreshLayout);
        }
        // For example, a missing recycler_view breaks out after the footer is already bound, and
        // the message ends with "recyclerView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
