/*
 * Binds the header row of a rank list, a ConstraintLayout whose four required children are
 * TextViews, to typed fields. Either inflate overload builds the tree and calls bind, which looks
 * the labels up by ID in a fixed order. bind exits the labeled block at the first absent label and
 * otherwise constructs the instance with all four views.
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

public final class ListItemMockExamUserRankTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView presentText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView userNameText;

  /**
   * Only bind calls this constructor, so the four fields are never null once an instance exists.
   */
  private ListItemMockExamUserRankTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView presentText, @NonNull TextView rankText, @NonNull TextView scoreText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.presentText = presentText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMockExamUserRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMockExamUserRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because with true LayoutInflater would return the parent, not the header
    // root, and bind would then search and cast the parent's tree.
    View root = inflater.inflate(R.layout.list_item_mock_exam_user_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMockExamUserRankTitleBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; missingId names it.
    int id;
    String missingId;
    missingId: {
      // The first failed lookup wins, e.g. a missing presentText yields "Missing required view
      // with ID: presentText" even if rankText is also absent.
      id = R.id.presentText;
      missingId = "presentText";
      TextView presentText = rootView.findViewById(id);
      if (presentText == null) {
        break missingId;
      }

      id = R.id.rankText;
      missingId = "rankText";
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      missingId = "scoreText";
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      missingId = "userNameText";
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new ListItemMockExamUserRankTitleBinding((ConstraintLayout) rootView, presentText,
          rankText, scoreText, userNameText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
