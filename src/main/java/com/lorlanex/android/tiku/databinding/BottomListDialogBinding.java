/*
 * Binds the bottom_list_dialog layout, a LinearLayout root with an inner container, a
 * RecyclerView, and title and cancel text views. Callers get an instance from inflate, which
 * builds the tree and passes it to bind, or from bind on an existing tree. bind finds the four
 * children by id in order and throws a NullPointerException naming the first one that is missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class BottomListDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textTitle;

    /**
     * The top view of the layout, which getRoot returns typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private BottomListDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout container,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull TextView textCancel,
                                    @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.textCancel = textCancel;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. The root is added separately below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomListDialogBinding bind(@NonNull View rootView) {
        // Names the first required view that is missing from the layout.
        String missingId;
        // Setting missingId before each lookup lets a single throw after the block report
        // whichever view was absent.
        missingId: {
            missingId = "container";
            LinearLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "textCancel";
            TextView textCancel = rootView.findViewById(R.id.text_cancel);
            if (textCancel == null) {
                break missingId;
            }

            missingId = "textTitle";
            TextView textTitle = rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                break missingId;
            }

            // The constructor runs only once all four views are non-null. The cast requires the
            // root to be a LinearLayout.
            return new BottomListDialogBinding((LinearLayout) rootView, container, recyclerView, textCancel, textTitle);
        }
        // For example, a layout with container and recycler_view but no text_cancel reports
        // "textCancel", and text_title is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
