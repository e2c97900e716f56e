/*
 * Binds the view tree of the frg_question_all_report layout, exposing eight id-bearing views as
 * final non-null fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each view by id in field order, throws a NullPointerException naming the first one
 * missing, and otherwise builds the instance through the private constructor.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;

/**
 * <p>View Layout Name: {@link R.layout#frg_question_all_report}</p>
 */
public final class FrgQuestionAllReportBinding implements ViewBinding {
    /**
     * The view passed to bind, kept apart from the public rootView field, which is whatever view
     * carries the root_view id.
     */
    @NonNull
    private final LinearLayout root;

    /** <p>View Name: {@code btnTitleRight}</p> */
    @NonNull
    public final ImageView btnTitleRight;

    /** <p>View Name: {@code header}</p> */
    @NonNull
    public final RelativeLayout header;

    /** <p>View Name: {@code iconAddCategory}</p> */
    @NonNull
    public final RelativeLayout iconAddCategory;

    /** <p>View Name: {@code pager}</p> */
    @NonNull
    public final HackyViewPager pager;

    /** <p>View Name: {@code rootView}</p> */
    @NonNull
    public final LinearLayout rootView;

    /** <p>View Name: {@code tabLayout}</p> */
    @NonNull
    public final TabLayout tabLayout;

    /** <p>View Name: {@code textDate}</p> */
    @NonNull
    public final TextView textDate;

    /** <p>View Name: {@code textYear}</p> */
    @NonNull
    public final TextView textYear;

    private FrgQuestionAllReportBinding(@NonNull LinearLayout root,
            @NonNull ImageView btnTitleRight, @NonNull RelativeLayout header,
            @NonNull RelativeLayout iconAddCategory, @NonNull HackyViewPager pager,
            @NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull TextView textDate, @NonNull TextView textYear) {
        this.root = root;
        this.btnTitleRight = btnTitleRight;
        this.header = header;
        this.iconAddCategory = iconAddCategory;
        this.pager = pager;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.textDate = textDate;
        this.textYear = textYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrgQuestionAllReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgQuestionAllReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so root is the new view rather than parent; parent
        // must be non-null whenever attachToParent is true, because addView dereferences it.
        View root = inflater.inflate(R.layout.frg_question_all_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgQuestionAllReportBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, so each break reports that view in the
        // exception below.
        String missingId;
        missingId: {
            missingId = "btnTitleRight";
            ImageView btnTitleRight = (ImageView) rootView.findViewById(R.id.btn_title_right);
            if (btnTitleRight == null) {
                break missingId;
            }

            missingId = "header";
            RelativeLayout header = (RelativeLayout) rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            missingId = "iconAddCategory";
            RelativeLayout iconAddCategory = (RelativeLayout) rootView.findViewById(R.id.icon_add_category);
            if (iconAddCategory == null) {
                break missingId;
            }

            missingId = "pager";
            // This id is read from com.android.tiku.junduiwenzhi.R rather than this package's R,
            // so the layout must hold a view with that class's pager id value.
            HackyViewPager pager = (HackyViewPager) rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
            if (pager == null) {
                break missingId;
            }

            missingId = "rootView";
            // The trailing underscore avoids clashing with the parameter rootView; if the root
            // itself carries root_view, findViewById returns the parameter and both fields refer
            // to the same view.
            LinearLayout rootView_ = (LinearLayout) rootView.findViewById(R.id.root_view);
            if (rootView_ == null) {
                break missingId;
            }

            missingId = "tabLayout";
            TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "textDate";
            TextView textDate = (TextView) rootView.findViewById(R.id.text_date);
            if (textDate == null) {
                break missingId;
            }

            missingId = "textYear";
            TextView textYear = (TextView) rootView.findViewById(R.id.text_year);
            if (textYear == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight lookups succeed, so a wrong
            // root type throws ClassCastException after missing views have already been ruled out.
            return new FrgQuestionAllReportBinding((LinearLayout) rootView, btnTitleRight, header,
                    iconAddCategory, pager, rootView_, tabLayout, textDate, textYear);
        }
        // Reached only by a break, with missingId naming the view that was null, for example
        // "Missing required view with ID: tabLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
