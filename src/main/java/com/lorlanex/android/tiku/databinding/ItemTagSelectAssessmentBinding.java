/*
 * Wraps the item_tag_select_assessment layout, whose whole content is one TextView serving as the
 * root. The holder therefore exposes only getRoot, and bind has no children to look up.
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

public final class ItemTagSelectAssessmentBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemTagSelectAssessmentBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagSelectAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagSelectAssessmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; the view is added afterwards, and only on request,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tag_select_assessment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagSelectAssessmentBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast and yield a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemTagSelectAssessmentBinding((TextView) rootView);
    }
}
