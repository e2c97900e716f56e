/*
 * Binds the activity_wrong_destroy_question layout: a LinearLayout root with an app bar, banner
 * and header layouts, a loading status view, a CoordinatorLayout content area, a HackyViewPager
 * and a TabLayout. inflate builds the tree and passes it to bind. bind finds all seven children by
 * id in a fixed order and only then constructs the object, so a binding never holds a null view.
 * The fields are final, so a binding stays tied to one view tree, and a new tree needs a new bind
 * call.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;

public final class ActivityWrongDestroyQuestionBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final LoadingDataStatusView loadingStatusView;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final HackyViewPager pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private ActivityWrongDestroyQuestionBinding(@NonNull LinearLayout rootView,
                                                @NonNull AppBarLayout appbar,
                                                @NonNull LinearLayout bannerLayout,
                                                @NonNull LinearLayout header,
                                                @NonNull LoadingDataStatusView loadingStatusView,
                                                @NonNull CoordinatorLayout mainContent,
                                                @NonNull HackyViewPager pager,
                                                @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bannerLayout = bannerLayout;
        this.header = header;
        this.loadingStatusView = loadingStatusView;
        this.mainContent = mainContent;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout passed to bind, typed narrowly so callers can use
        // LinearLayout methods without a cast.
        return this.rootView;
    }

    @NonNull
    public static ActivityWrongDestroyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWrongDestroyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true the root is added
        // afterwards, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_wrong_destroy_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWrongDestroyQuestionBinding bind(@NonNull View rootView) {
        // Names the first required view that is missing from the layout.
        String missingId;
        // Each step sets missingId before its lookup, so a break leaves it naming exactly the view
        // that came back null. The checks run in declaration order.
        missingId: {
            missingId = "appbar";
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            missingId = "bannerLayout";
            LinearLayout bannerLayout = rootView.findViewById(R.id.banner_layout);
            if (bannerLayout == null) {
                break missingId;
            }

            missingId = "header";
            LinearLayout header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            missingId = "loadingStatusView";
            LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loadingStatusView);
            if (loadingStatusView == null) {
                break missingId;
            }

            missingId = "mainContent";
            CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
            if (mainContent == null) {
                break missingId;
            }

            missingId = "pager";
            HackyViewPager pager = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
            if (pager == null) {
                break missingId;
            }

            missingId = "tabs";
            TabLayout tabs = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null. The cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityWrongDestroyQuestionBinding((LinearLayout) rootView, appbar, bannerLayout, header, loadingStatusView, mainContent, pager, tabs);
        }
        // If both header and tabs are absent, only "header" is reported, since the first failed
        // lookup ends the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
