/*
 * Binds a detailed rank row, a ConstraintLayout with three TextViews and a CircleImageView, to
 * typed final fields. The inflate overloads build the tree without attaching and pass it to bind.
 * bind resolves the four children by ID in order and throws on the first absent one, so every
 * returned binding holds non-null views.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class ListItemMockExamUserRankDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerNumber;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  private ListItemMockExamUserRankDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerNumber, @NonNull TextView scoreText,
      @NonNull CircleImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.answerNumber = answerNumber;
    this.scoreText = scoreText;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMockExamUserRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMockExamUserRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent; parent still
    // sets layout params, and a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_mock_exam_user_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMockExamUserRankDetailBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; missingId names it.
    int id;
    String missingId;
    missingId: {
      // If answerNumber and scoreText were both absent, only answerNumber is reported, because the
      // block exits at the first failed lookup.
      id = R.id.answerNumber;
      missingId = "answerNumber";
      TextView answerNumber = rootView.findViewById(id);
      if (answerNumber == null) {
        break missingId;
      }

      id = R.id.scoreText;
      missingId = "scoreText";
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      missingId = "userAvatar";
      // findViewById is generic, so the result is cast to CircleImageView on assignment; a view
      // with this ID of another type would throw ClassCastException here.
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      missingId = "userName";
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root cast likewise throws ClassCastException unless rootView is a ConstraintLayout.
      return new ListItemMockExamUserRankDetailBinding((ConstraintLayout) rootView, answerNumber,
          scoreText, userAvatar, userName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
