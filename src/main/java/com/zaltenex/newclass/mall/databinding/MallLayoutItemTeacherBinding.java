/*
 * Gives typed access to a teacher row: a LinearLayout root holding a CircleImageView and a
 * TextView. Both inflate overloads inflate the row layout and hand its root to bind. bind resolves
 * the two children in order and builds the binding only if both are found; otherwise it throws an
 * exception naming the first one that is missing.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class MallLayoutItemTeacherBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView teacherImage;

    @NonNull
    public final TextView teacherName;

    private MallLayoutItemTeacherBinding(
            @NonNull LinearLayout rootView,
            @NonNull CircleImageView teacherImage,
            @NonNull TextView teacherName) {
        this.rootView = rootView;
        this.teacherImage = teacherImage;
        this.teacherName = teacherName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallLayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallLayoutItemTeacherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent here only supplies layout params; attachment happens in the step
        // below, which keeps the returned view equal to the row root.
        View root = inflater.inflate(R.layout.mall_layout_item_teacher, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallLayoutItemTeacherBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // Children are checked in a fixed order, so if both are absent only imageTeacher is
            // reported, because the first failure breaks out of the block.
            CircleImageView teacherImage = rootView.findViewById(R.id.image_teacher);
            if (teacherImage == null) {
                // The reported name follows the resource id image_teacher, not the field name
                // teacherImage.
                missingId = "imageTeacher";
                break missingId;
            }

            TextView teacherName = rootView.findViewById(R.id.text_teacher_name);
            if (teacherName == null) {
                missingId = "textTeacherName";
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new MallLayoutItemTeacherBinding((LinearLayout) rootView, teacherImage, teacherName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
