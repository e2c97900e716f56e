/*
 * Binds R.layout.frg_question_tips: a LinearLayout root with four required children, namely a
 * QuestionIndex, an ImageView, an inner LinearLayout and a TextView. Both inflate overloads end in
 * bind. bind looks the children up in a fixed order and either returns a fully populated instance
 * or throws a NullPointerException naming the first one it could not find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.QuestionIndex;

public final class FrgQuestionTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuestionIndex questionIndex;

  @NonNull
  public final ImageView handTip;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView tipsText;

  /**
   * Called only by bind, and only after every lookup returned non-null.
   */
  private FrgQuestionTipsBinding(@NonNull LinearLayout rootView,
      @NonNull QuestionIndex questionIndex, @NonNull ImageView handTip,
      @NonNull LinearLayout tipContainer, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.questionIndex = questionIndex;
    this.handTip = handTip;
    this.tipContainer = tipContainer;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgQuestionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false). The root stays detached, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgQuestionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes LayoutParams during inflation. Attaching happens on the next
    // line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_question_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgQuestionTipsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in the order index, hand tip, tip container, text. If iv_hand_tip and
      // tv_question_tips_txt are both missing, the message names only ivHandTip, because the block
      // exits at the first failure.
      missingId = "indexQuestionTips";
      QuestionIndex questionIndex = rootView.findViewById(R.id.index_question_tips);
      if (questionIndex == null) {
        break missingId;
      }

      missingId = "ivHandTip";
      ImageView handTip = rootView.findViewById(R.id.iv_hand_tip);
      if (handTip == null) {
        break missingId;
      }

      missingId = "llTipContainer";
      LinearLayout tipContainer = rootView.findViewById(R.id.ll_tip_container);
      if (tipContainer == null) {
        break missingId;
      }

      missingId = "tvQuestionTipsTxt";
      TextView tipsText = rootView.findViewById(R.id.tv_question_tips_txt);
      if (tipsText == null) {
        break missingId;
      }

      // Only the root needs a cast here. The children already have their declared types because
      // findViewById is generic and infers them from the local variables.
      return new FrgQuestionTipsBinding((LinearLayout) rootView, questionIndex, handTip,
          tipContainer, tipsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
