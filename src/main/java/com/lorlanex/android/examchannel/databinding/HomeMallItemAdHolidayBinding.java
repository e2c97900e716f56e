/*
 * Wraps a layout consisting of one ImageView with no child views to resolve, so binding is just a
 * null check plus a cast.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;

public final class HomeMallItemAdHolidayBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private HomeMallItemAdHolidayBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMallItemAdHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMallItemAdHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand rather than through the inflater keeps the ImageView itself as the
    // returned root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_mall_item_ad_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemAdHolidayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the layout is not an ImageView.
    return new HomeMallItemAdHolidayBinding((ImageView) rootView);
  }
}
