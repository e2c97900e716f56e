/*
 * Exposes a rule dialog whose ConstraintLayout root holds three ImageViews and eight TextViews,
 * each as a public final non-null field. The inflate overloads inflate the dialog layout and route
 * its root through bind. bind resolves all eleven children in a fixed order and stops at the first
 * one it cannot find, reporting that one by its id-derived name. Only bind calls the private
 * constructor, so a binding exists only when every child was found.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallPinTuanRuleDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * icon1, icon2 and icon3 are looked up by ids with the same names, so renaming an id means
     * updating the matching lookup in bind.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final TextView textOk;

    /**
     * Each textRuleN field has a textRuleNDetail counterpart, and bind resolves each pair back to
     * back.
     */
    @NonNull
    public final TextView textRule1;

    @NonNull
    public final TextView textRule1Detail;

    @NonNull
    public final TextView textRule2;

    @NonNull
    public final TextView textRule2Detail;

    @NonNull
    public final TextView textRule3;

    @NonNull
    public final TextView textRule3Detail;

    @NonNull
    public final TextView textTitle;

    /**
     * Takes the eleven child views in the same order that bind looks them up and passes them in.
     */
    private MallPinTuanRuleDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull TextView textOk,
            @NonNull TextView textRule1,
            @NonNull TextView textRule1Detail,
            @NonNull TextView textRule2,
            @NonNull TextView textRule2Detail,
            @NonNull TextView textRule3,
            @NonNull TextView textRule3Detail,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.textOk = textOk;
        this.textRule1 = textRule1;
        this.textRule1Detail = textRule1Detail;
        this.textRule2 = textRule2;
        this.textRule2Detail = textRule2Detail;
        this.textRule3 = textRule3;
        this.textRule3Detail = textRule3Detail;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallPinTuanRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, which leaves the root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallPinTuanRuleDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, is used only to build layout params; attaching is done separately
        // so bind receives the dialog root itself.
        View root = inflater.inflate(R.layout.mall_pin_tuan_rule_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallPinTuanRuleDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // Every check below breaks out of this labeled block on a miss, which skips the return and
        // reaches the throw.
        missingId: {
            // Lookups run top to bottom, so a layout missing both icon1 and textTitle reports only
            // icon1.
            ImageView icon1 = rootView.findViewById(R.id.icon1);
            if (icon1 == null) {
                missingId = "icon1";
                break missingId;
            }

            ImageView icon2 = rootView.findViewById(R.id.icon2);
            if (icon2 == null) {
                missingId = "icon2";
                break missingId;
            }

            ImageView icon3 = rootView.findViewById(R.id.icon3);
            if (icon3 == null) {
                missingId = "icon3";
                break missingId;
            }

            TextView textOk = rootView.findViewById(R.id.text_ok);
            if (textOk == null) {
                missingId = "textOk";
                break missingId;
            }

            TextView textRule1 = rootView.findViewById(R.id.text_rule1);
            if (textRule1 == null) {
                missingId = "textRule1";
                break missingId;
            }

            TextView textRule1Detail = rootView.findViewById(R.id.text_rule1_detail);
            if (textRule1Detail == null) {
                missingId = "textRule1Detail";
                break missingId;
            }

            TextView textRule2 = rootView.findViewById(R.id.text_rule2);
            if (textRule2 == null) {
                missingId = "textRule2";
                break missingId;
            }

            TextView textRule2Detail = rootView.findViewById(R.id.text_rule2_detail);
            if (textRule2Detail == null) {
                missingId = "textRule2Detail";
                break missingId;
            }

            TextView textRule3 = rootView.findViewById(R.id.text_rule3);
            if (textRule3 == null) {
                missingId = "textRule3";
                break missingId;
            }

            TextView textRule3Detail = rootView.findViewById(R.id.text_rule3_detail);
            if (textRule3Detail == null) {
                missingId = "textRule3Detail";
                break missingId;
            }

            // textTitle is resolved last, so it is reported only when all ten earlier children
            // were found.
            TextView textTitle = rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                missingId = "textTitle";
                break missingId;
            }

            // Arguments are positional and several share the TextView type, so swapping two of
            // them would still compile but would bind the wrong views.
            return new MallPinTuanRuleDialogBinding((ConstraintLayout) rootView, icon1, icon2,
                    icon3, textOk, textRule1, textRule1Detail, textRule2, textRule2Detail,
                    textRule3, textRule3Detail, textTitle);
        }
        // Reached only through a break, so missingId is always assigned by the time this line
        // runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
