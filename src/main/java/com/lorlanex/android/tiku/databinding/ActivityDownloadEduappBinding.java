/*
 * Binds the activity_download_eduapp layout: three text views under a LinearLayout root, kept as
 * final fields. inflate creates the tree and passes it to bind, which finds the views in order and
 * throws on the first absent one.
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

public final class ActivityDownloadEduappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * left_title_view and middle_title_view also appear in other layouts, but findViewById searches
   * only this root and its descendants, so another screen's views are never returned here.
   */
  @NonNull
  public final TextView downloadEduAppView;

  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final TextView middleTitleView;

  private ActivityDownloadEduappBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadEduAppView, @NonNull TextView leftTitleView,
      @NonNull TextView middleTitleView) {
    this.rootView = rootView;
    this.downloadEduAppView = downloadEduAppView;
    this.leftTitleView = leftTitleView;
    this.middleTitleView = middleTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadEduappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadEduappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so any parent only supplies layout parameters; attaching is done
    // once below.
    View root = inflater.inflate(R.layout.activity_download_eduapp, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadEduappBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "downloadEduAppView";
      TextView downloadEduAppView = rootView.findViewById(R.id.download_edu_app_view);
      if (downloadEduAppView == null) {
        break missingId;
      }

      missingId = "leftTitleView";
      TextView leftTitleView = rootView.findViewById(R.id.left_title_view);
      if (leftTitleView == null) {
        break missingId;
      }

      missingId = "middleTitleView";
      TextView middleTitleView = rootView.findViewById(R.id.middle_title_view);
      if (middleTitleView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityDownloadEduappBinding((LinearLayout) rootView, downloadEduAppView,
          leftTitleView, middleTitleView);
    }
    // Example: if middle_title_view is absent, the first two lookups pass and the message ends
    // with "middleTitleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
