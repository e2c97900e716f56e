/*
 * Gives typed access to the image and text views of the home_item_recommend_activity layout, whose
 * root is a LinearLayout. Inflating creates the layout and then binds it. bind checks image before
 * text, and throws a NullPointerException naming the first of them it cannot find.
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
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class HomeItemRecommendActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView text;

  private HomeItemRecommendActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_recommend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendActivityBinding bind(@NonNull View rootView) {
    // missingId holds the binding name of the view looked up last, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "image";
      CircleImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after both children were found.
      return new HomeItemRecommendActivityBinding((LinearLayout) rootView, image, text);
    }
    // Only a break reaches this line, and it reports one view at a time: if both views are
    // missing, the message names "image" because lookup stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
