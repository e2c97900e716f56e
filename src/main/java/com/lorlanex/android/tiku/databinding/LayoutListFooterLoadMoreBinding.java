/*
 * Binds layout_list_footer_load_more, whose views are inflated directly into a caller's container
 * rather than under a root of their own. inflate adds the layout's views to the given parent and
 * then binds the parent itself, so getRoot returns that parent as a plain View. bind then looks up
 * five children in a fixed order (a ProgressBar, a RelativeLayout and three TextViews) and throws
 * for the first one it cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutListFooterLoadMoreBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar loadMoreProgressBar;

    @NonNull
    public final TextView loadMoreText;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final TextView noMoreTips;

    @NonNull
    public final TextView retryLayout;

    private LayoutListFooterLoadMoreBinding(@NonNull View rootView,
            @NonNull ProgressBar loadMoreProgressBar, @NonNull TextView loadMoreText,
            @NonNull RelativeLayout loadingLayout, @NonNull TextView noMoreTips,
            @NonNull TextView retryLayout) {
        this.rootView = rootView;
        this.loadMoreProgressBar = loadMoreProgressBar;
        this.loadMoreText = loadMoreText;
        this.loadingLayout = loadingLayout;
        this.noMoreTips = noMoreTips;
        this.retryLayout = retryLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only this overload exists: a container is required because it becomes the binding's root.
     */
    @NonNull
    public static LayoutListFooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before any inflation, with a NullPointerException naming
        // parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent at once, so there is no
        // attach flag. bind then receives parent, not a view of the layout's own.
        inflater.inflate(R.layout.layout_list_footer_load_more, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutListFooterLoadMoreBinding bind(@NonNull View rootView) {
        String missingId;
        // A missing view stops the search at that point. For example, if loading_layout is absent,
        // the exception names loadingLayout, and the later no_more_tips and retry_layout lookups
        // are never made.
        missingId: {
            missingId = "loadMoreProgressBar";
            ProgressBar loadMoreProgressBar = (ProgressBar) rootView.findViewById(R.id.loadMoreProgressBar);
            if (loadMoreProgressBar == null) {
                break missingId;
            }

            missingId = "loadMoreText";
            TextView loadMoreText = (TextView) rootView.findViewById(R.id.loadMoreText);
            if (loadMoreText == null) {
                break missingId;
            }

            missingId = "loadingLayout";
            RelativeLayout loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loading_layout);
            if (loadingLayout == null) {
                break missingId;
            }

            missingId = "noMoreTips";
            TextView noMoreTips = (TextView) rootView.findViewById(R.id.no_more_tips);
            if (noMoreTips == null) {
                break missingId;
            }

            missingId = "retryLayout";
            TextView retryLayout = (TextView) rootView.findViewById(R.id.retry_layout);
            if (retryLayout == null) {
                break missingId;
            }

            return new LayoutListFooterLoadMoreBinding(rootView, loadMoreProgressBar, loadMoreText,
                    loadingLayout, noMoreTips, retryLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
