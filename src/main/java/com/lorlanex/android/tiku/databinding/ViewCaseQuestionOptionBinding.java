/*
 * Turns the case-question option layout into typed, non-null view fields so callers need no
 * lookups of their own. inflate puts the layout straight into a caller-supplied parent, and that
 * parent becomes the root, so getRoot returns the container and not a new child. bind does every
 * lookup once, up front, and either returns a binding with all fields set or throws, so callers
 * can then use every field without null checks.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class ViewCaseQuestionOptionBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view the layout created; bind searches this
   * view and its descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView caseInputAnswer;

  @NonNull
  public final Group inputGroup;

  @NonNull
  public final Group manualGroup;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout manualScoreLayout;

  @NonNull
  public final TextView manualMyAnswer;

  @NonNull
  public final MediumBoldTextView manualMyAnswerLabel;

  @NonNull
  public final TextView manualQuestionScore;

  @NonNull
  public final TextView manualScore;

  @NonNull
  public final TextView textTips;

  private ViewCaseQuestionOptionBinding(@NonNull View rootView,
      @NonNull TextView caseInputAnswer, @NonNull Group inputGroup, @NonNull Group manualGroup,
      @NonNull ImageView editIcon, @NonNull View line, @NonNull ConstraintLayout manualScoreLayout,
      @NonNull TextView manualMyAnswer, @NonNull MediumBoldTextView manualMyAnswerLabel,
      @NonNull TextView manualQuestionScore, @NonNull TextView manualScore,
      @NonNull TextView textTips) {
    this.rootView = rootView;
    this.caseInputAnswer = caseInputAnswer;
    this.inputGroup = inputGroup;
    this.manualGroup = manualGroup;
    this.editIcon = editIcon;
    this.line = line;
    this.manualScoreLayout = manualScoreLayout;
    this.manualMyAnswer = manualMyAnswer;
    this.manualMyAnswerLabel = manualMyAnswerLabel;
    this.manualQuestionScore = manualQuestionScore;
    this.manualScore = manualScore;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaseQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a NullPointerException named "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new content to parent and
    // returns parent, which is why the next line binds parent and ignores the return value.
    inflater.inflate(R.layout.view_case_question_option, parent);
    // The lookups cover the whole parent. If the parent already held a view with one of these IDs,
    // findViewById may return that view instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewCaseQuestionOptionBinding bind(@NonNull View rootView) {
    // Looks up each child view; the name of the first missing one goes into the exception.
    String missingId;
    // A break skips the constructor call and falls through to the throw, with missingId still
    // naming the step that failed. For example, if group_manual is absent, the first two lookups
    // succeed, missingId was last set to "groupManual", and that name goes into the message.
    missingId: {
      // Reported names follow the resource IDs, not the field names: a missing
      // edtv_case_input_answer is reported as edtvCaseInputAnswer, though the field is
      // caseInputAnswer.
      missingId = "edtvCaseInputAnswer";
      // Each assignment casts the found view to the declared type. A view with the right ID but an
      // incompatible class fails with ClassCastException, not the missing-view exception.
      TextView caseInputAnswer = rootView.findViewById(R.id.edtv_case_input_answer);
      if (caseInputAnswer == null) {
        break missingId;
      }

      missingId = "groupInput";
      Group inputGroup = rootView.findViewById(R.id.group_input);
      if (inputGroup == null) {
        break missingId;
      }

      missingId = "groupManual";
      Group manualGroup = rootView.findViewById(R.id.group_manual);
      if (manualGroup == null) {
        break missingId;
      }

      missingId = "ivEdit";
      ImageView editIcon = rootView.findViewById(R.id.iv_edit);
      if (editIcon == null) {
        break missingId;
      }

      missingId = "line1";
      View line = rootView.findViewById(R.id.line1);
      if (line == null) {
        break missingId;
      }

      missingId = "manualScoreLayout";
      ConstraintLayout manualScoreLayout = rootView.findViewById(R.id.manual_score_layout);
      if (manualScoreLayout == null) {
        break missingId;
      }

      missingId = "manualTvMyAnswer";
      TextView manualMyAnswer = rootView.findViewById(R.id.manual_tv_my_answer);
      if (manualMyAnswer == null) {
        break missingId;
      }

      missingId = "manualTvMyAnswerLabel";
      MediumBoldTextView manualMyAnswerLabel = rootView.findViewById(R.id.manual_tv_my_answer_label);
      if (manualMyAnswerLabel == null) {
        break missingId;
      }

      missingId = "manualTvQuestionScore";
      TextView manualQuestionScore = rootView.findViewById(R.id.manual_tv_question_score);
      if (manualQuestionScore == null) {
        break missingId;
      }

      missingId = "manualTvSocre";
      TextView manualScore = rootView.findViewById(R.id.manual_tv_socre);
      if (manualScore == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView textTips = rootView.findViewById(R.id.text_tips);
      if (textTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The constructor stores the found references
      // themselves, so the fields always point at the live views.
      return new ViewCaseQuestionOptionBinding(rootView, caseInputAnswer, inputGroup, manualGroup,
          editIcon, line, manualScoreLayout, manualMyAnswer, manualMyAnswerLabel,
          manualQuestionScore, manualScore, textTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
