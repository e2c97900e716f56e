/*
 * Wraps the collect-success layout, which is searched for the same three child IDs as the cancel
 * binding: iv_collect, ll_collect_bg and tv_collect_text. The root is a LinearLayout that the
 * caller may add to a parent during inflate or attach later itself.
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

public final class ViewCollectSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final LinearLayout collectBackground;

  @NonNull
  public final TextView collectText;

  private ViewCollectSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIcon,
      @NonNull LinearLayout collectBackground, @NonNull TextView collectText) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.collectBackground = collectBackground;
    this.collectText = collectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stays detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached. addView runs only for attachToParent
    // true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_collect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child view; the name of the first missing one goes into the exception.
    String missingId;
    // Lookup order is icon, background, text. When several views are missing, the message names
    // only the first; "ivCollect" wins if all three are absent.
    missingId: {
      missingId = "ivCollect";
      ImageView collectIcon = rootView.findViewById(R.id.iv_collect);
      if (collectIcon == null) {
        break missingId;
      }

      missingId = "llCollectBg";
      LinearLayout collectBackground = rootView.findViewById(R.id.ll_collect_bg);
      if (collectBackground == null) {
        break missingId;
      }

      missingId = "tvCollectText";
      TextView collectText = rootView.findViewById(R.id.tv_collect_text);
      if (collectText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ViewCollectSuccessBinding((LinearLayout) rootView, collectIcon, collectBackground,
          collectText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
