/*
 * Inflates a ConstraintLayout-rooted row with a ProgressBar, a right-rate text and a title text,
 * and exposes them as fields. The inflate overloads create the tree and then call bind. bind
 * resolves the three views in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ReportItemKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rightRateText;

  @NonNull
  public final TextView titleText;

  private ReportItemKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView rightRateText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rightRateText = rightRateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.report_item_knowledge, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemKnowledgeBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found
    String missingId;
    // Each name is stored before its lookup. For example, if progressBar is found but
    // tv_right_rate is not, the message ends in "tvRightRate" and tv_title is never searched.
    missingId: {
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tvRightRate";
      TextView rightRateText = rootView.findViewById(R.id.tv_right_rate);
      if (rightRateText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReportItemKnowledgeBinding((ConstraintLayout) rootView, progressBar,
          rightRateText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
