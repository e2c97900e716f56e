/*
 * Gives typed access to nine child views of the material_item_group_rule layout, rule1 to rule3
 * with their content views plus textView8, textView9 and textView10, alongside the
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind checks
 * the views in a fixed order and returns a binding only when every one is present; otherwise it
 * throws with the name of the first absent view.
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

import com.lorlanex.android.tiku.R;

public final class MaterialItemGroupRuleBinding implements ViewBinding {
    /**
     * Root of the bound tree; exposed through getRoot and cast to ConstraintLayout in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView rule1;
    @NonNull
    public final TextView rule1Content;
    @NonNull
    public final TextView rule2;
    @NonNull
    public final TextView rule2Content;
    @NonNull
    public final TextView rule3;
    @NonNull
    public final TextView rule3Content;
    @NonNull
    public final View textView10;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final View textView9;

    private MaterialItemGroupRuleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView rule1, @NonNull TextView rule1Content, @NonNull TextView rule2,
            @NonNull TextView rule2Content, @NonNull TextView rule3,
            @NonNull TextView rule3Content, @NonNull View textView10, @NonNull TextView textView8,
            @NonNull View textView9) {
        this.rootView = rootView;
        this.rule1 = rule1;
        this.rule1Content = rule1Content;
        this.rule2 = rule2;
        this.rule2Content = rule2Content;
        this.rule3 = rule3;
        this.rule3Content = rule3Content;
        this.textView10 = textView10;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialItemGroupRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without container LayoutParams and stays detached
        // until the caller adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialItemGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that bind receives the layout's own root rather
        // than the parent; attaching, when asked, happens through addView and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.material_item_group_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialItemGroupRuleBinding bind(@NonNull View rootView) {
        // Each lookup first records its name in missingId, so breaking out on a null result lets
        // the throw report that name; searching stops at the first miss, e.g. with rule1 and
        // rule1Content present and rule2 absent the error names rule2 and rule3 onward is never
        // searched.
        String missingId;
        missingId: {
            missingId = "rule1";
            TextView rule1 = (TextView) rootView.findViewById(R.id.rule_1);
            if (rule1 == null) {
                break missingId;
            }

            missingId = "rule1Content";
            TextView rule1Content = (TextView) rootView.findViewById(R.id.rule_1_content);
            if (rule1Content == null) {
                break missingId;
            }

            missingId = "rule2";
            TextView rule2 = (TextView) rootView.findViewById(R.id.rule_2);
            if (rule2 == null) {
                break missingId;
            }

            missingId = "rule2Content";
            TextView rule2Content = (TextView) rootView.findViewById(R.id.rule_2_content);
            if (rule2Content == null) {
                break missingId;
            }

            missingId = "rule3";
            TextView rule3 = (TextView) rootView.findViewById(R.id.rule_3);
            if (rule3 == null) {
                break missingId;
            }

            missingId = "rule3Content";
            TextView rule3Content = (TextView) rootView.findViewById(R.id.rule_3_content);
            if (rule3Content == null) {
                break missingId;
            }

            // textView10 and textView9 are kept as plain View with no cast, so any view type under
            // those ids is accepted, while the other seven must be TextViews or their cast throws
            // ClassCastException.
            missingId = "textView10";
            View textView10 = rootView.findViewById(R.id.textView10);
            if (textView10 == null) {
                break missingId;
            }

            missingId = "textView8";
            TextView textView8 = (TextView) rootView.findViewById(R.id.textView8);
            if (textView8 == null) {
                break missingId;
            }

            missingId = "textView9";
            View textView9 = rootView.findViewById(R.id.textView9);
            if (textView9 == null) {
                break missingId;
            }

            // Only reached after all nine lookups found a view.
            return new MaterialItemGroupRuleBinding((ConstraintLayout) rootView, rule1, rule1Content,
                    rule2, rule2Content, rule3, rule3Content, textView10, textView8, textView9);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
