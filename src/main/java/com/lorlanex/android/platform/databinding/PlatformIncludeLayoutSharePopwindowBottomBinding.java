/*
 * Binds the share pop-window bottom layout, a LinearLayout root holding four TextViews that
 * callers reach through public final fields. An instance comes from inflate, which creates
 * R.layout.platform_include_layout_share_popwindow_bottom and delegates to bind, or from bind
 * called on an existing root. bind resolves the four ids in field order and throws a
 * NullPointerException naming the first missing one, so a constructed instance has every field
 * set.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformIncludeLayoutSharePopwindowBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonSharePopCancelView;

  @NonNull
  public final TextView commonSharePopForward;

  @NonNull
  public final TextView commonSharePopFriendsView;

  @NonNull
  public final TextView commonSharePopWechatView;

  private PlatformIncludeLayoutSharePopwindowBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonSharePopCancelView, @NonNull TextView commonSharePopForward,
      @NonNull TextView commonSharePopFriendsView, @NonNull TextView commonSharePopWechatView) {
    this.rootView = rootView;
    this.commonSharePopCancelView = commonSharePopCancelView;
    this.commonSharePopForward = commonSharePopForward;
    this.commonSharePopFriendsView = commonSharePopFriendsView;
    this.commonSharePopWechatView = commonSharePopWechatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformIncludeLayoutSharePopwindowBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformIncludeLayoutSharePopwindowBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent only supplies layout params. The optional addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.platform_include_layout_share_popwindow_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformIncludeLayoutSharePopwindowBottomBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before every lookup, which lets the single throw after the block
    // name the right field. If common_share_pop_friends_view is absent, the first two lookups
    // succeed, the third breaks, and the message ends with commonSharePopFriendsView.
    missingId: {
      missingId = "commonSharePopCancelView";
      TextView commonSharePopCancelView = rootView.findViewById(R.id.common_share_pop_cancel_view);
      if (commonSharePopCancelView == null) {
        break missingId;
      }

      missingId = "commonSharePopForward";
      TextView commonSharePopForward = rootView.findViewById(R.id.common_share_pop_forward);
      if (commonSharePopForward == null) {
        break missingId;
      }

      missingId = "commonSharePopFriendsView";
      TextView commonSharePopFriendsView = rootView.findViewById(R.id.common_share_pop_friends_view);
      if (commonSharePopFriendsView == null) {
        break missingId;
      }

      missingId = "commonSharePopWechatView";
      TextView commonSharePopWechatView = rootView.findViewById(R.id.common_share_pop_wechat_view);
      if (commonSharePopWechatView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PlatformIncludeLayoutSharePopwindowBottomBinding((LinearLayout) rootView,
          commonSharePopCancelView, commonSharePopForward, commonSharePopFriendsView,
          commonSharePopWechatView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
