/*
 * Wraps the item_intent_exam layout, whose LinearLayout root holds a single required TextView. The
 * inflate overloads inflate the layout and hand it to bind. bind either returns a holder with both
 * views or throws, naming the missing id.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemIntentExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examView;

  private ItemIntentExamBinding(@NonNull LinearLayout rootView, @NonNull TextView examView) {
    this.rootView = rootView;
    this.examView = examView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. The
    // addView that follows attaches the view only when the flag asks for it.
    View root = inflater.inflate(R.layout.item_intent_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntentExamBinding bind(@NonNull View rootView) {
    String missingId;
    // With one required child, the break path can only ever report itemIntentExamView.
    missingId: {
      missingId = "itemIntentExamView";
      TextView examView = rootView.findViewById(R.id.item_intent_exam_view);
      if (examView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though the
      // TextView lookup succeeded.
      return new ItemIntentExamBinding((LinearLayout) rootView, examView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
