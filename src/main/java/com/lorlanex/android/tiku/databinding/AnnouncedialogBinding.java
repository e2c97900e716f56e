/*
 * Binds the announcedialog layout, a LinearLayout holding a title text view and a button text
 * view. inflate builds the tree and passes it to bind. bind resolves both views by id and fails
 * with a NullPointerException naming the first one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class AnnouncedialogBinding implements ViewBinding {

    @NonNull
    public final TextView dialogBtn;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    private final LinearLayout rootView;

    private AnnouncedialogBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView dialogBtn,
                                  @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.dialogBtn = dialogBtn;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AnnouncedialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncedialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching, if asked for, happens at addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.announcedialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncedialogBinding bind(@NonNull View rootView) {
        // Names the first required view that is missing from the layout.
        String missingId;
        // A failed lookup exits the labeled block early with break, skipping the return and
        // reaching the throw.
        missingId: {
            missingId = "dialogBtn";
            TextView dialogBtn = rootView.findViewById(R.id.dialog_btn);
            if (dialogBtn == null) {
                break missingId;
            }

            missingId = "dialogTitle";
            TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
            if (dialogTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new AnnouncedialogBinding((LinearLayout) rootView, dialogBtn, dialogTitle);
        }
        // For a layout missing only dialog_title, dialogBtn is found, then missingId becomes
        // "dialogTitle" and the message ends with it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
