/*
 * Gives typed access to the layout_answer_card_window layout: its reset and submit buttons, a
 * divider, a RecyclerView, and five text views. Inflate creates the tree and delegates to bind.
 * Bind resolves all nine children in the order of the constructor's parameters and throws on the
 * first absent one, so callers never see a half-filled instance. The fields are final and public,
 * so code using this class reads them directly after construction.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class LayoutAnswerCardWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView btnReset;

  @NonNull
  public final MediumBoldTextView btnSubmit;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvUnfinish;

  @NonNull
  public final TextView tvWrong;

  private LayoutAnswerCardWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView btnReset, @NonNull MediumBoldTextView btnSubmit,
      @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView tvClose,
      @NonNull TextView tvFinish, @NonNull TextView tvRight, @NonNull TextView tvUnfinish,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvFinish = tvFinish;
    this.tvRight = tvRight;
    this.tvUnfinish = tvUnfinish;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerCardWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerCardWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it.
    // Attachment is then done explicitly, so attachToParent true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_answer_card_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerCardWindowBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run from btnReset to tvWrong. The field name is assigned before each lookup, so a
    // break carries the first missing name out of the block. If both tv_close and tv_right were
    // absent, the message would name only tvClose, because the lookup stops there.
    missingId: {
      missingId = "btnReset";
      MediumBoldTextView btnReset = rootView.findViewById(R.id.btn_reset);
      if (btnReset == null) {
        break missingId;
      }

      missingId = "btnSubmit";
      MediumBoldTextView btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The RecyclerView is only found and stored here. Its adapter and layout manager are not set
      // by this class.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvFinish";
      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvUnfinish";
      TextView tvUnfinish = rootView.findViewById(R.id.tv_unfinish);
      if (tvUnfinish == null) {
        break missingId;
      }

      missingId = "tvWrong";
      TextView tvWrong = rootView.findViewById(R.id.tv_wrong);
      if (tvWrong == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutAnswerCardWindowBinding((ConstraintLayout) rootView, btnReset, btnSubmit,
          divider, recyclerView, tvClose, tvFinish, tvRight, tvUnfinish, tvWrong);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
