/*
 * Binds the floating knowledge-point layout: a LinearLayout root holding an inner layout, a
 * RatingBar for exam frequency, three text views and a divider. inflate builds the root and
 * attaches it to a parent only when asked. bind finds all six children in a fixed order and throws
 * at the first one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewFloatingKnowledgeDialogBinding implements ViewBinding {
  /**
   * This is separate from rootLayout, which is found by ID. If the layout root itself carries
   * llyt_root, findViewById returns the root, and both fields then refer to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RatingBar frequencyBar;

  @NonNull
  public final TextView examFrequency;

  @NonNull
  public final TextView examPoint;

  @NonNull
  public final TextView knowledgeDetail;

  @NonNull
  public final View divider;

  private ViewFloatingKnowledgeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RatingBar frequencyBar,
      @NonNull TextView examFrequency, @NonNull TextView examPoint,
      @NonNull TextView knowledgeDetail, @NonNull View divider) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.frequencyBar = frequencyBar;
    this.examFrequency = examFrequency;
    this.examPoint = examPoint;
    this.knowledgeDetail = knowledgeDetail;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingKnowledgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingKnowledgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so that it gets layout params, but it is not attached
    // here. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_floating_knowledge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingKnowledgeDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the name of the first missing one goes into the exception.
    String missingId;
    // With six lookups in order, for example with rb_frequency missing, only llyt_root has been
    // found, missingId is "rbFrequency", and the four later views are never searched for.
    missingId: {
      missingId = "llytRoot";
      LinearLayout rootLayout = rootView.findViewById(R.id.llyt_root);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "rbFrequency";
      RatingBar frequencyBar = rootView.findViewById(R.id.rb_frequency);
      if (frequencyBar == null) {
        break missingId;
      }

      missingId = "tvExamFrequency";
      TextView examFrequency = rootView.findViewById(R.id.tv_exam_frequency);
      if (examFrequency == null) {
        break missingId;
      }

      missingId = "tvExamPoint";
      TextView examPoint = rootView.findViewById(R.id.tv_exam_point);
      if (examPoint == null) {
        break missingId;
      }

      missingId = "tvKpDetail";
      TextView knowledgeDetail = rootView.findViewById(R.id.tv_kp_detail);
      if (knowledgeDetail == null) {
        break missingId;
      }

      missingId = "viewDivider";
      View divider = rootView.findViewById(R.id.view_divider);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all six lookups succeed.
      return new ViewFloatingKnowledgeDialogBinding((LinearLayout) rootView, rootLayout,
          frequencyBar, examFrequency, examPoint, knowledgeDetail, divider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
