/*
 * Maps the views of the widget_new_gift_share_content_view layout to typed final fields, either by
 * inflating the layout or by wrapping a view tree that already exists. Both inflate overloads end
 * in bind. bind looks up each child by its resource ID and stops at the first one it cannot find;
 * otherwise it passes all of them, with the root, to the private constructor. The resulting object
 * holds these references and never reassigns them, so callers fill the content through the public
 * fields and place the tree on screen through getRoot.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.tiku.R;

public final class WidgetNewGiftShareContentViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout; bind
   * casts whatever root it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomCustom;

  @NonNull
  public final ConstraintLayout constraintLayoutExamid;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarCustom;

  @NonNull
  public final ImageView ivBgCustom;

  @NonNull
  public final CircleImageView ivCode;

  @NonNull
  public final CircleImageView ivCodeCustom;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  /**
   * Each field whose name ends in Custom has a counterpart of the same name without the suffix,
   * resolved from a different ID in the same layout; bind requires both views of every such pair
   * to be present.
   */
  @NonNull
  public final ConstraintLayout layoutCustom;

  @NonNull
  public final ConstraintLayout layoutStandard;

  @NonNull
  public final LinearLayout llAdvantage;

  @NonNull
  public final PriceView priceViewTopDelete;

  @NonNull
  public final PriceView priceViewTopDeleteCustom;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvBottomTextCustom;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvInstro;

  @NonNull
  public final TextView tvOrginalPriceLabel;

  @NonNull
  public final TextView tvOrginalPriceLabelCustom;

  @NonNull
  public final TextView tvSecondCategoryName;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameCustom;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The argument
   * order must match the call in bind exactly: many parameters share a type, so swapping two of
   * them would still compile but bind the wrong views.
   */
  private WidgetNewGiftShareContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayoutBottom,
      @NonNull ConstraintLayout constraintLayoutBottomCustom,
      @NonNull ConstraintLayout constraintLayoutExamid,
      @NonNull ConstraintLayout constraintLayoutTop, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivAvatarCustom, @NonNull ImageView ivBgCustom,
      @NonNull CircleImageView ivCode, @NonNull CircleImageView ivCodeCustom,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ConstraintLayout layoutCustom, @NonNull ConstraintLayout layoutStandard,
      @NonNull LinearLayout llAdvantage, @NonNull PriceView priceViewTopDelete,
      @NonNull PriceView priceViewTopDeleteCustom, @NonNull TextView tvBottomText,
      @NonNull TextView tvBottomTextCustom, @NonNull TextView tvCourseName,
      @NonNull TextView tvInstro, @NonNull TextView tvOrginalPriceLabel,
      @NonNull TextView tvOrginalPriceLabelCustom, @NonNull TextView tvSecondCategoryName,
      @NonNull TextView tvUsername, @NonNull TextView tvUsernameCustom) {
    this.rootView = rootView;
    // Each field is assigned once and is final, so the binding never reflects views that are added
    // to or replaced in the tree after bind ran.
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.constraintLayoutBottomCustom = constraintLayoutBottomCustom;
    this.constraintLayoutExamid = constraintLayoutExamid;
    this.constraintLayoutTop = constraintLayoutTop;
    this.ivAvatar = ivAvatar;
    this.ivAvatarCustom = ivAvatarCustom;
    this.ivBgCustom = ivBgCustom;
    this.ivCode = ivCode;
    this.ivCodeCustom = ivCodeCustom;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.layoutCustom = layoutCustom;
    this.layoutStandard = layoutStandard;
    this.llAdvantage = llAdvantage;
    this.priceViewTopDelete = priceViewTopDelete;
    this.priceViewTopDeleteCustom = priceViewTopDeleteCustom;
    this.tvBottomText = tvBottomText;
    this.tvBottomTextCustom = tvBottomTextCustom;
    this.tvCourseName = tvCourseName;
    this.tvInstro = tvInstro;
    this.tvOrginalPriceLabel = tvOrginalPriceLabel;
    this.tvOrginalPriceLabelCustom = tvOrginalPriceLabelCustom;
    this.tvSecondCategoryName = tvSecondCategoryName;
    this.tvUsername = tvUsername;
    this.tvUsernameCustom = tvUsernameCustom;
  }

  /**
   * Returns the same view that was passed to bind; after the one-argument inflate it has no parent
   * until the caller adds it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNewGiftShareContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes from the XML are not applied until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewGiftShareContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters of the parent's type
    // for the root; attaching is left to the step below, so root is always the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.widget_new_gift_share_content_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing ID is reported only
    // after the view may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static WidgetNewGiftShareContentViewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is named in the exception.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw after it. Because the
    // lookups run in field order, the first absent view is the one reported: if both iv_icon1 and
    // iv_icon2 are absent, the message names ivIcon1.
    missingId: {
      // The recorded string is the Java field name, such as constraintLayoutBottom, not the
      // resource name constraint_layout_bottom; use the R.id on the next line to trace an error
      // back to the XML.
      missingId = "constraintLayoutBottom";
      ConstraintLayout constraintLayoutBottom = rootView.findViewById(R.id.constraint_layout_bottom);
      // A null here means no view with this ID exists under rootView, either because the layout
      // lacks it or because rootView is not this layout's root.
      if (constraintLayoutBottom == null) {
        break missingId;
      }

      missingId = "constraintLayoutBottomCustom";
      ConstraintLayout constraintLayoutBottomCustom = rootView.findViewById(R.id.constraint_layout_bottom_custom);
      if (constraintLayoutBottomCustom == null) {
        break missingId;
      }

      missingId = "constraintLayoutExamid";
      ConstraintLayout constraintLayoutExamid = rootView.findViewById(R.id.constraint_layout_examid);
      if (constraintLayoutExamid == null) {
        break missingId;
      }

      missingId = "constraintLayoutTop";
      ConstraintLayout constraintLayoutTop = rootView.findViewById(R.id.constraint_layout_top);
      if (constraintLayoutTop == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      // findViewById takes its type from the variable, so a view that has this ID but is not a
      // CircleImageView fails with a ClassCastException here rather than with the missing-ID
      // message.
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivAvatarCustom";
      CircleImageView ivAvatarCustom = rootView.findViewById(R.id.iv_avatar_custom);
      if (ivAvatarCustom == null) {
        break missingId;
      }

      missingId = "ivBgCustom";
      ImageView ivBgCustom = rootView.findViewById(R.id.iv_bg_custom);
      if (ivBgCustom == null) {
        break missingId;
      }

      missingId = "ivCode";
      CircleImageView ivCode = rootView.findViewById(R.id.iv_code);
      if (ivCode == null) {
        break missingId;
      }

      missingId = "ivCodeCustom";
      CircleImageView ivCodeCustom = rootView.findViewById(R.id.iv_code_custom);
      if (ivCodeCustom == null) {
        break missingId;
      }

      missingId = "ivIcon1";
      ImageView ivIcon1 = rootView.findViewById(R.id.iv_icon1);
      if (ivIcon1 == null) {
        break missingId;
      }

      missingId = "ivIcon2";
      ImageView ivIcon2 = rootView.findViewById(R.id.iv_icon2);
      if (ivIcon2 == null) {
        break missingId;
      }

      missingId = "layoutCustom";
      ConstraintLayout layoutCustom = rootView.findViewById(R.id.layout_custom);
      if (layoutCustom == null) {
        break missingId;
      }

      missingId = "layoutStandard";
      ConstraintLayout layoutStandard = rootView.findViewById(R.id.layout_standard);
      if (layoutStandard == null) {
        break missingId;
      }

      missingId = "llAdvantage";
      LinearLayout llAdvantage = rootView.findViewById(R.id.ll_advantage);
      if (llAdvantage == null) {
        break missingId;
      }

      missingId = "priceViewTopDelete";
      PriceView priceViewTopDelete = rootView.findViewById(R.id.price_view_top_delete);
      if (priceViewTopDelete == null) {
        break missingId;
      }

      missingId = "priceViewTopDeleteCustom";
      PriceView priceViewTopDeleteCustom = rootView.findViewById(R.id.price_view_top_delete_custom);
      if (priceViewTopDeleteCustom == null) {
        break missingId;
      }

      missingId = "tvBottomText";
      TextView tvBottomText = rootView.findViewById(R.id.tv_bottom_text);
      if (tvBottomText == null) {
        break missingId;
      }

      missingId = "tvBottomTextCustom";
      TextView tvBottomTextCustom = rootView.findViewById(R.id.tv_bottom_text_custom);
      if (tvBottomTextCustom == null) {
        break missingId;
      }

      missingId = "tvCourseName";
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      missingId = "tvInstro";
      TextView tvInstro = rootView.findViewById(R.id.tv_instro);
      if (tvInstro == null) {
        break missingId;
      }

      missingId = "tvOrginalPriceLabel";
      TextView tvOrginalPriceLabel = rootView.findViewById(R.id.tv_orginal_price_label);
      if (tvOrginalPriceLabel == null) {
        break missingId;
      }

      missingId = "tvOrginalPriceLabelCustom";
      TextView tvOrginalPriceLabelCustom = rootView.findViewById(R.id.tv_orginal_price_label_custom);
      if (tvOrginalPriceLabelCustom == null) {
        break missingId;
      }

      missingId = "tvSecondCategoryName";
      TextView tvSecondCategoryName = rootView.findViewById(R.id.tv_second_category_name);
      if (tvSecondCategoryName == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      missingId = "tvUsernameCustom";
      TextView tvUsernameCustom = rootView.findViewById(R.id.tv_username_custom);
      if (tvUsernameCustom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if the view
      // given to bind is not a RelativeLayout, even though all the children were found.
      return new WidgetNewGiftShareContentViewBinding((RelativeLayout) rootView,
          constraintLayoutBottom, constraintLayoutBottomCustom, constraintLayoutExamid,
          constraintLayoutTop, ivAvatar, ivAvatarCustom, ivBgCustom, ivCode, ivCodeCustom,
          ivIcon1, ivIcon2, layoutCustom, layoutStandard, llAdvantage,
          priceViewTopDelete, priceViewTopDeleteCustom, tvBottomText, tvBottomTextCustom,
          tvCourseName, tvInstro, tvOrginalPriceLabel, tvOrginalPriceLabelCustom,
          tvSecondCategoryName, tvUsername, tvUsernameCustom);
    }
    // Reachable only through a break, because the block ends in a return. The message is the fixed
    // prefix followed by missingId, for example "Missing required view with ID: tvInstro".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
