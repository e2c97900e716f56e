/*
 * Binds the trial course card layout's root ConstraintLayout and its eight named children, a plain
 * View, an ImageView and six TextViews, to final fields. inflate builds the view from
 * home_mall_trial_course_goods_card_view and optionally attaches it to a parent before passing the
 * root to bind. bind finds each child by ID in a fixed order and either constructs the binding
 * with all of them or throws, naming the first one that is missing. After a successful bind,
 * callers read the fields directly without null checks.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;

public final class HomeMallTrialCourseGoodsCardViewBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so the layout's top element must be a
     * ConstraintLayout or a subclass of one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These field names drop the iv or tv prefix of their layout IDs; for example, bottomLine is
     * found at iv_bottom_line and cover at iv_cover.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView boughtCountActivityInfo;

    @NonNull
    public final TextView buy;

    @NonNull
    public final TextView countSellPoint;

    @NonNull
    public final TextView courseName;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView salePrice;

    /**
     * Private, so instances come only from bind after all eight lookups have succeeded; the
     * constructor just stores the references.
     */
    private HomeMallTrialCourseGoodsCardViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomLine, @NonNull ImageView cover,
            @NonNull TextView boughtCountActivityInfo, @NonNull TextView buy,
            @NonNull TextView countSellPoint, @NonNull TextView courseName,
            @NonNull TextView originalPrice, @NonNull TextView salePrice) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.cover = cover;
        this.boughtCountActivityInfo = boughtCountActivityInfo;
        this.buy = buy;
        this.countSellPoint = countSellPoint;
        this.courseName = courseName;
        this.originalPrice = originalPrice;
        this.salePrice = salePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMallTrialCourseGoodsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMallTrialCourseGoodsCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params without attaching. The
        // view is added below only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.home_mall_trial_course_goods_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMallTrialCourseGoodsCardViewBinding bind(@NonNull View rootView) {
        // missingId is set just before each lookup, so a break leaves it naming the lookup that
        // returned null, and lookups after that one are skipped.
        String missingId;
        missingId: {
            // The reported name follows the layout ID rather than the field name: a missing
            // iv_bottom_line produces ivBottomLine, although the field is called bottomLine.
            missingId = "ivBottomLine";
            // Typed only as View, so any widget class at this ID is accepted.
            View bottomLine = rootView.findViewById(R.id.iv_bottom_line);
            if (bottomLine == null) {
                break missingId;
            }

            missingId = "ivCover";
            // The result is cast to ImageView at the assignment, so a widget of another class at
            // iv_cover throws ClassCastException before the null check.
            ImageView cover = rootView.findViewById(R.id.iv_cover);
            if (cover == null) {
                break missingId;
            }

            missingId = "tvBoughtCountActivityInfo";
            TextView boughtCountActivityInfo = rootView.findViewById(R.id.tv_bought_count_activity_info);
            if (boughtCountActivityInfo == null) {
                break missingId;
            }

            missingId = "tvBuy";
            TextView buy = rootView.findViewById(R.id.tv_buy);
            if (buy == null) {
                break missingId;
            }

            missingId = "tvCountSellPoint";
            TextView countSellPoint = rootView.findViewById(R.id.tv_count_sell_point);
            if (countSellPoint == null) {
                break missingId;
            }

            missingId = "tvCourseName";
            TextView courseName = rootView.findViewById(R.id.tv_course_name);
            if (courseName == null) {
                break missingId;
            }

            missingId = "tvOriginalPrice";
            TextView originalPrice = rootView.findViewById(R.id.tv_original_price);
            if (originalPrice == null) {
                break missingId;
            }

            missingId = "tvSalePrice";
            TextView salePrice = rootView.findViewById(R.id.tv_sale_price);
            if (salePrice == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new HomeMallTrialCourseGoodsCardViewBinding((ConstraintLayout) rootView,
                    bottomLine, cover, boughtCountActivityInfo, buy, countSellPoint, courseName,
                    originalPrice, salePrice);
        }
        // Reached only through a break. For example, if tv_buy is absent, the first three lookups
        // succeed and the message reads "Missing required view with ID: tvBuy".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
