/*
 * Wraps the slip-left window layout, exposing its single ImageView and its RelativeLayout root.
 * The inflate overloads load the layout, optionally add it to a parent, and pass it to bind. bind
 * throws a NullPointerException naming popWindowSlipHandView if that ID is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class BrushQuestionSlipLeftWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popWindowSlipHandView;

  private BrushQuestionSlipLeftWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popWindowSlipHandView) {
    this.rootView = rootView;
    this.popWindowSlipHandView = popWindowSlipHandView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushQuestionSlipLeftWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushQuestionSlipLeftWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the XML root's layout params be
    // resolved; addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.brush_question_slip_left_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushQuestionSlipLeftWindowLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "popWindowSlipHandView";
      ImageView popWindowSlipHandView = rootView.findViewById(R.id.pop_window_slip_hand_view);
      if (popWindowSlipHandView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException.
      return new BrushQuestionSlipLeftWindowLayoutBinding((RelativeLayout) rootView, popWindowSlipHandView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
