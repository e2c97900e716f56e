/*
 * Binds the exam_channel_item_title_text layout, a ConstraintLayout root holding two TextViews,
 * text_title and tv_live_more. inflate builds the tree and calls bind. bind finds both in order
 * and returns the binding, or throws a NullPointerException naming the first one absent.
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

public final class ExamChannelItemTitleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvLiveMore;

  private ExamChannelItemTitleTextBinding(@NonNull ConstraintLayout root,
      @NonNull TextView textTitle, @NonNull TextView tvLiveMore) {
    this.rootView = root;
    this.textTitle = textTitle;
    this.tvLiveMore = tvLiveMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelItemTitleTextBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does, so passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.exam_channel_item_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelItemTitleTextBinding bind(@NonNull View rootView) {

    int id;
    String missingId;
    missingId: {
      id = R.id.text_title;
      missingId = "textTitle";
      // A view with ID text_title that is not a TextView throws ClassCastException here rather
      // than the missing-view error.
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only if text_title was found, so with both views absent the message names
      // textTitle alone.
      id = R.id.tv_live_more;
      missingId = "tvLiveMore";
      TextView tvLiveMore = rootView.findViewById(id);
      if (tvLiveMore == null) {
        break missingId;
      }

      // The root cast follows both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ExamChannelItemTitleTextBinding((ConstraintLayout) rootView, textTitle,
          tvLiveMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
