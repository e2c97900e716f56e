/*
 * Gives typed access to ten child views of the activity_brush_question_rank_list layout, plus its
 * outermost LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or hand an already inflated view straight to bind. bind
 * looks up every required view by ID in a fixed order. It then either returns a binding holding
 * all of them or throws a NullPointerException naming the first view it could not find. All fields
 * are final and set once in the private constructor, so a binding's references never change after
 * creation.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActivityBrushQuestionRankListBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is kept private and reached only through getRoot, which
   * satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView brushRankListview;

  @NonNull
  public final TextView brushRankOwnAnswerNumber;

  @NonNull
  public final TextView brushRankOwnRankNumber;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final TextView middleTitleView;

  @NonNull
  public final TextView rightTitleView;

  /**
   * A LinearLayout found inside the layout by its own ID; it is a different object from root,
   * which is the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootQuestionRankView;

  @NonNull
  public final ImageView shareTitleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityBrushQuestionRankListBinding(@NonNull LinearLayout root,
      @NonNull ListView brushRankListview, @NonNull TextView brushRankOwnAnswerNumber,
      @NonNull TextView brushRankOwnRankNumber, @NonNull ImageView indexImage,
      @NonNull TextView leftTitleView, @NonNull TextView middleTitleView,
      @NonNull TextView rightTitleView, @NonNull LinearLayout rootQuestionRankView,
      @NonNull ImageView shareTitleView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.brushRankListview = brushRankListview;
    this.brushRankOwnAnswerNumber = brushRankOwnAnswerNumber;
    this.brushRankOwnRankNumber = brushRankOwnRankNumber;
    this.indexImage = indexImage;
    this.leftTitleView = leftTitleView;
    this.middleTitleView = middleTitleView;
    this.rightTitleView = rightTitleView;
    this.rootQuestionRankView = rootQuestionRankView;
    this.shareTitleView = shareTitleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityBrushQuestionRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrushQuestionRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while leaving attachment to the step below; with attachToParent true and a null
    // parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_brush_question_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrushQuestionRankListBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // Each lookup first records its field name in missingId and breaks out of this labeled block
    // if the view is absent, so the throw after the block reports exactly the view that failed;
    // for example, if R.id.index_image is not found, the message ends in indexImage and the six
    // later lookups are skipped.
    missingId: {
      missingId = "brushRankListview";
      // A view that has this ID but a different class makes the cast throw ClassCastException
      // rather than the missing-view NullPointerException.
      ListView brushRankListview = (ListView) rootView.findViewById(R.id.brush_rank_listview);
      if (brushRankListview == null) {
        break missingId;
      }

      missingId = "brushRankOwnAnswerNumber";
      TextView brushRankOwnAnswerNumber = (TextView) rootView.findViewById(R.id.brush_rank_own_answer_number);
      if (brushRankOwnAnswerNumber == null) {
        break missingId;
      }

      missingId = "brushRankOwnRankNumber";
      TextView brushRankOwnRankNumber = (TextView) rootView.findViewById(R.id.brush_rank_own_rank_number);
      if (brushRankOwnRankNumber == null) {
        break missingId;
      }

      missingId = "indexImage";
      ImageView indexImage = (ImageView) rootView.findViewById(R.id.index_image);
      if (indexImage == null) {
        break missingId;
      }

      missingId = "leftTitleView";
      TextView leftTitleView = (TextView) rootView.findViewById(R.id.left_title_view);
      if (leftTitleView == null) {
        break missingId;
      }

      missingId = "middleTitleView";
      TextView middleTitleView = (TextView) rootView.findViewById(R.id.middle_title_view);
      if (middleTitleView == null) {
        break missingId;
      }

      missingId = "rightTitleView";
      TextView rightTitleView = (TextView) rootView.findViewById(R.id.right_title_view);
      if (rightTitleView == null) {
        break missingId;
      }

      missingId = "rootQuestionRankView";
      LinearLayout rootQuestionRankView = (LinearLayout) rootView.findViewById(R.id.root_question_rank_view);
      if (rootQuestionRankView == null) {
        break missingId;
      }

      missingId = "shareTitleView";
      ImageView shareTitleView = (ImageView) rootView.findViewById(R.id.share_title_view);
      if (shareTitleView == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      // This ID is read from a different R class than every other lookup in this method.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast of rootView to LinearLayout
      // throws ClassCastException if the layout's outermost view is of another type.
      return new ActivityBrushQuestionRankListBinding((LinearLayout) rootView, brushRankListview,
          brushRankOwnAnswerNumber, brushRankOwnRankNumber, indexImage, leftTitleView,
          middleTitleView, rightTitleView, rootQuestionRankView, shareTitleView,
          swipeRefreshLayout);
    }
    // Reached only through a break, so missingId always holds the name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
