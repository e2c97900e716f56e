/*
 * Holds typed references into one R.layout.item_review_child_new row: two divider Views and two
 * TextViews under a LinearLayout root. It looks up the same ids as ItemReviewChildBinding minus
 * btn_check and btn_wrong. inflate builds the view, and bind resolves the four ids, returning a
 * fully populated holder or throwing for the first missing one.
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

public final class ItemReviewChildNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final View menuDividerBold;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView errorQuestionNumView;

  private ItemReviewChildNewBinding(@NonNull LinearLayout rootView, @NonNull View menuDivider,
      @NonNull View menuDividerBold, @NonNull TextView textView,
      @NonNull TextView errorQuestionNumView) {
    this.rootView = rootView;
    this.menuDivider = menuDivider;
    this.menuDividerBold = menuDividerBold;
    this.textView = textView;
    this.errorQuestionNumView = errorQuestionNumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; the root is added to parent afterwards when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemReviewChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewChildNewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // missingId is overwritten before each lookup, so after a break it holds the name of the
    // failed one. For example, a missing tv_error_question_num yields Missing required view with
    // ID: tvErrorQuestionNum.
    missing: {
      missingId = "menuDivider";
      View menuDivider = rootView.findViewById(R.id.menu_divider);
      if (menuDivider == null) {
        break missing;
      }

      missingId = "menuDividerBold";
      View menuDividerBold = rootView.findViewById(R.id.menu_divider_bold);
      if (menuDividerBold == null) {
        break missing;
      }

      missingId = "ttxText";
      TextView textView = (TextView) rootView.findViewById(R.id.ttx_text);
      if (textView == null) {
        break missing;
      }

      missingId = "tvErrorQuestionNum";
      TextView errorQuestionNumView = (TextView) rootView.findViewById(R.id.tv_error_question_num);
      if (errorQuestionNumView == null) {
        break missing;
      }

      // Reached only with all four views found; the root is cast to LinearLayout here.
      return new ItemReviewChildNewBinding((LinearLayout) rootView, menuDivider, menuDividerBold,
          textView, errorQuestionNumView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
