/*
 * Binds layout_online_course_item: a RelativeLayout root holding three TextViews, a plain View and
 * a LinearLayout, each found by ID. inflate builds the tree and passes it to bind, which performs
 * the five lookups in field order and creates the binding only after all succeed, throwing for the
 * first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutOnlineCourseItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView classStatus;

    @NonNull
    public final TextView courseName;

    @NonNull
    public final TextView courseTime;

    /**
     * divider is held as a plain View, so any view class under the divider ID satisfies bind.
     */
    @NonNull
    public final View divider;

    /**
     * mainContent must be a LinearLayout, since bind casts the lookup result to that class.
     */
    @NonNull
    public final LinearLayout mainContent;

    private LayoutOnlineCourseItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView classStatus, @NonNull TextView courseName,
            @NonNull TextView courseTime, @NonNull View divider,
            @NonNull LinearLayout mainContent) {
        this.rootView = rootView;
        this.classStatus = classStatus;
        this.courseName = courseName;
        this.courseTime = courseTime;
        this.divider = divider;
        this.mainContent = mainContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOnlineCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false yields a detached root that takes no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOnlineCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout parameters here. Attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_online_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOnlineCourseItemBinding bind(@NonNull View rootView) {
        String missingId;
        // For example, with every view but main_content present, the checks reach the last step
        // with missingId set to mainContent, break out, and the NullPointerException names
        // mainContent.
        missingId: {
            missingId = "classStatus";
            TextView classStatus = (TextView) rootView.findViewById(R.id.class_status);
            if (classStatus == null) {
                break missingId;
            }

            missingId = "courseName";
            TextView courseName = (TextView) rootView.findViewById(R.id.course_name);
            if (courseName == null) {
                break missingId;
            }

            missingId = "courseTime";
            TextView courseTime = (TextView) rootView.findViewById(R.id.course_time);
            if (courseTime == null) {
                break missingId;
            }

            missingId = "divider";
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingId;
            }

            missingId = "mainContent";
            LinearLayout mainContent = (LinearLayout) rootView.findViewById(R.id.main_content);
            if (mainContent == null) {
                break missingId;
            }

            return new LayoutOnlineCourseItemBinding((RelativeLayout) rootView, classStatus,
                    courseName, courseTime, divider, mainContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
