/*
 * Binds the item_question_answer_card layout, exposing its single btnItem text view beside the
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * fails with a NullPointerException if btn_item is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemQuestionAnswerCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnItem;

  private ItemQuestionAnswerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnItem) {
    this.rootView = rootView;
    this.btnItem = btnItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_answer_card, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerCardBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "btnItem";
      // btnItem is typed as TextView, so any TextView subclass carrying this ID satisfies the
      // lookup.
      TextView btnItem = rootView.findViewById(R.id.btn_item);
      if (btnItem == null) {
        break missingId;
      }

      return new ItemQuestionAnswerCardBinding((RelativeLayout) rootView, btnItem);
    }
    // With a single lookup, the message can only ever end with "btnItem".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
