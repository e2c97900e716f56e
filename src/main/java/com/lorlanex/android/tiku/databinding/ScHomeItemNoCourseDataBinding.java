/*
 * Binds the sc_home_item_no_course_data layout, exposing its emptyView and msgView text views and
 * its ivErrorPage image under the root ConstraintLayout. Inflate builds the tree and passes it to
 * bind, which checks the three ids in a fixed order and fails on the first one that is absent. As
 * a result an instance always has all three references set.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ScHomeItemNoCourseDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ImageView ivErrorPage;

    @NonNull
    public final TextView msgView;

    private ScHomeItemNoCourseDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyView, @NonNull ImageView ivErrorPage, @NonNull TextView msgView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.ivErrorPage = ivErrorPage;
        this.msgView = msgView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScHomeItemNoCourseDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScHomeItemNoCourseDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the inflater can build layout parameters; attachToRoot stays
        // false, so the returned view is the item root, and a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.sc_home_item_no_course_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScHomeItemNoCourseDataBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup, so the first missing one is reported.
        int id;
        String missingId;
        // Any break out of this block skips the constructor and reaches the throw below. For
        // example, with empty_view present and iv_error_page absent, the message ends in
        // ivErrorPage and msg_view is never looked up.
        missing: {
            id = R.id.empty_view;
            missingId = "emptyView";
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missing;
            }

            id = R.id.iv_error_page;
            missingId = "ivErrorPage";
            // The typed local casts the result, so a view under this id that is not an ImageView
            // throws ClassCastException instead of breaking out.
            ImageView ivErrorPage = rootView.findViewById(id);
            if (ivErrorPage == null) {
                break missing;
            }

            id = R.id.msg_view;
            missingId = "msgView";
            TextView msgView = rootView.findViewById(id);
            if (msgView == null) {
                break missing;
            }

            // Reached only when all three lookups succeeded; the root is cast last, so a root of
            // another class fails here with ClassCastException.
            return new ScHomeItemNoCourseDataBinding((ConstraintLayout) rootView, emptyView,
                    ivErrorPage, msgView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
