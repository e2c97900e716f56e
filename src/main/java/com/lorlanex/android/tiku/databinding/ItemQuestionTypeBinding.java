/*
 * Binds the item_question_type layout, exposing the btnType button and the RelativeLayout root.
 * The inflate overloads inflate the layout unattached, optionally add it to parent, and hand it to
 * bind, which throws a NullPointerException naming btnType when that ID is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnType;

  private ItemQuestionTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnType) {
    this.rootView = rootView;
    this.btnType = btnType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters before the optional
    // addView.
    View root = inflater.inflate(R.layout.item_question_type, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "btnType";
      // If a view with this ID exists but is not a Button, the assignment throws a
      // ClassCastException instead of the missing-view error.
      Button btnType = rootView.findViewById(R.id.btn_type);
      if (btnType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new ItemQuestionTypeBinding((RelativeLayout) rootView, btnType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
