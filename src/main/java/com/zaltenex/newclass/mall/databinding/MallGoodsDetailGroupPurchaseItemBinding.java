/*
 * Binds the views of the group purchase item layout, which has two numbered rows, each with a
 * circular avatar, a sample avatar image, a purchase text, a remaining number text and a remaining
 * time text, plus a Group and a line view. Callers get an instance either from one of the two
 * inflate overloads or by passing an existing root to bind. Both paths end in bind, which looks up
 * all twelve child views and builds the instance only when every one of them is found. The fields
 * are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

/**
 * Holds direct references to the children of one inflated item, so callers can skip repeated
 * findViewById calls. The constructor is private, so instances come only from bind.
 */
public final class MallGoodsDetailGroupPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  /**
   * A ConstraintLayout Group passes its visibility on to every view it references, so one call can
   * show or hide a set of this item's views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView sampleAvatar1;

  @NonNull
  public final ImageView sampleAvatar2;

  @NonNull
  public final TextView textPurchase1;

  @NonNull
  public final TextView textPurchase2;

  @NonNull
  public final TextView textRemainNumber1;

  @NonNull
  public final TextView textRemainNumber2;

  @NonNull
  public final TextView textRemainTime1;

  @NonNull
  public final TextView textRemainTime2;

  /**
   * Stores the references without checking them; its only caller is bind, which passes only views
   * it has already found to be non-null.
   */
  private MallGoodsDetailGroupPurchaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2, @NonNull Group group,
      @NonNull View ivLine, @NonNull ImageView sampleAvatar1, @NonNull ImageView sampleAvatar2,
      @NonNull TextView textPurchase1, @NonNull TextView textPurchase2,
      @NonNull TextView textRemainNumber1, @NonNull TextView textRemainNumber2,
      @NonNull TextView textRemainTime1, @NonNull TextView textRemainTime2) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.group = group;
    this.ivLine = ivLine;
    this.sampleAvatar1 = sampleAvatar1;
    this.sampleAvatar2 = sampleAvatar2;
    this.textPurchase1 = textPurchase1;
    this.textPurchase2 = textPurchase2;
    this.textRemainNumber1 = textRemainNumber1;
    this.textRemainNumber2 = textRemainNumber2;
    this.textRemainTime1 = textRemainTime1;
    this.textRemainTime2 = textRemainTime2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params
   * until the view is added to a container.
   */
  @NonNull
  public static MallGoodsDetailGroupPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets matching layout params, with attachToRoot
   * false, so inflate returns the item's own root rather than the parent. The root is then added
   * by hand when attachToParent is true, and in that case parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static MallGoodsDetailGroupPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_group_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the declared order and stops at the first one that is missing. For
   * example, if avatar1 and avatar2 are found but group is not, the break leaves missingId as
   * "group" and the message ends with that name. rootView is cast to ConstraintLayout only after
   * all twelve lookups succeed, so a root of another type that has every child fails with
   * ClassCastException instead.
   */
  @NonNull
  public static MallGoodsDetailGroupPurchaseItemBinding bind(@NonNull View rootView) {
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

      missingId = "sampleAvatar1";
      ImageView sampleAvatar1 = rootView.findViewById(R.id.sample_avatar1);
      if (sampleAvatar1 == null) {
        break missingId;
      }

      missingId = "sampleAvatar2";
      ImageView sampleAvatar2 = rootView.findViewById(R.id.sample_avatar2);
      if (sampleAvatar2 == null) {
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

      missingId = "textRemainNubmer1";
      TextView textRemainNumber1 = rootView.findViewById(R.id.text_remain_nubmer1);
      if (textRemainNumber1 == null) {
        break missingId;
      }

      missingId = "textRemainNubmer2";
      TextView textRemainNumber2 = rootView.findViewById(R.id.text_remain_nubmer2);
      if (textRemainNumber2 == null) {
        break missingId;
      }

      missingId = "textRemainTime1";
      TextView textRemainTime1 = rootView.findViewById(R.id.text_remain_time1);
      if (textRemainTime1 == null) {
        break missingId;
      }

      missingId = "textRemainTime2";
      TextView textRemainTime2 = rootView.findViewById(R.id.text_remain_time2);
      if (textRemainTime2 == null) {
        break missingId;
      }

      return new MallGoodsDetailGroupPurchaseItemBinding((ConstraintLayout) rootView, avatar1,
          avatar2, group, ivLine, sampleAvatar1, sampleAvatar2, textPurchase1, textPurchase2,
          textRemainNumber1, textRemainNumber2, textRemainTime1, textRemainTime2);
    }
    // Reached only through a break, so missingId holds the name of the first lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
