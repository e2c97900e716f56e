/*
 * Wraps the bottom strip of the share cards, a ConstraintLayout root holding a single image view.
 * The three style bindings in this package do not inflate this layout themselves. Each calls its
 * bind on the included view it finds under layout_day_exercise_share_bottom. inflate exists for
 * standalone use and follows the same inflate-then-bind path.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutDayExerciseShareBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Image view found under iv_code, reached by the style bindings through their
     * shareBottomBinding field.
     */
    @NonNull
    public final ImageView ivCode;

    private LayoutDayExerciseShareBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCode) {
        this.rootView = rootView;
        this.ivCode = ivCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDayExerciseShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayExerciseShareBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the root itself; attaching happens below
        // only on request.
        View root = inflater.inflate(R.layout.layout_day_exercise_share_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayExerciseShareBottomBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the name of the first missing view.
        String missingId;
        missingId: {
            ImageView ivCode;
            // Because the style bindings call this bind, a missing iv_code inside their included
            // view throws from here with ivCode in the message.
            ivCode = (ImageView) rootView.findViewById(R.id.iv_code);
            if (ivCode == null) {
                missingId = "ivCode";
                break missingId;
            }

            // The cast needs the bound view to be a ConstraintLayout, which also holds when a
            // style binding passes in its included bottom view.
            return new LayoutDayExerciseShareBottomBinding((ConstraintLayout) rootView, ivCode);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
