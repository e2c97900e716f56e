/*
 * Wraps item_loop_viewpager, whose root view is itself an ImageView with no children. inflate
 * passes the inflated root to bind. bind requires a view with the iv_bg id and returns a holder
 * exposing the root and that view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemLoopViewpagerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView background;

  private ItemLoopViewpagerBinding(@NonNull ImageView rootView, @NonNull ImageView background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoopViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachment waits for the addView below.
    View root = inflater.inflate(R.layout.item_loop_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopViewpagerBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivBg";
      // findViewById on a plain View, not a ViewGroup, matches only the view itself. So this
      // succeeds only when the root ImageView carries the iv_bg id, and in that case background
      // and the root are the same object.
      ImageView background = rootView.findViewById(R.id.iv_bg);
      if (background == null) {
        break missingId;
      }

      // The cast to ImageView happens only after the lookup succeeded.
      return new ItemLoopViewpagerBinding((ImageView) rootView, background);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
