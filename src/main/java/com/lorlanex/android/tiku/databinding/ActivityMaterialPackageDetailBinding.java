/*
 * Binds the seven required child views of the activity_material_package_detail layout to typed
 * fields over its ConstraintLayout root. inflate builds the tree and passes the root to bind. bind
 * checks each view by id in order and either returns a full instance or throws a
 * NullPointerException naming the first absent view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivityMaterialPackageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView download;

  /**
   * A ConstraintLayout Group: visibility set on it applies to the views it references, not to a
   * view of its own.
   */
  @NonNull
  public final Group optionGroup;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final View optionDivider;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMaterialPackageDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView download, @NonNull Group optionGroup,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull View optionDivider,
      @NonNull RecyclerView recycleView, @NonNull TextView selectAll, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.download = download;
    this.optionGroup = optionGroup;
    this.loadingStatusView = loadingStatusView;
    this.optionDivider = optionDivider;
    this.recycleView = recycleView;
    this.selectAll = selectAll;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMaterialPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root instead of the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_material_package_detail, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialPackageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each check records the name of the missing view before leaving the block.
    String missingId;
    missingId: {
      id = R.id.download;
      TextView download = rootView.findViewById(id);
      if (download == null) {
        missingId = "download";
        break missingId;
      }

      // The error name is gOption while the field is optionGroup, so a message naming gOption
      // refers to this Group.
      id = R.id.g_option;
      Group optionGroup = rootView.findViewById(id);
      if (optionGroup == null) {
        missingId = "gOption";
        break missingId;
      }

      // Uses the camel-case id loadingStatusView, while the package list binding looks up
      // loading_status_view; the two layouts differ in this id.
      id = R.id.loadingStatusView;
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missingId;
      }

      id = R.id.option_divider;
      View optionDivider = rootView.findViewById(id);
      if (optionDivider == null) {
        missingId = "optionDivider";
        break missingId;
      }

      // This id comes from a different package's R class than the other lookups.
      id = com.android.tiku.junduiwenzhi.R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        missingId = "recycleView";
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        missingId = "selectAll";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout fails
      // at this cast.
      return new ActivityMaterialPackageDetailBinding((ConstraintLayout) rootView, download,
          optionGroup, loadingStatusView, optionDivider, recycleView, selectAll, titleBar);
    }
    // For example, if the layout lacks select_all, the message is "Missing required view with ID:
    // selectAll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
