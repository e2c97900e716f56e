/*
 * Binds the frg_course_folder layout, a RelativeLayout root holding a ListView and a
 * LoadingLayout. bind finds informListview and then loadingLayout by id, stopping at the first one
 * not found and throwing NullPointerException with its field name. Otherwise it puts both views,
 * together with the cast root, into a new holder.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;

public final class FrgCourseFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView informListview;

  @NonNull
  public final LoadingLayout loadingLayout;

  private FrgCourseFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView informListview, @NonNull LoadingLayout loadingLayout) {
    this.rootView = rootView;
    this.informListview = informListview;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent only supplies layout params. Attaching
    // happens in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_course_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseFolderBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Assigning missingId before each search lets the single throw below name whichever view
      // failed.
      missingId = "informListview";
      ListView informListview = rootView.findViewById(R.id.inform_listview);
      if (informListview == null) {
        break missingId;
      }

      missingId = "loadingLayout";
      LoadingLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FrgCourseFolderBinding((RelativeLayout) rootView, informListview, loadingLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
