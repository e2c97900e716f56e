/*
 * Holds typed references to the input dialog layout's ConstraintLayout root, its EditText and
 * three TextViews, so callers reach them without repeated lookups. inflate builds the tree from
 * layout_input_dialog and passes it to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only when all four are found; otherwise it throws.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutInputDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvSave;

    private LayoutInputDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
            @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, so a non-null parent only supplies layout
        // parameters. Attaching is a separate addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInputDialogBinding bind(@NonNull View rootView) {
        // missingId is set to each view's field name just before its lookup, so whichever lookup
        // returns null leaves its name behind. For example, if tv_count is absent, the break skips
        // the constructor and the exception reads Missing required view with ID: tvCount.
        String missingId;
        missingId: {
            missingId = "etInput";
            EditText etInput = (EditText) rootView.findViewById(R.id.et_input);
            if (etInput == null) {
                break missingId;
            }

            missingId = "tvCancel";
            TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            missingId = "tvCount";
            TextView tvCount = (TextView) rootView.findViewById(R.id.tv_count);
            if (tvCount == null) {
                break missingId;
            }

            missingId = "tvSave";
            TextView tvSave = (TextView) rootView.findViewById(R.id.tv_save);
            if (tvSave == null) {
                break missingId;
            }

            return new LayoutInputDialogBinding((ConstraintLayout) rootView, etInput, tvCancel,
                    tvCount, tvSave);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
