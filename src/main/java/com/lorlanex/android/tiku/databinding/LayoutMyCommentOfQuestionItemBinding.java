/*
 * Binds layout_my_comment_of_question_item: a LinearLayout root with five children, found by ID
 * and kept in public final fields. inflate builds the tree and passes it to bind. bind looks up
 * red_point, text_comment_btn, text_comment_content, text_comment_reply and text_question_content
 * in that order, and constructs the binding only when every one is present. Because the fields are
 * final and set once, each binding refers to exactly one inflated tree.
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
import com.lorlanex.android.tiku.common.ui.question.NoThemeImageTextView;

public final class LayoutMyCommentOfQuestionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Kept as a plain View because its lookup result is not cast to any subclass.
     */
    @NonNull
    public final View redPoint;

    @NonNull
    public final TextView textCommentBtn;

    @NonNull
    public final TextView textCommentContent;

    @NonNull
    public final TextView textCommentReply;

    /**
     * Unlike the other children, this one is typed as NoThemeImageTextView, so the view under
     * text_question_content must be of that class or bind throws ClassCastException.
     */
    @NonNull
    public final NoThemeImageTextView textQuestionContent;

    private LayoutMyCommentOfQuestionItemBinding(@NonNull LinearLayout rootView,
            @NonNull View redPoint, @NonNull TextView textCommentBtn,
            @NonNull TextView textCommentContent, @NonNull TextView textCommentReply,
            @NonNull NoThemeImageTextView textQuestionContent) {
        this.rootView = rootView;
        this.redPoint = redPoint;
        this.textCommentBtn = textCommentBtn;
        this.textCommentContent = textCommentContent;
        this.textCommentReply = textCommentReply;
        this.textQuestionContent = textQuestionContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyCommentOfQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyCommentOfQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so a parent only supplies layout parameters. With attachToParent
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_my_comment_of_question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyCommentOfQuestionItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Worked case: if red_point and text_comment_btn are found but text_comment_content is
        // not, missingId was last set to textCommentContent. The break skips the remaining lookups
        // and the constructor, and the exception reads Missing required view with ID:
        // textCommentContent.
        missingId: {
            missingId = "redPoint";
            View redPoint = rootView.findViewById(R.id.red_point);
            if (redPoint == null) {
                break missingId;
            }

            missingId = "textCommentBtn";
            TextView textCommentBtn = (TextView) rootView.findViewById(R.id.text_comment_btn);
            if (textCommentBtn == null) {
                break missingId;
            }

            missingId = "textCommentContent";
            TextView textCommentContent = (TextView) rootView.findViewById(R.id.text_comment_content);
            if (textCommentContent == null) {
                break missingId;
            }

            missingId = "textCommentReply";
            TextView textCommentReply = (TextView) rootView.findViewById(R.id.text_comment_reply);
            if (textCommentReply == null) {
                break missingId;
            }

            missingId = "textQuestionContent";
            NoThemeImageTextView textQuestionContent =
                    (NoThemeImageTextView) rootView.findViewById(R.id.text_question_content);
            if (textQuestionContent == null) {
                break missingId;
            }

            return new LayoutMyCommentOfQuestionItemBinding((LinearLayout) rootView, redPoint,
                    textCommentBtn, textCommentContent, textCommentReply, textQuestionContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
