/*
 * Wraps the item_select_exam_tag layout, whose root must be a TextView, in a holder that keeps
 * direct references to its views. Both inflate overloads end in bind, which also accepts a view
 * inflated elsewhere.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemSelectExamTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private ItemSelectExamTagBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectExamTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectExamTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the view is added by hand below, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_exam_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectExamTagBinding bind(@NonNull View rootView) {
        String id;
        missingId: {
            TextView text = rootView.findViewById(R.id.text);
            // A missing view breaks out of the labeled block to the throw, with id naming the
            // lookup that failed.
            if (text == null) {
                id = "text";
                break missingId;
            }
            return new ItemSelectExamTagBinding((TextView) rootView, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
