/*
 * Binds the history group purchase item, which has two numbered rows, each with a circular avatar,
 * a name text and a purchase text, plus a Group and a line view. It looks up the same IDs avatar1,
 * avatar2, group, iv_line, text_purchase1 and text_purchase2 as the group purchase item binding.
 * In place of sample avatars and remaining texts it has text_name1 and text_name2. inflate
 * produces the view tree and passes it to bind, which checks all eight children before it calls
 * the private constructor.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class MallGoodsDetailHistoryGroupPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  /**
   * Its visibility is passed on by ConstraintLayout to each view the Group references, so toggling
   * it changes those views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View ivLine;

  @NonNull
  public final TextView textName1;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textPurchase1;

  @NonNull
  public final TextView textPurchase2;

  /**
   * Assigns the references unchecked; bind has already made sure that none of them is null.
   */
  private MallGoodsDetailHistoryGroupPurchaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2, @NonNull Group group,
      @NonNull View ivLine, @NonNull TextView textName1, @NonNull TextView textName2,
      @NonNull TextView textPurchase1, @NonNull TextView textPurchase2) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.group = group;
    this.ivLine = ivLine;
    this.textName1 = textName1;
    this.textName2 = textName2;
    this.textPurchase1 = textPurchase1;
    this.textPurchase2 = textPurchase2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailHistoryGroupPurchaseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get its layout params, because attachToRoot is false. The root
   * is added afterward when attachToParent is set, which requires a non-null parent.
   */
  @NonNull
  public static MallGoodsDetailHistoryGroupPurchaseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_history_group_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If only text_purchase2 is absent, the seven earlier lookups succeed and the message ends with
   * "textPurchase2". The ConstraintLayout cast runs only after all eight children are found.
   */
  @NonNull
  public static MallGoodsDetailHistoryGroupPurchaseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the error can report which view is missing.
    String missingId;
    missingId: {
      missingId = "avatar1";
      CircleImageView avatar1 = rootView.findViewById(R.id.avatar1);
      if (avatar1 == null) {
        break missingId;
      }

      missingId = "avatar2";
      CircleImageView avatar2 = rootView.findViewById(R.id.avatar2);
      if (avatar2 == null) {
        break missingId;
      }

      missingId = "group";
      Group group = rootView.findViewById(R.id.group);
      if (group == null) {
        break missingId;
      }

      missingId = "ivLine";
      View ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "textName1";
      TextView textName1 = rootView.findViewById(R.id.text_name1);
      if (textName1 == null) {
        break missingId;
      }

      missingId = "textName2";
      TextView textName2 = rootView.findViewById(R.id.text_name2);
      if (textName2 == null) {
        break missingId;
      }

      missingId = "textPurchase1";
      TextView textPurchase1 = rootView.findViewById(R.id.text_purchase1);
      if (textPurchase1 == null) {
        break missingId;
      }

      missingId = "textPurchase2";
      TextView textPurchase2 = rootView.findViewById(R.id.text_purchase2);
      if (textPurchase2 == null) {
        break missingId;
      }

      return new MallGoodsDetailHistoryGroupPurchaseItemBinding((ConstraintLayout) rootView,
          avatar1, avatar2, group, ivLine, textName1, textName2, textPurchase1, textPurchase2);
    }
    // Reached only by a break, so missingId names the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
