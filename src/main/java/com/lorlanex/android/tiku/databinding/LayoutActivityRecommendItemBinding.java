/*
 * Binds the layout_activity_recommend_item layout to typed fields for its icon and name views.
 * Inflate creates the view tree and passes it to bind, which checks both children before building
 * the instance. Callers that already hold an inflated root can call bind directly.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutActivityRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final TextView recommendName;

  private LayoutActivityRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendIcon, @NonNull TextView recommendName) {
    this.rootView = rootView;
    this.recommendIcon = recommendIcon;
    this.recommendName = recommendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater never attaches the root itself. A
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_activity_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityRecommendItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The name stored before each lookup is what the exception reports. If recommend_icon is
    // absent, the message ends in "recommendIcon" and recommend_name is never looked up.
    missingId: {
      missingId = "recommendIcon";
      ImageView recommendIcon = rootView.findViewById(R.id.recommend_icon);
      if (recommendIcon == null) {
        break missingId;
      }

      missingId = "recommendName";
      TextView recommendName = rootView.findViewById(R.id.recommend_name);
      if (recommendName == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws.
      return new LayoutActivityRecommendItemBinding((LinearLayout) rootView, recommendIcon,
          recommendName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
