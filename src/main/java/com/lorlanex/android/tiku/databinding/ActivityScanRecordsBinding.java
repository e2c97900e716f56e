/*
 * Binds the scan-records layout's error page, back bar and list view. inflate creates the tree
 * from R.layout.activity_scan_records and passes its root to bind. bind finds each child, fails
 * fast on the first absent one and returns a holder whose fields stay fixed for its lifetime. The
 * back bar is an included layout, so it is exposed through its own ViewBackBarBinding rather than
 * as a raw view.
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
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActivityScanRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ViewBackBarBinding layoutBack;

  @NonNull
  public final ListView lvRecord;

  private ActivityScanRecordsBinding(@NonNull RelativeLayout root,
      @NonNull CryErrorPage errorPage, @NonNull ViewBackBarBinding layoutBack,
      @NonNull ListView lvRecord) {
    this.root = root;
    this.errorPage = errorPage;
    this.layoutBack = layoutBack;
    this.lvRecord = lvRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScanRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root that the RelativeLayout cast
    // in bind needs. When a parent is given, it only supplies layout params until it is added
    // below.
    View root = inflater.inflate(R.layout.activity_scan_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanRecordsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        missingId = "errorPage";
        break missingId;
      }

      // The included bar is first found as a plain View and null-checked here. It is then handed
      // to ViewBackBarBinding.bind, so its own children are resolved before the list lookup runs.
      View layoutBack = rootView.findViewById(R.id.layout_back);
      if (layoutBack == null) {
        missingId = "layoutBack";
        break missingId;
      }
      ViewBackBarBinding binding_layoutBack = ViewBackBarBinding.bind(layoutBack);

      ListView lvRecord = rootView.findViewById(R.id.lv_record);
      if (lvRecord == null) {
        missingId = "lvRecord";
        break missingId;
      }

      return new ActivityScanRecordsBinding((RelativeLayout) rootView, errorPage,
          binding_layoutBack, lvRecord);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
