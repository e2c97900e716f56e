/*
 * Binds the fragment_wrong_question_types layout, a FrameLayout root with a single RecyclerView.
 * Both inflate overloads inflate the layout without attaching it, optionally add the root to
 * parent, and pass it to bind. bind finds the RecyclerView or throws NullPointerException naming
 * recycleView.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class FragmentWrongQuestionTypesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentWrongQuestionTypesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuestionTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuestionTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wrong_question_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuestionTypesBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "recycleView";
      // The id is read from the R class in com.android.tiku.junduiwenzhi rather than the imported
      // R.
      RecyclerView recycleView = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentWrongQuestionTypesBinding((FrameLayout) rootView, recycleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
