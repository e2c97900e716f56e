/*
 * Binds the exercise report layout: inflate builds R.layout.act_exercise_report, bind looks up
 * eight views by id in fixed order, and the private constructor stores them. The view with id
 * include_header is wrapped in a ViewBackBarBinding, while the error page, list, radio buttons and
 * containers are kept as typed views. A missing id stops bind with a NullPointerException naming
 * the field, so a returned binding holds no nulls.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActExerciseReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout bottomLlt;

  @NonNull
  public final CryErrorPage errorPage;

  /**
   * A nested binding, not a view: its root is the include_header view, and the header's children
   * are reached through it.
   */
  @NonNull
  public final ViewBackBarBinding includeHeader;

  @NonNull
  public final LinearLayout lltFeedback;

  @NonNull
  public final LinearLayout lltSetting;

  @NonNull
  public final ListView lvTree;

  @NonNull
  public final RadioButton rbAllAnalysis;

  @NonNull
  public final RadioButton rbWrongAnalysis;

  private ActExerciseReportBinding(@NonNull RelativeLayout root, @NonNull LinearLayout bottomLlt,
      @NonNull CryErrorPage errorPage, @NonNull ViewBackBarBinding includeHeader,
      @NonNull LinearLayout lltFeedback, @NonNull LinearLayout lltSetting, @NonNull ListView lvTree,
      @NonNull RadioButton rbAllAnalysis, @NonNull RadioButton rbWrongAnalysis) {
    this.root = root;
    this.bottomLlt = bottomLlt;
    this.errorPage = errorPage;
    this.includeHeader = includeHeader;
    this.lltFeedback = lltFeedback;
    this.lltSetting = lltSetting;
    this.lvTree = lvTree;
    this.rbAllAnalysis = rbAllAnalysis;
    this.rbWrongAnalysis = rbWrongAnalysis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActExerciseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the result has no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExerciseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_exercise_report, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExerciseReportBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_llt;
      missingId = "bottomLlt";
      LinearLayout bottomLlt = rootView.findViewById(id);
      if (bottomLlt == null) {
        break missingId;
      }

      id = R.id.error_page;
      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.include_header;
      missingId = "includeHeader";
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // Only the wrapping binding is kept; the raw include_header view is reachable through it
      // rather than as its own field.
      ViewBackBarBinding binding_includeHeader = ViewBackBarBinding.bind(includeHeader);

      id = R.id.llt_feedback;
      missingId = "lltFeedback";
      LinearLayout lltFeedback = rootView.findViewById(id);
      if (lltFeedback == null) {
        break missingId;
      }

      id = R.id.llt_setting;
      missingId = "lltSetting";
      LinearLayout lltSetting = rootView.findViewById(id);
      if (lltSetting == null) {
        break missingId;
      }

      id = R.id.lv_tree;
      missingId = "lvTree";
      ListView lvTree = rootView.findViewById(id);
      if (lvTree == null) {
        break missingId;
      }

      id = R.id.rb_all_analysis;
      missingId = "rbAllAnalysis";
      RadioButton rbAllAnalysis = rootView.findViewById(id);
      if (rbAllAnalysis == null) {
        break missingId;
      }

      id = R.id.rb_wrong_analysis;
      missingId = "rbWrongAnalysis";
      RadioButton rbWrongAnalysis = rootView.findViewById(id);
      if (rbWrongAnalysis == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout, or this cast throws ClassCastException. The
      // argument order must follow the constructor's parameters, since bottomLlt, lltFeedback and
      // lltSetting share a type.
      return new ActExerciseReportBinding((RelativeLayout) rootView, bottomLlt, errorPage,
          binding_includeHeader, lltFeedback, lltSetting, lvTree, rbAllAnalysis, rbWrongAnalysis);
    }
    // If llt_setting is missing, bottomLlt through lltFeedback are found first and the message
    // ends with lltSetting.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
