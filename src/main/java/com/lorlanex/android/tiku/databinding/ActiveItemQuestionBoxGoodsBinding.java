/*
 * Binds the active_item_question_box_goods layout, whose ConstraintLayout root holds six TextViews
 * and a divider view. bind finds the seven children by ID under a given root and stores them with
 * it. The two inflate overloads build the tree from the layout first and then call bind.
 * Construction is private, so a binding exists only when all seven lookups succeed and the root is
 * a ConstraintLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActiveItemQuestionBoxGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView activityDesc;

  @NonNull
  public final TextView discountPrice;

  /**
   * Typed as plain View, so the binding offers only View methods on it, whatever widget the layout
   * uses for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView oriPrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ActiveItemQuestionBoxGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView active, @NonNull TextView activityDesc, @NonNull TextView discountPrice,
      @NonNull View divider, @NonNull TextView oriPrice, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.active = active;
    this.activityDesc = activityDesc;
    this.discountPrice = discountPrice;
    this.divider = divider;
    this.oriPrice = oriPrice;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveItemQuestionBoxGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached;
    // the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveItemQuestionBoxGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from it.
    // Attaching happens only through addView below, which fails with a NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.active_item_question_box_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveItemQuestionBoxGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    // A missing view breaks out of this block to the throw after it. The constructor call at the
    // end of the block is reached only once the seventh lookup, type, succeeds.
    missingId: {
      id = R.id.active;
      TextView active = rootView.findViewById(id);
      if (active == null) {
        missingId = "active";
        break missingId;
      }

      id = R.id.activity_desc;
      TextView activityDesc = rootView.findViewById(id);
      if (activityDesc == null) {
        missingId = "activityDesc";
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        missingId = "discountPrice";
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.ori_price;
      TextView oriPrice = rootView.findViewById(id);
      if (oriPrice == null) {
        missingId = "oriPrice";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        missingId = "type";
        break missingId;
      }

      return new ActiveItemQuestionBoxGoodsBinding((ConstraintLayout) rootView, active,
          activityDesc, discountPrice, divider, oriPrice, title, type);
    }
    // For example, a root that has active and activity_desc but no discount_price yields "Missing
    // required view with ID: discountPrice", and the remaining four IDs are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
