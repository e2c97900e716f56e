/*
 * Gives the settings screen typed access to the fifteen named children of act_setting: text rows,
 * a clear-cache row, an exit button, a push switch and a back-bar header. A caller either inflates
 * through one of the two inflate overloads or hands an already-inflated root to bind; both paths
 * end in bind. bind checks every lookup and throws on the first absent view, so each view field of
 * a returned binding refers to a view that was found. The header view is wrapped by
 * ViewBackBarBinding, and its own children are reached through headerBinding rather than through
 * fields here.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.SwitchButton;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView accountSecurityText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView announceListText;

  @NonNull
  public final TextView clearCacheText;

  @NonNull
  public final RelativeLayout clearCacheLayout;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final TextView feedBackText;

  /**
   * This field and feedBackText are backed by two distinct IDs, tv_feedback and tv_feed_back. Each
   * lookup must succeed on its own, so the layout needs both views.
   */
  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final ViewBackBarBinding headerBinding;

  @NonNull
  public final SwitchButton jpushSwitch;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final TextView resetPwdText;

  @NonNull
  public final TextView userProtocolText;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * it stores the references as given, without checks.
   */
  private ActSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutText,
      @NonNull TextView accountSecurityText, @NonNull TextView addressText,
      @NonNull TextView announceListText, @NonNull TextView clearCacheText,
      @NonNull RelativeLayout clearCacheLayout, @NonNull Button exitButton,
      @NonNull TextView feedBackText, @NonNull TextView feedbackText,
      @NonNull ViewBackBarBinding headerBinding, @NonNull SwitchButton jpushSwitch,
      @NonNull TextView privateText, @NonNull TextView questionNumberText,
      @NonNull TextView resetPwdText, @NonNull TextView userProtocolText) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.accountSecurityText = accountSecurityText;
    this.addressText = addressText;
    this.announceListText = announceListText;
    this.clearCacheText = clearCacheText;
    this.clearCacheLayout = clearCacheLayout;
    this.exitButton = exitButton;
    this.feedBackText = feedBackText;
    this.feedbackText = feedbackText;
    this.headerBinding = headerBinding;
    this.jpushSwitch = jpushSwitch;
    this.privateText = privateText;
    this.questionNumberText = questionNumberText;
    this.resetPwdText = resetPwdText;
    this.userProtocolText = userProtocolText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent is used only to build layout params. The
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block and the String share one name. Every break leaves the block with missingId
    // naming the lookup that just failed, and falling through to the return means none failed.
    // Lookups run in this order, so if both btn_exit_logined and tv_about are absent, the message
    // names btnExitLogined.
    missingId: {
      missingId = "btnExitLogined";
      Button exitButton = rootView.findViewById(R.id.btn_exit_logined);
      if (exitButton == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the remaining lookups. Any exception
      // thrown inside ViewBackBarBinding.bind is not caught here and surfaces ahead of a later
      // missing view.
      ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(header);

      missingId = "rlClearCache";
      RelativeLayout clearCacheLayout = rootView.findViewById(R.id.rl_clear_cache);
      if (clearCacheLayout == null) {
        break missingId;
      }

      missingId = "sbJpush";
      SwitchButton jpushSwitch = rootView.findViewById(R.id.sb_jpush);
      if (jpushSwitch == null) {
        break missingId;
      }

      missingId = "tvAbout";
      TextView aboutText = rootView.findViewById(R.id.tv_about);
      if (aboutText == null) {
        break missingId;
      }

      missingId = "tvAccountSecurity";
      TextView accountSecurityText = rootView.findViewById(R.id.tv_account_security);
      if (accountSecurityText == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView addressText = rootView.findViewById(R.id.tv_address);
      if (addressText == null) {
        break missingId;
      }

      missingId = "tvAnnounceList";
      TextView announceListText = rootView.findViewById(R.id.tv_announce_list);
      if (announceListText == null) {
        break missingId;
      }

      missingId = "tvClearCache";
      TextView clearCacheText = rootView.findViewById(R.id.tv_clear_cache);
      if (clearCacheText == null) {
        break missingId;
      }

      missingId = "tvFeedBack";
      TextView feedBackText = rootView.findViewById(R.id.tv_feed_back);
      if (feedBackText == null) {
        break missingId;
      }

      missingId = "tvFeedback";
      TextView feedbackText = rootView.findViewById(R.id.tv_feedback);
      if (feedbackText == null) {
        break missingId;
      }

      missingId = "tvPrivate";
      TextView privateText = rootView.findViewById(R.id.tv_private);
      if (privateText == null) {
        break missingId;
      }

      missingId = "tvQuestionNumber";
      TextView questionNumberText = rootView.findViewById(R.id.tv_question_number);
      if (questionNumberText == null) {
        break missingId;
      }

      missingId = "tvResetPwd";
      TextView resetPwdText = rootView.findViewById(R.id.tv_reset_pwd);
      if (resetPwdText == null) {
        break missingId;
      }

      missingId = "tvUserProtocol";
      TextView userProtocolText = rootView.findViewById(R.id.tv_user_protocol);
      if (userProtocolText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; a different root type
      // throws ClassCastException instead of the missing-view error.
      return new ActSettingBinding((RelativeLayout) rootView, aboutText, accountSecurityText,
          addressText, announceListText, clearCacheText, clearCacheLayout, exitButton,
          feedBackText, feedbackText, headerBinding, jpushSwitch, privateText, questionNumberText,
          resetPwdText, userProtocolText);
    }
    // This line is reached only through a break. For example, a missing R.id.tv_private gives the
    // message "Missing required view with ID: tvPrivate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
