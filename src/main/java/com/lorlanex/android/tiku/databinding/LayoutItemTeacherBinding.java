/*
 * Binds layout_item_teacher: a LinearLayout root with a CircleImageView under image_teacher and a
 * TextView under text_teacher_name. inflate builds the tree unattached, optionally adds it to the
 * parent and passes it to bind, which looks up both children and only then creates the binding.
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
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class LayoutItemTeacherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The two public fields are final and set once in the private constructor, so they keep
     * pointing at the views found during bind for the binding's whole life.
     */
    @NonNull
    public final CircleImageView imageTeacher;

    @NonNull
    public final TextView textTeacherName;

    private LayoutItemTeacherBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imageTeacher, @NonNull TextView textTeacherName) {
        this.rootView = rootView;
        this.imageTeacher = imageTeacher;
        this.textTeacherName = textTeacherName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemTeacherBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in field order and the first null one ends the search. With both children
        // missing, the message names imageTeacher, not textTeacherName.
        missingId: {
            missingId = "imageTeacher";
            CircleImageView imageTeacher = (CircleImageView) rootView.findViewById(R.id.image_teacher);
            if (imageTeacher == null) {
                break missingId;
            }

            missingId = "textTeacherName";
            TextView textTeacherName = (TextView) rootView.findViewById(R.id.text_teacher_name);
            if (textTeacherName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new LayoutItemTeacherBinding((LinearLayout) rootView, imageTeacher,
                    textTeacherName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
