/*
 * Binds seven views of the blank-answer solution layout: a ConstraintLayout answer container, a
 * LinearLayout for the right and user answers, four TextViews and a divider View. The content is
 * inflated directly into the parent given to inflate, so the binding's root is that parent. bind
 * resolves each child by ID in field order and throws for the first one it cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewSolutionBlankAnswerBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * Typed as ConstraintLayout, while ViewSolutionChoiceAnswerBinding binds the same
   * R.id.ll_answer_container as a LinearLayout. Each binding therefore depends on its own layout's
   * widget type, and a mismatch throws ClassCastException on assignment.
   */
  @NonNull
  public final ConstraintLayout llAnswerContainer;

  @NonNull
  public final LinearLayout llRightUserAnswerContainer;

  @NonNull
  public final TextView tvErrorRecovery;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final TextView tvTitleUser;

  @NonNull
  public final View vDivider;

  private ViewSolutionBlankAnswerBinding(@NonNull View root,
      @NonNull ConstraintLayout llAnswerContainer,
      @NonNull LinearLayout llRightUserAnswerContainer, @NonNull TextView tvErrorRecovery,
      @NonNull TextView tvResult, @NonNull TextView tvTitleRight, @NonNull TextView tvTitleUser,
      @NonNull View vDivider) {
    this.root = root;
    this.llAnswerContainer = llAnswerContainer;
    this.llRightUserAnswerContainer = llRightUserAnswerContainer;
    this.tvErrorRecovery = tvErrorRecovery;
    this.tvResult = tvResult;
    this.tvTitleRight = tvTitleRight;
    this.tvTitleUser = tvTitleUser;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSolutionBlankAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before inflation, since the content is
    // attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent, so bind searches from parent and getRoot returns
    // it.
    inflater.inflate(R.layout.view_solution_blank_answer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSolutionBlankAnswerBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Seven lookups run in field order, and a break at any one leaves missingId set to that
    // field's name. For example, if all six earlier views exist but R.id.v_divider does not, the
    // exception reports vDivider instead of returning.
    missingId: {
      missingId = "llAnswerContainer";
      ConstraintLayout llAnswerContainer = rootView.findViewById(R.id.ll_answer_container);
      if (llAnswerContainer == null) {
        break missingId;
      }

      missingId = "llRightUserAnswerContainer";
      LinearLayout llRightUserAnswerContainer =
          rootView.findViewById(R.id.ll_right_user_answer_container);
      if (llRightUserAnswerContainer == null) {
        break missingId;
      }

      missingId = "tvErrorRecovery";
      TextView tvErrorRecovery = rootView.findViewById(R.id.tv_error_recovery);
      if (tvErrorRecovery == null) {
        break missingId;
      }

      missingId = "tvResult";
      TextView tvResult = rootView.findViewById(R.id.tv_result);
      if (tvResult == null) {
        break missingId;
      }

      missingId = "tvTitleRight";
      TextView tvTitleRight = rootView.findViewById(R.id.tv_title_right);
      if (tvTitleRight == null) {
        break missingId;
      }

      missingId = "tvTitleUser";
      TextView tvTitleUser = rootView.findViewById(R.id.tv_title_user);
      if (tvTitleUser == null) {
        break missingId;
      }

      missingId = "vDivider";
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // rootView is stored uncast as the root, so any View type is accepted here, unlike the
      // RelativeLayout cast in the report bindings.
      return new ViewSolutionBlankAnswerBinding(rootView, llAnswerContainer,
          llRightUserAnswerContainer, tvErrorRecovery, tvResult, tvTitleRight, tvTitleUser,
          vDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
