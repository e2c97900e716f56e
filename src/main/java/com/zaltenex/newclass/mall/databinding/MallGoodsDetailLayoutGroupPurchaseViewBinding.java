/*
 * Binds the group-purchase block of the goods detail page. It holds divider views, a guideline,
 * two spaces, an arrow icon, three image and text pairs, a no-data group with its avatars, count
 * and tips texts, and a looping view pager. Unlike the row bindings, inflate requires a parent,
 * inflates the layout directly into it and then binds against the parent itself, so the binding's
 * root is the caller's container. bind checks twenty required children in a fixed order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.viewpager.WrapContentHeightLoopViewPager;

public final class MallGoodsDetailLayoutGroupPurchaseViewBinding implements ViewBinding {
  /**
   * The root is a plain View because it is whatever container the caller passed to inflate, or the
   * view given to bind, and no cast is applied to it.
   */
  @NonNull
  private final View root;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  /**
   * This field is typed as Space and found under the id guide_line_1; endSpace likewise uses
   * guide_line_2.
   */
  @NonNull
  public final Space startSpace;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final View historyDivider;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView noDataAvatar;

  /**
   * This is a ConstraintLayout Group, so changing its visibility shows or hides all the views it
   * references at once.
   */
  @NonNull
  public final Group noDataGroup;

  @NonNull
  public final ImageView sampleNoDataAvatar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView groupNumberText;

  @NonNull
  public final TextView inviteNumberText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final WrapContentHeightLoopViewPager viewPager;

  private MallGoodsDetailLayoutGroupPurchaseViewBinding(@NonNull View root,
      @NonNull View bottomDivider, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull Space startSpace, @NonNull Space endSpace, @NonNull View historyDivider,
      @NonNull ImageView iconArrow, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView noDataAvatar, @NonNull Group noDataGroup,
      @NonNull ImageView sampleNoDataAvatar, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView groupNumberText,
      @NonNull TextView inviteNumberText, @NonNull TextView tipsText,
      @NonNull WrapContentHeightLoopViewPager viewPager) {
    this.root = root;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.guideline = guideline;
    this.startSpace = startSpace;
    this.endSpace = endSpace;
    this.historyDivider = historyDivider;
    this.iconArrow = iconArrow;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.noDataAvatar = noDataAvatar;
    this.noDataGroup = noDataGroup;
    this.sampleNoDataAvatar = sampleNoDataAvatar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.groupNumberText = groupNumberText;
    this.inviteNumberText = inviteNumberText;
    this.tipsText = tipsText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The parent is annotated NonNull but is still checked at run time, because the layout is
   * inflated straight into it and this class offers no inflate overload without a parent.
   */
  @NonNull
  public static MallGoodsDetailLayoutGroupPurchaseViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
    // return value is ignored because the lookups below search parent.
    inflater.inflate(R.layout.mall_goods_detail_layout_group_purchase_view, parent);
    // The lookups run on the parent, so the parent becomes the binding's root and getRoot returns
    // the caller's container rather than a new view.
    return bind(parent);
  }

  @NonNull
  public static MallGoodsDetailLayoutGroupPurchaseViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // Order matters only for reporting: of the twenty lookups, the first missing id in this
    // sequence is the one named, even if several later ones are missing too.
    missingId: {
      missingId = "bottomDivider";
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // The recorded name follows the resource id, guideLine, not the field name guideline.
      missingId = "guideLine";
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guide_line);
      if (guideline == null) {
        break missingId;
      }

      missingId = "guideLine1";
      Space startSpace = (Space) rootView.findViewById(R.id.guide_line_1);
      if (startSpace == null) {
        break missingId;
      }

      missingId = "guideLine2";
      Space endSpace = (Space) rootView.findViewById(R.id.guide_line_2);
      if (endSpace == null) {
        break missingId;
      }

      missingId = "historyDivider";
      View historyDivider = rootView.findViewById(R.id.history_divider);
      if (historyDivider == null) {
        break missingId;
      }

      missingId = "iconArrow";
      ImageView iconArrow = (ImageView) rootView.findViewById(R.id.icon_arrow);
      if (iconArrow == null) {
        break missingId;
      }

      missingId = "image1";
      ImageView firstImage = (ImageView) rootView.findViewById(R.id.image1);
      if (firstImage == null) {
        break missingId;
      }

      missingId = "image2";
      ImageView secondImage = (ImageView) rootView.findViewById(R.id.image2);
      if (secondImage == null) {
        break missingId;
      }

      missingId = "image3";
      ImageView thirdImage = (ImageView) rootView.findViewById(R.id.image3);
      if (thirdImage == null) {
        break missingId;
      }

      // noDataAvatar1 and sampleNoDataAvatar1 keep the trailing 1 of their ids, while the fields
      // drop it.
      missingId = "noDataAvatar1";
      ImageView noDataAvatar = (ImageView) rootView.findViewById(R.id.no_data_avatar1);
      if (noDataAvatar == null) {
        break missingId;
      }

      missingId = "noDataGroup";
      Group noDataGroup = (Group) rootView.findViewById(R.id.no_data_group);
      if (noDataGroup == null) {
        break missingId;
      }

      missingId = "sampleNoDataAvatar1";
      ImageView sampleNoDataAvatar = (ImageView) rootView.findViewById(R.id.sample_no_data_avatar1);
      if (sampleNoDataAvatar == null) {
        break missingId;
      }

      missingId = "text1";
      TextView firstText = (TextView) rootView.findViewById(R.id.text1);
      if (firstText == null) {
        break missingId;
      }

      missingId = "text2";
      TextView secondText = (TextView) rootView.findViewById(R.id.text2);
      if (secondText == null) {
        break missingId;
      }

      missingId = "text3";
      TextView thirdText = (TextView) rootView.findViewById(R.id.text3);
      if (thirdText == null) {
        break missingId;
      }

      missingId = "textGroupNumber";
      TextView groupNumberText = (TextView) rootView.findViewById(R.id.text_group_number);
      if (groupNumberText == null) {
        break missingId;
      }

      missingId = "textInviteNumber";
      TextView inviteNumberText = (TextView) rootView.findViewById(R.id.text_invite_number);
      if (inviteNumberText == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView tipsText = (TextView) rootView.findViewById(R.id.text_tips);
      if (tipsText == null) {
        break missingId;
      }

      // The view pager is the last lookup, so reaching the constructor below means all twenty
      // views were found.
      missingId = "viewPager";
      WrapContentHeightLoopViewPager viewPager =
          (WrapContentHeightLoopViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts any View type as the root, unlike the
      // row bindings that cast to a layout class.
      return new MallGoodsDetailLayoutGroupPurchaseViewBinding(rootView, bottomDivider, divider,
          guideline, startSpace, endSpace, historyDivider, iconArrow, firstImage, secondImage,
          thirdImage, noDataAvatar, noDataGroup, sampleNoDataAvatar, firstText, secondText,
          thirdText, groupNumberText, inviteNumberText, tipsText, viewPager);
    }
    // Example: if only text2 is absent, the fourteen lookups before it succeed, missingId is set
    // to text2, the break jumps here, and the message reads Missing required view with ID: text2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
