/*
 * Wraps the item_select_just_exam_list layout, a CardView holding one TextView, so callers reach
 * that text without a lookup each time. Both inflate overloads create the view and hand it to
 * bind, which can also take a view inflated elsewhere.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemSelectJustExamListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView itemSelectJustExam;

    private ItemSelectJustExamListBinding(@NonNull CardView rootView,
            @NonNull TextView itemSelectJustExam) {
        this.rootView = rootView;
        this.itemSelectJustExam = itemSelectJustExam;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectJustExamListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectJustExamListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params without the view being added to it. The view is attached only
        // when requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_select_just_exam_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectJustExamListBinding bind(@NonNull View rootView) {
        String id;
        missingId: {
            // If this lookup returns null, the break skips the constructor and the exception
            // reports itemSelectJustExam.
            TextView itemSelectJustExam = rootView.findViewById(R.id.item_select_just_exam);
            if (itemSelectJustExam == null) {
                id = "itemSelectJustExam";
                break missingId;
            }
            // Casting the root requires the bound view to be a CardView; any other type throws
            // ClassCastException.
            return new ItemSelectJustExamListBinding((CardView) rootView, itemSelectJustExam);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
