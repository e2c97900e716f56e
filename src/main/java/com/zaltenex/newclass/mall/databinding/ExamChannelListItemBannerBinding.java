/*
 * Binds the exam_channel_list_item_banner layout, a ConstraintLayout root holding three
 * ImageViews, banner_1 to banner_3. inflate creates the tree and calls bind. bind finds the three
 * images in numeric order and returns the binding, or throws a NullPointerException naming the
 * first one absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ExamChannelListItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner_1;

  @NonNull
  public final ImageView banner_2;

  @NonNull
  public final ImageView banner_3;

  private ExamChannelListItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView banner_1, @NonNull ImageView banner_2, @NonNull ImageView banner_3) {
    this.rootView = rootView;
    this.banner_1 = banner_1;
    this.banner_2 = banner_2;
    this.banner_3 = banner_3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelListItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelListItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.exam_channel_list_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelListItemBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.banner_1;
      // The reported name drops the underscore, banner1, so it matches neither the field banner_1
      // nor the resource ID exactly.
      missingId = "banner1";
      ImageView banner_1 = rootView.findViewById(id);
      if (banner_1 == null) {
        break missingId;
      }

      id = R.id.banner_2;
      missingId = "banner2";
      ImageView banner_2 = rootView.findViewById(id);
      if (banner_2 == null) {
        break missingId;
      }

      id = R.id.banner_3;
      missingId = "banner3";
      ImageView banner_3 = rootView.findViewById(id);
      if (banner_3 == null) {
        break missingId;
      }

      // Reached only with all three images found. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ExamChannelListItemBannerBinding((ConstraintLayout) rootView, banner_1, banner_2,
          banner_3);
    }
    // If banner_2 and banner_3 are both missing, only banner2 is named, since the lookups stop at
    // the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
