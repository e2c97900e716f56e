/*
 * Wraps the view tree of R.layout.view_question_num_select in an object whose final fields hold
 * its child views, so callers reach them without repeated lookups. Either inflate overload builds
 * the tree and hands its root to bind. bind looks up each required child by ID and then either
 * calls the private constructor with all of them or throws if one is absent. The object keeps no
 * state beyond these references, and getRoot returns the same LinearLayout that bind received.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewQuestionNumSelectBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts the view it is given to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Button requestNum10;

  @NonNull
  public final Button requestNum15;

  @NonNull
  public final Button requestNum20;

  @NonNull
  public final Button requestNum25;

  @NonNull
  public final Button requestNum30;

  @NonNull
  public final Button requestNum35;

  @NonNull
  public final Button requestNum5;

  @NonNull
  public final TextView requestNumSave;

  @NonNull
  public final TextView requestNumTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerBottom;

  @NonNull
  public final View vDividerUp;

  /**
   * Only bind calls this, and only after it has checked every argument against null, so each
   * public field is set exactly once and is never null.
   */
  private ViewQuestionNumSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull Button requestNum10,
      @NonNull Button requestNum15, @NonNull Button requestNum20, @NonNull Button requestNum25,
      @NonNull Button requestNum30, @NonNull Button requestNum35, @NonNull Button requestNum5,
      @NonNull TextView requestNumSave, @NonNull TextView requestNumTip,
      @NonNull TextView tvTitle, @NonNull View vDividerBottom, @NonNull View vDividerUp) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.requestNum10 = requestNum10;
    this.requestNum15 = requestNum15;
    this.requestNum20 = requestNum20;
    this.requestNum25 = requestNum25;
    this.requestNum30 = requestNum30;
    this.requestNum35 = requestNum35;
    this.requestNum5 = requestNum5;
    this.requestNumSave = requestNumSave;
    this.requestNumTip = requestNumTip;
    this.tvTitle = tvTitle;
    this.vDividerBottom = vDividerBottom;
    this.vDividerUp = vDividerUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root's layout_
   * attributes are not turned into layout params.
   */
  @NonNull
  public static ViewQuestionNumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionNumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent; the parent,
    // when given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_question_num_select, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one made by inflate. findViewById also
   * checks rootView itself and returns the first match if an ID repeats.
   */
  @NonNull
  public static ViewQuestionNumSelectBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A lookup that returns null stores the field's name and breaks out of this labeled block.
    // That skips the constructor call and falls through to the throw, so only the first absent
    // view, in the order written, is reported.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        missingId = "llContainer";
        break missingId;
      }

      id = R.id.request_num_10;
      Button requestNum10 = rootView.findViewById(id);
      if (requestNum10 == null) {
        missingId = "requestNum10";
        break missingId;
      }

      id = R.id.request_num_15;
      Button requestNum15 = rootView.findViewById(id);
      if (requestNum15 == null) {
        missingId = "requestNum15";
        break missingId;
      }

      id = R.id.request_num_20;
      Button requestNum20 = rootView.findViewById(id);
      if (requestNum20 == null) {
        missingId = "requestNum20";
        break missingId;
      }

      id = R.id.request_num_25;
      Button requestNum25 = rootView.findViewById(id);
      if (requestNum25 == null) {
        missingId = "requestNum25";
        break missingId;
      }

      id = R.id.request_num_30;
      Button requestNum30 = rootView.findViewById(id);
      if (requestNum30 == null) {
        missingId = "requestNum30";
        break missingId;
      }

      id = R.id.request_num_35;
      Button requestNum35 = rootView.findViewById(id);
      if (requestNum35 == null) {
        missingId = "requestNum35";
        break missingId;
      }

      // requestNum5 is checked after requestNum35, so if both request_num_10 and request_num_5 are
      // absent the message names requestNum10.
      id = R.id.request_num_5;
      Button requestNum5 = rootView.findViewById(id);
      if (requestNum5 == null) {
        missingId = "requestNum5";
        break missingId;
      }

      id = R.id.request_num_save;
      TextView requestNumSave = rootView.findViewById(id);
      if (requestNumSave == null) {
        missingId = "requestNumSave";
        break missingId;
      }

      id = R.id.request_num_tip;
      TextView requestNumTip = rootView.findViewById(id);
      if (requestNumTip == null) {
        missingId = "requestNumTip";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = rootView.findViewById(id);
      if (vDividerBottom == null) {
        missingId = "vDividerBottom";
        break missingId;
      }

      id = R.id.v_divider_up;
      View vDividerUp = rootView.findViewById(id);
      if (vDividerUp == null) {
        missingId = "vDividerUp";
        break missingId;
      }

      return new ViewQuestionNumSelectBinding((LinearLayout) rootView, llContainer, requestNum10,
          requestNum15, requestNum20, requestNum25, requestNum30, requestNum35, requestNum5,
          requestNumSave, requestNumTip, tvTitle, vDividerBottom, vDividerUp);
    }
    // The message carries the Java field name, not the resource name: a missing
    // R.id.request_num_10 gives "Missing required view with ID: requestNum10".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
