/*
 * Gives typed access to the views of the dialog_wheelview_select_data layout: a LinearLayout root
 * with a FrameLayout container, cancel and confirm text views and a WheelView. Callers either
 * inflate the layout through one of the inflate methods or hand an existing view tree to bind.
 * Both paths end in bind, which finds each child by ID and fails fast if any is absent, so a
 * constructed instance has all four views set.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lorlanex.android.platform.R;

public final class DialogWheelviewSelectDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Picker wheel from the contrarywind library; bind looks it up last, so its absence is reported
   * only after the other three were found.
   */
  @NonNull
  public final WheelView wheelviewLearnTime;

  private DialogWheelviewSelectDataBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull WheelView wheelviewLearnTime) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelviewLearnTime = wheelviewLearnTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelviewSelectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the inflater can build layout parameters for the root, but never
   * lets the inflater attach it; attaching is done by addView only when attachToParent is true,
   * and that case needs a non-null parent.
   */
  @NonNull
  public static DialogWheelviewSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wheelview_select_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelviewSelectDataBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_container;
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      missingId = "tvSure";
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheelview_learn_time;
      missingId = "wheelviewLearnTime";
      WheelView wheelviewLearnTime = rootView.findViewById(id);
      if (wheelviewLearnTime == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogWheelviewSelectDataBinding((LinearLayout) rootView, flContainer, tvCancel,
          tvSure, wheelviewLearnTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
