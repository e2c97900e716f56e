/*
 * Binds the act_brush_question_rank_not_do_header layout, which exposes no child views, so the
 * binding only holds and returns its LinearLayout root. Both inflate overloads end in bind, which
 * wraps the given root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActBrushQuestionRankNotDoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActBrushQuestionRankNotDoHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBrushQuestionRankNotDoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBrushQuestionRankNotDoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching, if asked for, is
    // done below with addView.
    View root = inflater.inflate(R.layout.act_brush_question_rank_not_do_header, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBrushQuestionRankNotDoHeaderBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check is the only guard: a null root throws a
    // NullPointerException with the message "rootView" instead of producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActBrushQuestionRankNotDoHeaderBinding((LinearLayout) rootView);
  }
}
