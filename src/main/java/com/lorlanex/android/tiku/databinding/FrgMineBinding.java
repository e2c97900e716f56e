/*
 * Binds the frg_mine layout: a CoordinatorLayout root whose descendants include TextViews,
 * ImageViews, RelativeLayout rows, three LinearLayout panels, a CircleImageView, a
 * SwipeRefreshLayout and a ConstraintLayout. inflate creates the tree and passes its root to bind.
 * bind resolves each descendant by id in the same order as the fields, stops at the first null
 * result and throws NullPointerException naming it. Otherwise bind hands every view to the private
 * constructor. Fields are final and set once, so a binding stays tied to the tree it was bound
 * against.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class FrgMineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView activeDesc;

  @NonNull
  public final RelativeLayout address;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout coupon;

  @NonNull
  public final RelativeLayout delivery;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final RelativeLayout hqwxDownload;

  @NonNull
  public final ImageView ivWechatsaleIcon;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ImageView mineHeaderImage;

  @NonNull
  public final RelativeLayout order;

  @NonNull
  public final LinearLayout panel1;

  @NonNull
  public final LinearLayout panel2;

  @NonNull
  public final LinearLayout panel3;

  @NonNull
  public final RelativeLayout report;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvMyCourse;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvWechatsaleAdd;

  @NonNull
  public final TextView tvWechatsaleSubtitle;

  @NonNull
  public final TextView tvWechatsaleTitle;

  @NonNull
  public final TextView unactiveDesc;

  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final TextView username;

  @NonNull
  public final ConstraintLayout wechatSaleLayout;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded, so no field
   * is ever null; the argument order must match the order used at the call in bind.
   */
  private FrgMineBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView active,
      @NonNull TextView activeDesc, @NonNull RelativeLayout address,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout coupon,
      @NonNull RelativeLayout delivery, @NonNull RelativeLayout feedback,
      @NonNull RelativeLayout hqwxDownload, @NonNull ImageView ivWechatsaleIcon,
      @NonNull ImageView message, @NonNull TextView messageCount, @NonNull ImageView mineHeaderImage,
      @NonNull RelativeLayout order, @NonNull LinearLayout panel1, @NonNull LinearLayout panel2,
      @NonNull LinearLayout panel3, @NonNull RelativeLayout report, @NonNull ImageView scan,
      @NonNull ImageView setting, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvComment, @NonNull TextView tvFavorite, @NonNull TextView tvMaterial,
      @NonNull TextView tvMyCourse, @NonNull TextView tvRecord,
      @NonNull TextView tvWechatsaleAdd, @NonNull TextView tvWechatsaleSubtitle,
      @NonNull TextView tvWechatsaleTitle, @NonNull TextView unactiveDesc,
      @NonNull RelativeLayout userInfo, @NonNull TextView username,
      @NonNull ConstraintLayout wechatSaleLayout) {
    this.rootView = rootView;
    this.active = active;
    this.activeDesc = activeDesc;
    this.address = address;
    this.avatar = avatar;
    this.coupon = coupon;
    this.delivery = delivery;
    this.feedback = feedback;
    this.hqwxDownload = hqwxDownload;
    this.ivWechatsaleIcon = ivWechatsaleIcon;
    this.message = message;
    this.messageCount = messageCount;
    this.mineHeaderImage = mineHeaderImage;
    this.order = order;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.report = report;
    this.scan = scan;
    this.setting = setting;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvComment = tvComment;
    this.tvFavorite = tvFavorite;
    this.tvMaterial = tvMaterial;
    this.tvMyCourse = tvMyCourse;
    this.tvRecord = tvRecord;
    this.tvWechatsaleAdd = tvWechatsaleAdd;
    this.tvWechatsaleSubtitle = tvWechatsaleSubtitle;
    this.tvWechatsaleTitle = tvWechatsaleTitle;
    this.unactiveDesc = unactiveDesc;
    this.userInfo = userInfo;
    this.username = username;
    this.wechatSaleLayout = wechatSaleLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind was given, not one of its children.
    return rootView;
  }

  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and when
    // attachToParent is true the root is added afterwards, which requires a non-null parent. bind
    // then works on the inflated root itself.
    View root = inflater.inflate(R.layout.frg_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMineBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name so a missing view can be reported.
    String missingId;
    // Any null lookup breaks out of this block to the throw at its end. If frg_mine lacks both
    // coupon and order, the coupon check runs first and the message reads "Missing required view
    // with ID: coupon"; order is never looked up.
    missingId: {
      missingId = "active";
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id; a view of a different class under the id makes the cast throw ClassCastException
      // instead of reaching the null check.
      TextView active = (TextView) rootView.findViewById(R.id.active);
      if (active == null) {
        break missingId;
      }

      missingId = "activeDesc";
      TextView activeDesc = (TextView) rootView.findViewById(R.id.active_desc);
      if (activeDesc == null) {
        break missingId;
      }

      missingId = "address";
      RelativeLayout address = (RelativeLayout) rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missingId = "avatar";
      CircleImageView avatar = (CircleImageView) rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "coupon";
      RelativeLayout coupon = (RelativeLayout) rootView.findViewById(R.id.coupon);
      if (coupon == null) {
        break missingId;
      }

      missingId = "delivery";
      RelativeLayout delivery = (RelativeLayout) rootView.findViewById(R.id.delivery);
      if (delivery == null) {
        break missingId;
      }

      missingId = "feedback";
      RelativeLayout feedback = (RelativeLayout) rootView.findViewById(R.id.feedback);
      if (feedback == null) {
        break missingId;
      }

      missingId = "hqwxDownload";
      RelativeLayout hqwxDownload = (RelativeLayout) rootView.findViewById(R.id.hqwx_download);
      if (hqwxDownload == null) {
        break missingId;
      }

      missingId = "ivWechatsaleIcon";
      ImageView ivWechatsaleIcon = (ImageView) rootView.findViewById(R.id.iv_wechatsale_icon);
      if (ivWechatsaleIcon == null) {
        break missingId;
      }

      missingId = "message";
      ImageView message = (ImageView) rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "messageCount";
      TextView messageCount = (TextView) rootView.findViewById(R.id.message_count);
      if (messageCount == null) {
        break missingId;
      }

      missingId = "mineHeaderImage";
      ImageView mineHeaderImage = (ImageView) rootView.findViewById(R.id.mine_header_image);
      if (mineHeaderImage == null) {
        break missingId;
      }

      missingId = "order";
      RelativeLayout order = (RelativeLayout) rootView.findViewById(R.id.order);
      if (order == null) {
        break missingId;
      }

      missingId = "panel1";
      LinearLayout panel1 = (LinearLayout) rootView.findViewById(R.id.panel1);
      if (panel1 == null) {
        break missingId;
      }

      missingId = "panel2";
      LinearLayout panel2 = (LinearLayout) rootView.findViewById(R.id.panel2);
      if (panel2 == null) {
        break missingId;
      }

      missingId = "panel3";
      LinearLayout panel3 = (LinearLayout) rootView.findViewById(R.id.panel3);
      if (panel3 == null) {
        break missingId;
      }

      missingId = "report";
      RelativeLayout report = (RelativeLayout) rootView.findViewById(R.id.report);
      if (report == null) {
        break missingId;
      }

      missingId = "scan";
      ImageView scan = (ImageView) rootView.findViewById(R.id.scan);
      if (scan == null) {
        break missingId;
      }

      missingId = "setting";
      ImageView setting = (ImageView) rootView.findViewById(R.id.setting);
      if (setting == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      // A null here reports "swipeRefreshLayout", the binding name, rather than the resource name
      // swipe_refresh_layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(
          com.android.tiku.junduiwenzhi.R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      missingId = "tvComment";
      TextView tvComment = (TextView) rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      missingId = "tvFavorite";
      TextView tvFavorite = (TextView) rootView.findViewById(R.id.tv_favorite);
      if (tvFavorite == null) {
        break missingId;
      }

      missingId = "tvMaterial";
      TextView tvMaterial = (TextView) rootView.findViewById(R.id.tv_material);
      if (tvMaterial == null) {
        break missingId;
      }

      missingId = "tvMyCourse";
      TextView tvMyCourse = (TextView) rootView.findViewById(R.id.tv_my_course);
      if (tvMyCourse == null) {
        break missingId;
      }

      missingId = "tvRecord";
      TextView tvRecord = (TextView) rootView.findViewById(R.id.tv_record);
      if (tvRecord == null) {
        break missingId;
      }

      missingId = "tvWechatsaleAdd";
      TextView tvWechatsaleAdd = (TextView) rootView.findViewById(R.id.tv_wechatsale_add);
      if (tvWechatsaleAdd == null) {
        break missingId;
      }

      missingId = "tvWechatsaleSubtitle";
      TextView tvWechatsaleSubtitle =
          (TextView) rootView.findViewById(R.id.tv_wechatsale_subtitle);
      if (tvWechatsaleSubtitle == null) {
        break missingId;
      }

      missingId = "tvWechatsaleTitle";
      TextView tvWechatsaleTitle = (TextView) rootView.findViewById(R.id.tv_wechatsale_title);
      if (tvWechatsaleTitle == null) {
        break missingId;
      }

      missingId = "unactiveDesc";
      TextView unactiveDesc = (TextView) rootView.findViewById(R.id.unactive_desc);
      if (unactiveDesc == null) {
        break missingId;
      }

      missingId = "userInfo";
      RelativeLayout userInfo = (RelativeLayout) rootView.findViewById(R.id.user_info);
      if (userInfo == null) {
        break missingId;
      }

      missingId = "username";
      TextView username = (TextView) rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      missingId = "wechatSaleLayout";
      ConstraintLayout wechatSaleLayout =
          (ConstraintLayout) rootView.findViewById(R.id.wechat_sale_layout);
      if (wechatSaleLayout == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups pass, so a tree whose
      // descendants are all present but whose top level is another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FrgMineBinding((CoordinatorLayout) rootView, active, activeDesc, address, avatar,
          coupon, delivery, feedback, hqwxDownload, ivWechatsaleIcon, message, messageCount,
          mineHeaderImage, order, panel1, panel2, panel3, report, scan, setting, swipeRefreshLayout,
          tvComment, tvFavorite, tvMaterial, tvMyCourse, tvRecord, tvWechatsaleAdd,
          tvWechatsaleSubtitle, tvWechatsaleTitle, unactiveDesc, userInfo, username,
          wechatSaleLayout);
    }
    // Reached only through a break, so missingId always holds the name assigned just before the
    // lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
