/*
 * Binds the navigation bar's eight child views to typed final fields, so callers reach them
 * without repeated lookups. inflate loads the layout straight into a required parent and hands
 * that parent to bind. bind looks up each view by resource ID in a fixed order and either builds
 * the binding or throws, naming the first view it could not find. The parent passed to inflate
 * becomes the binding's root, so getRoot returns that container rather than a separately inflated
 * view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class BottomQuestionNaviBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView answerCardHolder;

  @NonNull
  public final View bgBottomBar;

  @NonNull
  public final CheckedTextView ctvCollect;

  @NonNull
  public final ImageView nextQuestion;

  @NonNull
  public final ImageView previousQuestion;

  @NonNull
  public final CheckedTextView seeAnswer;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private BottomQuestionNaviBarBinding(@NonNull View rootView,
      @NonNull ImageView answerCardHolder, @NonNull View bgBottomBar,
      @NonNull CheckedTextView ctvCollect, @NonNull ImageView nextQuestion,
      @NonNull ImageView previousQuestion, @NonNull CheckedTextView seeAnswer,
      @NonNull TextView tvSubmit, @NonNull View vDivider) {
    this.rootView = rootView;
    this.answerCardHolder = answerCardHolder;
    this.bgBottomBar = bgBottomBar;
    this.ctvCollect = ctvCollect;
    this.nextQuestion = nextQuestion;
    this.previousQuestion = previousQuestion;
    this.seeAnswer = seeAnswer;
    this.tvSubmit = tvSubmit;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomQuestionNaviBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent" instead of reaching bind as null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to parent, so
    // bind below searches parent's whole subtree, including any children it already had.
    inflater.inflate(R.layout.bottom_question_navi_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomQuestionNaviBarBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block is a jump target: each failed lookup breaks past the return to the throw
    // below, with missingId naming that view. For example, if answer_card_holder is found but
    // bg_bottom_bar is not, the message ends in "bgBottomBar" and the later six lookups never run.
    missingId: {
      missingId = "answerCardHolder";
      ImageView answerCardHolder = rootView.findViewById(R.id.answer_card_holder);
      if (answerCardHolder == null) {
        break missingId;
      }

      missingId = "bgBottomBar";
      View bgBottomBar = rootView.findViewById(R.id.bg_bottom_bar);
      if (bgBottomBar == null) {
        break missingId;
      }

      missingId = "ctvCollect";
      CheckedTextView ctvCollect = rootView.findViewById(R.id.ctv_collect);
      if (ctvCollect == null) {
        break missingId;
      }

      missingId = "nextQuestion";
      ImageView nextQuestion = rootView.findViewById(R.id.next_question);
      if (nextQuestion == null) {
        break missingId;
      }

      missingId = "previousQuestion";
      ImageView previousQuestion = rootView.findViewById(R.id.previous_question);
      if (previousQuestion == null) {
        break missingId;
      }

      missingId = "seeAnswer";
      CheckedTextView seeAnswer = rootView.findViewById(R.id.see_answer);
      if (seeAnswer == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "vDivider";
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      return new BottomQuestionNaviBarBinding(rootView, answerCardHolder, bgBottomBar, ctvCollect,
          nextQuestion, previousQuestion, seeAnswer, tvSubmit, vDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
