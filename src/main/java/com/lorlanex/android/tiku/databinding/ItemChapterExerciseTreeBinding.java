/*
 * Binds the chapter exercise tree item layout to typed fields so callers skip repeated view
 * lookups. inflate inflates the layout, optionally attaches it to a parent, and passes the root to
 * bind; bind may also be called on a view already inflated from this layout. bind resolves twelve
 * children by id in a fixed order. It then either builds a binding whose fields never change or
 * throws, naming the first missing child.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeNoCenterView;

public final class ItemChapterExerciseTreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id is accepted without a type check.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final LinearLayout goPanel;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout llytItem;

  @NonNull
  public final ProgressBar proCapacityProgress;

  @NonNull
  public final RelativeLayout rlytContainer2;

  /**
   * Typed as the app's TreeNodeNoCenterView, so the view with this id must be an instance of that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final TreeNodeNoCenterView rlytNavi;

  @NonNull
  public final TextView textRightCount;

  @NonNull
  public final TextView textRightPercent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountratio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument reaches it as null.
   */
  private ItemChapterExerciseTreeBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividingLine, @NonNull LinearLayout goPanel, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout llytItem, @NonNull ProgressBar proCapacityProgress,
      @NonNull RelativeLayout rlytContainer2, @NonNull TreeNodeNoCenterView rlytNavi,
      @NonNull TextView textRightCount, @NonNull TextView textRightPercent,
      @NonNull TextView tvContinue, @NonNull TextView tvCountratio, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.goPanel = goPanel;
    this.ivArrow = ivArrow;
    this.llytItem = llytItem;
    this.proCapacityProgress = proCapacityProgress;
    this.rlytContainer2 = rlytContainer2;
    this.rlytNavi = rlytNavi;
    this.textRightCount = textRightCount;
    this.textRightPercent = textRightPercent;
    this.tvContinue = tvContinue;
    this.tvCountratio = tvCountratio;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterExerciseTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterExerciseTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to give the root proper LayoutParams; passing false keeps the return
    // value the inflated root, and attaching is done below.
    View root = inflater.inflate(R.layout.item_chapter_exercise_tree, parent, false);
    // Attaching with a null parent throws NullPointerException, so callers passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterExerciseTreeBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String missingId;
    // A failed lookup breaks to the throw after this block, skipping the return; the last value
    // written to missingId names the missing view.
    missingId: {
      id = R.id.dividing_line;
      missingId = "dividingLine";
      // If several views in the subtree share an id, findViewById returns the first one its
      // traversal reaches.
      View dividingLine = rootView.findViewById(id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.go_panel;
      missingId = "goPanel";
      LinearLayout goPanel = rootView.findViewById(id);
      if (goPanel == null) {
        break missingId;
      }

      // iv_arrow is an app-wide id that the challenge record layout also uses, but this lookup
      // stays inside rootView's subtree, so only this layout's arrow is found.
      id = R.id.iv_arrow;
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llyt_item;
      missingId = "llytItem";
      RelativeLayout llytItem = rootView.findViewById(id);
      if (llytItem == null) {
        break missingId;
      }

      id = R.id.pro_capacity_progress;
      missingId = "proCapacityProgress";
      ProgressBar proCapacityProgress = rootView.findViewById(id);
      if (proCapacityProgress == null) {
        break missingId;
      }

      id = R.id.rlyt_container_2;
      missingId = "rlytContainer2";
      RelativeLayout rlytContainer2 = rootView.findViewById(id);
      if (rlytContainer2 == null) {
        break missingId;
      }

      id = R.id.rlyt_navi;
      missingId = "rlytNavi";
      TreeNodeNoCenterView rlytNavi = rootView.findViewById(id);
      if (rlytNavi == null) {
        break missingId;
      }

      id = R.id.text_right_count;
      missingId = "textRightCount";
      TextView textRightCount = rootView.findViewById(id);
      if (textRightCount == null) {
        break missingId;
      }

      id = R.id.text_right_percent;
      missingId = "textRightPercent";
      TextView textRightPercent = rootView.findViewById(id);
      if (textRightPercent == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      missingId = "tvContinue";
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_countratio;
      missingId = "tvCountratio";
      TextView tvCountratio = rootView.findViewById(id);
      if (tvCountratio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the root must itself be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ItemChapterExerciseTreeBinding((RelativeLayout) rootView, dividingLine, goPanel,
          ivArrow, llytItem, proCapacityProgress, rlytContainer2, rlytNavi, textRightCount,
          textRightPercent, tvContinue, tvCountratio, tvTitle);
    }
    // Example: a layout lacking tv_continue produces a message ending in tvContinue, since the
    // earlier lookups passed and the later ones are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
