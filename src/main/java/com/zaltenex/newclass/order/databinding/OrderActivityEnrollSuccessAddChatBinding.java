/*
 * Binds the order_activity_enroll_success_add_chat layout, a ConstraintLayout root with eleven
 * child views, to final fields. The inflate overloads inflate unattached, optionally add the root
 * to a parent, and pass it to bind. bind finds each child by ID in field order and stops at the
 * first one missing. The private constructor runs only after all eleven are found, so a built
 * binding holds no null view.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderActivityEnrollSuccessAddChatBinding implements ViewBinding {
  /**
   * The outer layout returned by getRoot. constraintLayoutData below has the same type but is a
   * separate field that bind looks up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by findViewById, which checks rootView itself before its descendants, so this is a
   * separate object from the root unless the root carries constraint_layout_data as its ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView tvAddFailed;

  @NonNull
  public final TextView tvAddTeacher;

  @NonNull
  public final TextView tvEnrollMsg;

  @NonNull
  public final TextView tvEnrollTitle;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSubMessage;

  @NonNull
  public final TextView tvWechatNumber;

  /**
   * Only assigns; bind has already checked that every argument is non-null.
   */
  private OrderActivityEnrollSuccessAddChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutData, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrCode, @NonNull TextView startTextView, @NonNull TextView tvAddFailed,
      @NonNull TextView tvAddTeacher, @NonNull TextView tvEnrollMsg,
      @NonNull TextView tvEnrollTitle, @NonNull TextView tvIntro, @NonNull TextView tvSubMessage,
      @NonNull TextView tvWechatNumber) {
    this.rootView = rootView;
    this.constraintLayoutData = constraintLayoutData;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.startTextView = startTextView;
    this.tvAddFailed = tvAddFailed;
    this.tvAddTeacher = tvAddTeacher;
    this.tvEnrollMsg = tvEnrollMsg;
    this.tvEnrollTitle = tvEnrollTitle;
    this.tvIntro = tvIntro;
    this.tvSubMessage = tvSubMessage;
    this.tvWechatNumber = tvWechatNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container to take layout parameters from.
   */
  @NonNull
  public static OrderActivityEnrollSuccessAddChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityEnrollSuccessAddChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root, which bind needs; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.order_activity_enroll_success_add_chat, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityEnrollSuccessAddChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // Each lookup first sets missingId and breaks out on null, so the throw names the first absent
    // view. Example: if only tv_intro is missing, the eight lookups before it pass and the message
    // ends with "tvIntro".
    missingId: {
      missingId = "constraintLayoutData";
      ConstraintLayout constraintLayoutData = rootView.findViewById(R.id.constraint_layout_data);
      if (constraintLayoutData == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingId;
      }

      missingId = "startTextView";
      // A view with this ID but not a TextView fails the implied cast with ClassCastException, not
      // the missing-view error.
      TextView startTextView = rootView.findViewById(R.id.start_text_view);
      if (startTextView == null) {
        break missingId;
      }

      missingId = "tvAddFailed";
      TextView tvAddFailed = rootView.findViewById(R.id.tv_add_failed);
      if (tvAddFailed == null) {
        break missingId;
      }

      missingId = "tvAddTeacher";
      TextView tvAddTeacher = rootView.findViewById(R.id.tv_add_teacher);
      if (tvAddTeacher == null) {
        break missingId;
      }

      missingId = "tvEnrollMsg";
      TextView tvEnrollMsg = rootView.findViewById(R.id.tv_enroll_msg);
      if (tvEnrollMsg == null) {
        break missingId;
      }

      missingId = "tvEnrollTitle";
      TextView tvEnrollTitle = rootView.findViewById(R.id.tv_enroll_title);
      if (tvEnrollTitle == null) {
        break missingId;
      }

      missingId = "tvIntro";
      TextView tvIntro = rootView.findViewById(R.id.tv_intro);
      if (tvIntro == null) {
        break missingId;
      }

      missingId = "tvSubMessage";
      TextView tvSubMessage = rootView.findViewById(R.id.tv_sub_message);
      if (tvSubMessage == null) {
        break missingId;
      }

      missingId = "tvWechatNumber";
      TextView tvWechatNumber = rootView.findViewById(R.id.tv_wechat_number);
      if (tvWechatNumber == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new OrderActivityEnrollSuccessAddChatBinding((ConstraintLayout) rootView,
          constraintLayoutData, ivBack, ivQrCode, startTextView, tvAddFailed, tvAddTeacher,
          tvEnrollMsg, tvEnrollTitle, tvIntro, tvSubMessage, tvWechatNumber);
    }
    // missingId holds the field name, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
