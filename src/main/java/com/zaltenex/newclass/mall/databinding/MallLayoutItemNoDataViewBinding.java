/*
 * Binds the mall_layout_item_no_data_view layout, a RelativeLayout root around one
 * CommonDataStatusView exposed as dataStatusView. inflate builds the tree and passes the root to
 * bind, which finds that single child and builds the binding.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;

public final class MallLayoutItemNoDataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonDataStatusView dataStatusView;

  private MallLayoutItemNoDataViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonDataStatusView dataStatusView) {
    this.rootView = rootView;
    this.dataStatusView = dataStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutItemNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutItemNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_layout_item_no_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutItemNoDataViewBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block: a missing R.id.data_status_layout throws at once
    // with the name dataStatusLayout. The root must be a RelativeLayout for the cast below.
    CommonDataStatusView dataStatusView = (CommonDataStatusView) rootView.findViewById(R.id.data_status_layout);
    if (dataStatusView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("dataStatusLayout"));
    }

    return new MallLayoutItemNoDataViewBinding((RelativeLayout) rootView, dataStatusView);
  }
}
