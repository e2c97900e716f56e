/*
 * Binds the exam_channel_item_live_expand_view layout, a ConstraintLayout root with one TextView,
 * tv_live_expand. inflate builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming tvLiveExpand.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ExamChannelItemLiveExpandViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLiveExpand;

  private ExamChannelItemLiveExpandViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvLiveExpand) {
    this.rootView = root;
    this.tvLiveExpand = tvLiveExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelItemLiveExpandViewBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelItemLiveExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so a given parent only supplies layout parameters. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.exam_channel_item_live_expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelItemLiveExpandViewBinding bind(@NonNull View rootView) {

    int id;
    String missingId;
    missingId: {
      id = R.id.tv_live_expand;
      missingId = "tvLiveExpand";
      TextView tvLiveExpand = rootView.findViewById(id);
      if (tvLiveExpand == null) {
        break missingId;
      }

      // The cast happens after the lookup. If the root is not a ConstraintLayout,
      // ClassCastException is thrown even though tv_live_expand was found.
      return new ExamChannelItemLiveExpandViewBinding((ConstraintLayout) rootView, tvLiveExpand);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
