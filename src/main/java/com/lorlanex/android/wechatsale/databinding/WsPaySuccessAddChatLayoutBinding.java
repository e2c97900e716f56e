/*
 * Binds the twelve child views of the pay-success add-chat layout: one nested ConstraintLayout,
 * two images and nine texts, all under an outer ConstraintLayout. inflate inflates
 * R.layout.ws_pay_success_add_chat_layout and hands the root to bind. bind looks up each child by
 * resource ID in a fixed order and stops at the first one it cannot find, throwing with that
 * view's name. When bind returns, every public field refers to a view in the tree that was passed
 * in.
 */
package com.lorlanex.android.wechatsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.wechatsale.R;

/**
 * A view binding for the layout resource {@code ws_pay_success_add_chat_layout}.
 */
public final class WsPaySuccessAddChatLayoutBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot. It is distinct from dataLayout, which is a child
   * ConstraintLayout found by its own ID.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found through R.id.constraint_layout_data. Views inside it are still looked up from rootView,
   * since findViewById searches the whole subtree.
   */
  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView addTeacher;

  @NonNull
  public final TextView enrollMsg;

  @NonNull
  public final TextView enrollTitle;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView subMessage;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wechatNumber;

  /**
   * bind calls this only once all twelve lookups have succeeded, so none of the fields is null.
   */
  private WsPaySuccessAddChatLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout dataLayout, @NonNull ImageView back, @NonNull ImageView qrCode,
      @NonNull TextView startText, @NonNull TextView addTeacher, @NonNull TextView enrollMsg,
      @NonNull TextView enrollTitle, @NonNull TextView intro, @NonNull TextView subMessage,
      @NonNull TextView tips, @NonNull TextView title, @NonNull TextView wechatNumber) {
    this.root = root;
    this.dataLayout = dataLayout;
    this.back = back;
    this.qrCode = qrCode;
    this.startText = startText;
    this.addTeacher = addTeacher;
    this.enrollMsg = enrollMsg;
    this.enrollTitle = enrollTitle;
    this.intro = intro;
    this.subMessage = subMessage;
    this.tips = tips;
    this.title = title;
    this.wechatNumber = wechatNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WsPaySuccessAddChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsPaySuccessAddChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the addView below attaches the root instead. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.ws_pay_success_add_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsPaySuccessAddChatLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before every lookup, so the thrown message names exactly the first
    // absent view. For example, if both tv_intro and tv_tips are missing, only "tvIntro" is
    // reported.
    missingId: {
      missingId = "constraintLayoutData";
      ConstraintLayout dataLayout = rootView.findViewById(R.id.constraint_layout_data);
      if (dataLayout == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView back = rootView.findViewById(R.id.iv_back);
      if (back == null) {
        break missingId;
      }

      missingId = "ivQrCode";
      // iv_qr_code and tv_title also appear in the add-teacher dialog layout. Each lookup is
      // scoped to rootView, so each binding finds only the view inside its own tree.
      ImageView qrCode = rootView.findViewById(R.id.iv_qr_code);
      if (qrCode == null) {
        break missingId;
      }

      missingId = "startTextView";
      TextView startText = rootView.findViewById(R.id.start_text_view);
      if (startText == null) {
        break missingId;
      }

      missingId = "tvAddTeacher";
      TextView addTeacher = rootView.findViewById(R.id.tv_add_teacher);
      if (addTeacher == null) {
        break missingId;
      }

      missingId = "tvEnrollMsg";
      TextView enrollMsg = rootView.findViewById(R.id.tv_enroll_msg);
      if (enrollMsg == null) {
        break missingId;
      }

      missingId = "tvEnrollTitle";
      TextView enrollTitle = rootView.findViewById(R.id.tv_enroll_title);
      if (enrollTitle == null) {
        break missingId;
      }

      missingId = "tvIntro";
      TextView intro = rootView.findViewById(R.id.tv_intro);
      if (intro == null) {
        break missingId;
      }

      missingId = "tvSubMessage";
      TextView subMessage = rootView.findViewById(R.id.tv_sub_message);
      if (subMessage == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tips = rootView.findViewById(R.id.tv_tips);
      if (tips == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvWechatNumber";
      TextView wechatNumber = rootView.findViewById(R.id.tv_wechat_number);
      if (wechatNumber == null) {
        break missingId;
      }

      // The outer cast is checked last. A root that is not a ConstraintLayout fails with
      // ClassCastException after all children were found.
      return new WsPaySuccessAddChatLayoutBinding((ConstraintLayout) rootView, dataLayout, back,
          qrCode, startText, addTeacher, enrollMsg, enrollTitle, intro, subMessage, tips, title,
          wechatNumber);
    }
    // Only reached by a break, when a lookup above returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
