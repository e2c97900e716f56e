/*
 * Binds layout_dialog_exam_rule, a LinearLayout root with a close button and two text views under
 * R.id.introduce_1 and R.id.introduce_2. bind checks the three IDs in a fixed order. It builds the
 * binding only when all three exist and otherwise throws with the first missing name.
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

public final class LayoutDialogExamRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The fields introduceFirst and introduceSecond map to the IDs introduce_1 and introduce_2, and
   * error messages call them introduce1 and introduce2.
   */
  @NonNull
  public final TextView introduceFirst;

  @NonNull
  public final TextView introduceSecond;

  private LayoutDialogExamRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView introduceFirst,
      @NonNull TextView introduceSecond) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.introduceFirst = introduceFirst;
    this.introduceSecond = introduceSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExamRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExamRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the root gets layout params; attaching happens
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_exam_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExamRuleBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      // Checked first, so a layout missing both the close button and the texts reports
      // dialogCloseBtn.
      missingId = "dialogCloseBtn";
      ImageView closeButton = rootView.findViewById(R.id.dialog_close_btn);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "introduce1";
      TextView introduceFirst = rootView.findViewById(R.id.introduce_1);
      if (introduceFirst == null) {
        break missingId;
      }

      missingId = "introduce2";
      TextView introduceSecond = rootView.findViewById(R.id.introduce_2);
      if (introduceSecond == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new LayoutDialogExamRuleBinding((LinearLayout) rootView, closeButton, introduceFirst,
          introduceSecond);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
