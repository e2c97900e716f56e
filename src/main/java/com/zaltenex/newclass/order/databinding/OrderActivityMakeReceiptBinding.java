/*
 * Binds the views of the order_activity_make_receipt layout to typed fields so callers reach them
 * without their own lookups. Both inflate overloads end in bind, which runs one findViewById per
 * field in a fixed order. It builds the binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first view it could not find. The constructor is
 * private and called only from bind, so every public field of a built instance holds a non-null
 * view, and nothing changes after construction.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityMakeReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llStudyCard;

  @NonNull
  public final TextView makeReceiptCashPayView;

  @NonNull
  public final TextView makeReceiptLearnCardView;

  @NonNull
  public final EditText makeReceiptMailEditView;

  @NonNull
  public final TextView makeReceiptOrderMoneyView;

  @NonNull
  public final RadioButton makeReceiptPersonType;

  @NonNull
  public final RadioGroup makeReceiptRadioGroupView;

  @NonNull
  public final TextView makeReceiptRealMoneyView;

  /**
   * Found by the make_receipt_root_view ID and kept apart from rootView; findViewById also matches
   * the view it is called on, so the two fields refer to one object only if the outer LinearLayout
   * itself carries that ID.
   */
  @NonNull
  public final LinearLayout makeReceiptRootView;

  @NonNull
  public final TextView makeReceiptSubmitView;

  @NonNull
  public final RelativeLayout makeReceiptUnitMoreInfoLayout;

  @NonNull
  public final EditText makeReceiptUnitNumberEditView;

  @NonNull
  public final LinearLayout makeReceiptUnitNumberLayout;

  @NonNull
  public final RadioButton makeReceiptUnitType;

  @NonNull
  public final EditText makeReceiptUserNameEditView;

  @NonNull
  public final TextView makeReceiptUserNameNoticeView;

  @NonNull
  public final TextView textReceiptMoneyTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNotSupportStudyCardTips;

  @NonNull
  public final TextView tvReceiptContent;

  @NonNull
  public final TextView tvReceiptType;

  @NonNull
  public final TextView tvTips;

  private OrderActivityMakeReceiptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llStudyCard, @NonNull TextView makeReceiptCashPayView,
      @NonNull TextView makeReceiptLearnCardView, @NonNull EditText makeReceiptMailEditView,
      @NonNull TextView makeReceiptOrderMoneyView, @NonNull RadioButton makeReceiptPersonType,
      @NonNull RadioGroup makeReceiptRadioGroupView, @NonNull TextView makeReceiptRealMoneyView,
      @NonNull LinearLayout makeReceiptRootView, @NonNull TextView makeReceiptSubmitView,
      @NonNull RelativeLayout makeReceiptUnitMoreInfoLayout,
      @NonNull EditText makeReceiptUnitNumberEditView,
      @NonNull LinearLayout makeReceiptUnitNumberLayout, @NonNull RadioButton makeReceiptUnitType,
      @NonNull EditText makeReceiptUserNameEditView,
      @NonNull TextView makeReceiptUserNameNoticeView, @NonNull TextView textReceiptMoneyTitle,
      @NonNull TitleBar titleBar, @NonNull TextView tvNotSupportStudyCardTips,
      @NonNull TextView tvReceiptContent, @NonNull TextView tvReceiptType, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llStudyCard = llStudyCard;
    this.makeReceiptCashPayView = makeReceiptCashPayView;
    this.makeReceiptLearnCardView = makeReceiptLearnCardView;
    this.makeReceiptMailEditView = makeReceiptMailEditView;
    this.makeReceiptOrderMoneyView = makeReceiptOrderMoneyView;
    this.makeReceiptPersonType = makeReceiptPersonType;
    this.makeReceiptRadioGroupView = makeReceiptRadioGroupView;
    this.makeReceiptRealMoneyView = makeReceiptRealMoneyView;
    this.makeReceiptRootView = makeReceiptRootView;
    this.makeReceiptSubmitView = makeReceiptSubmitView;
    this.makeReceiptUnitMoreInfoLayout = makeReceiptUnitMoreInfoLayout;
    this.makeReceiptUnitNumberEditView = makeReceiptUnitNumberEditView;
    this.makeReceiptUnitNumberLayout = makeReceiptUnitNumberLayout;
    this.makeReceiptUnitType = makeReceiptUnitType;
    this.makeReceiptUserNameEditView = makeReceiptUserNameEditView;
    this.makeReceiptUserNameNoticeView = makeReceiptUserNameNoticeView;
    this.textReceiptMoneyTitle = textReceiptMoneyTitle;
    this.titleBar = titleBar;
    this.tvNotSupportStudyCardTips = tvNotSupportStudyCardTips;
    this.tvReceiptContent = tvReceiptContent;
    this.tvReceiptType = tvReceiptType;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same outer view that bind received, typed as LinearLayout rather than View through
   * a covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityMakeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the XML root's
    // layout attributes are not applied and the root stays detached until the caller adds getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityMakeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false because with true the inflater would return the parent instead of the new view,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.order_activity_make_receipt, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static OrderActivityMakeReceiptBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // The labeled block lets any failed lookup jump to the throw at its end with break; reaching
    // the return inside means all twenty-three lookups found a view.
    missingId: {
      missingId = "ivArrow";
      // findViewById returns null when no view in the tree has the ID; the result is cast to the
      // declared type on assignment, so an ID that belongs to another view type fails here with
      // ClassCastException rather than the NullPointerException below.
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "llStudyCard";
      LinearLayout llStudyCard = rootView.findViewById(R.id.ll_study_card);
      if (llStudyCard == null) {
        break missingId;
      }

      missingId = "makeReceiptCashPayView";
      TextView makeReceiptCashPayView = rootView.findViewById(R.id.make_receipt_cash_pay_view);
      if (makeReceiptCashPayView == null) {
        break missingId;
      }

      missingId = "makeReceiptLearnCardView";
      TextView makeReceiptLearnCardView = rootView.findViewById(R.id.make_receipt_learn_card_view);
      if (makeReceiptLearnCardView == null) {
        break missingId;
      }

      missingId = "makeReceiptMailEditView";
      EditText makeReceiptMailEditView = rootView.findViewById(R.id.make_receipt_mail_edit_view);
      if (makeReceiptMailEditView == null) {
        break missingId;
      }

      missingId = "makeReceiptOrderMoneyView";
      TextView makeReceiptOrderMoneyView = rootView.findViewById(R.id.make_receipt_order_money_view);
      if (makeReceiptOrderMoneyView == null) {
        break missingId;
      }

      missingId = "makeReceiptPersonType";
      RadioButton makeReceiptPersonType = rootView.findViewById(R.id.make_receipt_person_type);
      if (makeReceiptPersonType == null) {
        break missingId;
      }

      missingId = "makeReceiptRadioGroupView";
      RadioGroup makeReceiptRadioGroupView = rootView.findViewById(R.id.make_receipt_radio_group_view);
      if (makeReceiptRadioGroupView == null) {
        break missingId;
      }

      missingId = "makeReceiptRealMoneyView";
      TextView makeReceiptRealMoneyView = rootView.findViewById(R.id.make_receipt_real_money_view);
      if (makeReceiptRealMoneyView == null) {
        break missingId;
      }

      missingId = "makeReceiptRootView";
      // Searched from the outer view like every other lookup, so this view may sit at any depth
      // beneath it.
      LinearLayout makeReceiptRootView = rootView.findViewById(R.id.make_receipt_root_view);
      if (makeReceiptRootView == null) {
        break missingId;
      }

      missingId = "makeReceiptSubmitView";
      TextView makeReceiptSubmitView = rootView.findViewById(R.id.make_receipt_submit_view);
      if (makeReceiptSubmitView == null) {
        break missingId;
      }

      missingId = "makeReceiptUnitMoreInfoLayout";
      RelativeLayout makeReceiptUnitMoreInfoLayout = rootView.findViewById(R.id.make_receipt_unit_more_info_layout);
      if (makeReceiptUnitMoreInfoLayout == null) {
        break missingId;
      }

      missingId = "makeReceiptUnitNumberEditView";
      EditText makeReceiptUnitNumberEditView = rootView.findViewById(R.id.make_receipt_unit_number_edit_view);
      if (makeReceiptUnitNumberEditView == null) {
        break missingId;
      }

      missingId = "makeReceiptUnitNumberLayout";
      LinearLayout makeReceiptUnitNumberLayout = rootView.findViewById(R.id.make_receipt_unit_number_layout);
      if (makeReceiptUnitNumberLayout == null) {
        break missingId;
      }

      missingId = "makeReceiptUnitType";
      // Lookups run in declaration order, so if both make_receipt_unit_type and tv_tips are
      // missing, the message names only makeReceiptUnitType, and tvTips is reported on a later run
      // once the first is restored.
      RadioButton makeReceiptUnitType = rootView.findViewById(R.id.make_receipt_unit_type);
      if (makeReceiptUnitType == null) {
        break missingId;
      }

      missingId = "makeReceiptUserNameEditView";
      EditText makeReceiptUserNameEditView = rootView.findViewById(R.id.make_receipt_user_name_edit_view);
      if (makeReceiptUserNameEditView == null) {
        break missingId;
      }

      missingId = "makeReceiptUserNameNoticeView";
      TextView makeReceiptUserNameNoticeView = rootView.findViewById(R.id.make_receipt_user_name_notice_view);
      if (makeReceiptUserNameNoticeView == null) {
        break missingId;
      }

      missingId = "textReceiptMoneyTitle";
      TextView textReceiptMoneyTitle = rootView.findViewById(R.id.text_receipt_money_title);
      if (textReceiptMoneyTitle == null) {
        break missingId;
      }

      // All ID constants come from R.id; renaming an ID in the layout requires changing both the
      // constant and the reported name here.
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvNotSupportStudyCardTips";
      TextView tvNotSupportStudyCardTips = rootView.findViewById(R.id.tv_not_support_study_card_tips);
      if (tvNotSupportStudyCardTips == null) {
        break missingId;
      }

      missingId = "tvReceiptContent";
      TextView tvReceiptContent = rootView.findViewById(R.id.tv_receipt_content);
      if (tvReceiptContent == null) {
        break missingId;
      }

      missingId = "tvReceiptType";
      TextView tvReceiptType = rootView.findViewById(R.id.tv_receipt_type);
      if (tvReceiptType == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout; any other view type
      // throws ClassCastException here, after all lookups have already succeeded.
      return new OrderActivityMakeReceiptBinding((LinearLayout) rootView, ivArrow, llStudyCard,
          makeReceiptCashPayView, makeReceiptLearnCardView, makeReceiptMailEditView,
          makeReceiptOrderMoneyView, makeReceiptPersonType, makeReceiptRadioGroupView,
          makeReceiptRealMoneyView, makeReceiptRootView, makeReceiptSubmitView,
          makeReceiptUnitMoreInfoLayout, makeReceiptUnitNumberEditView, makeReceiptUnitNumberLayout,
          makeReceiptUnitType, makeReceiptUserNameEditView, makeReceiptUserNameNoticeView,
          textReceiptMoneyTitle, titleBar, tvNotSupportStudyCardTips, tvReceiptContent,
          tvReceiptType, tvTips);
    }
    // Reached only through a break, so missingId holds the name set just before the failing
    // lookup; with tv_tips absent the message reads "Missing required view with ID: tvTips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
