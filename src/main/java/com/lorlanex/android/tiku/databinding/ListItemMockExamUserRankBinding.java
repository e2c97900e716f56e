/*
 * Binds a rank list row, a ConstraintLayout root with two ImageViews and three TextViews, to typed
 * fields. Either inflate overload ends in bind, which looks up the five children in declaration
 * order. It throws NullPointerException naming the first absent one, and builds the instance only
 * when all are found. The one-argument inflate creates an unattached row and leaves attaching to
 * the caller.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ListItemMockExamUserRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView presentImage;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only place that creates an instance, after all five lookups succeed.
   */
  private ListItemMockExamUserRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView presentImage, @NonNull TextView rankNumber, @NonNull TextView scoreText,
      @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.presentImage = presentImage;
    this.rankNumber = rankNumber;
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
  public static ListItemMockExamUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMockExamUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false so the returned view is the row root that bind expects;
    // when attachToParent is true, parent must be non-null and the row is added to it afterward.
    View root = inflater.inflate(R.layout.list_item_mock_exam_user_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMockExamUserRankBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; missingId names it.
    int id;
    String missingId;
    missingId: {
      // Lookup order decides the error: with presentImage and userName both absent, the message
      // ends in "presentImage".
      id = R.id.presentImage;
      missingId = "presentImage";
      ImageView presentImage = rootView.findViewById(id);
      if (presentImage == null) {
        break missingId;
      }

      id = R.id.rankNumber;
      missingId = "rankNumber";
      TextView rankNumber = rootView.findViewById(id);
      if (rankNumber == null) {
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
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      missingId = "userName";
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ListItemMockExamUserRankBinding((ConstraintLayout) rootView, presentImage,
          rankNumber, scoreText, userAvatar, userName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
