/*
 * Keeps direct references to the views of the item_wrong_question_chapter layout: the arrow icon,
 * the inner item row, the tree node view and two text views. Callers get an instance either from
 * inflate, which builds the layout and hands its root to bind, or from bind on a tree they already
 * inflated. Bind looks up each child once and throws if one is absent, so a returned instance has
 * all five fields set.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeView;

public final class ItemWrongQuestionChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout llytItem;

  @NonNull
  public final TreeNodeView rlytNavi;

  @NonNull
  public final TextView totalErrorCount;

  @NonNull
  public final TextView tvTitle;

  private ItemWrongQuestionChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout llytItem, @NonNull TreeNodeView rlytNavi,
      @NonNull TextView totalErrorCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llytItem = llytItem;
    this.rlytNavi = rlytNavi;
    this.totalErrorCount = totalErrorCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens below. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_wrong_question_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionChapterBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before its lookup, so breaking out of this labeled block
    // leaves the name of the first missing view for the exception below. Views after that one are
    // not searched.
    missingId: {
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "llytItem";
      RelativeLayout llytItem = rootView.findViewById(R.id.llyt_item);
      if (llytItem == null) {
        break missingId;
      }

      missingId = "rlytNavi";
      TreeNodeView rlytNavi = rootView.findViewById(R.id.rlyt_navi);
      if (rlytNavi == null) {
        break missingId;
      }

      missingId = "totalErrorCount";
      TextView totalErrorCount = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.total_error_count);
      if (totalErrorCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemWrongQuestionChapterBinding((RelativeLayout) rootView, ivArrow, llytItem,
          rlytNavi, totalErrorCount, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
