/*
 * Binds R.layout.activity_ten_thousand_sim_exam under a RelativeLayout root, exposing a
 * LoadingLayout, a RecyclerView and the common.ui TitleBar. inflate builds the tree and passes its
 * root to bind. bind finds each child by id and throws a NullPointerException naming the first one
 * absent; otherwise it returns a holder with final fields.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;

public final class ActivityTenThousandSimExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTenThousandSimExamBinding(@NonNull RelativeLayout root,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTenThousandSimExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTenThousandSimExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here, so the inflater returns the RelativeLayout root that bind casts rather
    // than the parent. Attaching by hand afterwards needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_ten_thousand_sim_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTenThousandSimExamBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups stop at the first null, so order only affects which name the message gives. With
    // loading_layout absent, the error names "loadingLayout" even if the other two are missing as
    // well.
    missingId: {
      LoadingLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        missingId = "loadingLayout";
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      return new ActivityTenThousandSimExamBinding((RelativeLayout) rootView, loadingLayout,
          recyclerView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
