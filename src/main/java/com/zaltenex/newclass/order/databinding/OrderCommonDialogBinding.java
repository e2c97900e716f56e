/*
 * Binds the shared dialog layout's title, content, divider and commit views to typed fields.
 * Instances come from inflate, which hands the root to bind; bind checks each view by id and
 * throws on the first one missing.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCommonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView commitView;

  @NonNull
  public final TextView contentView;

  /**
   * Typed as plain View, so a view of any type under line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleView;

  private OrderCommonDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView commitView,
      @NonNull TextView contentView, @NonNull View lineView, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.commitView = commitView;
    this.contentView = contentView;
    this.lineView = lineView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the view is attached below only when requested, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCommonDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; missingId holds its binding name.
    int id;
    String missingId;
    // Each check sets missingId before its lookup, so after a break it names the view that failed.
    missingId: {
      id = R.id.commit_view;
      missingId = "commitView";
      TextView commitView = rootView.findViewById(id);
      if (commitView == null) {
        break missingId;
      }

      id = R.id.content_view;
      missingId = "contentView";
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.line_view;
      missingId = "lineView";
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new OrderCommonDialogBinding((RelativeLayout) rootView, commitView, contentView,
          lineView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
