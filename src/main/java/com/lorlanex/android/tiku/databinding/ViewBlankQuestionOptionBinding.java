/*
 * Attaches the view_blank_question_option layout into a given parent and binds an answer TextView,
 * an ImageView, a ConstraintLayout container and an index TextView. Because inflate adds the views
 * to parent and binds parent, getRoot returns that parent. bind throws naming the first missing
 * view, so every field is non-null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewBlankQuestionOptionBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView edtvBlankInputAnswer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout llEtContainer;

  @NonNull
  public final TextView tvBlankIndex;

  private ViewBlankQuestionOptionBinding(@NonNull View rootView,
      @NonNull TextView edtvBlankInputAnswer, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout llEtContainer, @NonNull TextView tvBlankIndex) {
    this.rootView = rootView;
    this.edtvBlankInputAnswer = edtvBlankInputAnswer;
    this.imageView3 = imageView3;
    this.llEtContainer = llEtContainer;
    this.tvBlankIndex = tvBlankIndex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlankQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with the message "parent"; a parent is required because it becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call appends the layout's views to parent and returns parent, so its result is not
    // needed.
    inflater.inflate(R.layout.view_blank_question_option, parent);
    // Lookups search all of parent's descendants. If the layout is added to the same parent more
    // than once, findViewById returns the first matching view, not necessarily the newest.
    return bind(parent);
  }

  @NonNull
  public static ViewBlankQuestionOptionBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "edtvBlankInputAnswer";
      TextView edtvBlankInputAnswer = rootView.findViewById(R.id.edtv_blank_input_answer);
      if (edtvBlankInputAnswer == null) {
        break missingId;
      }

      missingId = "imageView3";
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      missingId = "llEtContainer";
      ConstraintLayout llEtContainer = rootView.findViewById(R.id.ll_et_container);
      if (llEtContainer == null) {
        break missingId;
      }

      missingId = "tvBlankIndex";
      TextView tvBlankIndex = rootView.findViewById(R.id.tv_blank_index);
      if (tvBlankIndex == null) {
        break missingId;
      }

      return new ViewBlankQuestionOptionBinding(rootView, edtvBlankInputAnswer, imageView3,
          llEtContainer, tvBlankIndex);
    }
    // For example, if edtv_blank_input_answer is found but imageView3 is absent, the message ends
    // with "imageView3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
