/*
 * Binds R.layout.header_act_resolve by inflating it straight into a required parent and then
 * searching that parent for six views: a CheckedTextView, four ImageViews and a RelativeLayout.
 * The inflater attaches the new views to parent and bind runs on parent, so getRoot returns the
 * caller's parent. Like HeaderActCollectionBinding, it offers no detached inflate overload. bind
 * throws a NullPointerException naming the first view it fails to find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class HeaderActResolveBinding implements ViewBinding {
  /**
   * Whatever view bind was called with. After inflate, this is the parent that received the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView collectToggle;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView middleLeftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout middleRightLayout;

  /**
   * Called only from bind, once all six lookups have succeeded.
   */
  private HeaderActResolveBinding(@NonNull View rootView, @NonNull CheckedTextView collectToggle,
      @NonNull ImageView leftIcon, @NonNull ImageView middleLeftIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout middleRightLayout) {
    this.rootView = rootView;
    this.collectToggle = collectToggle;
    this.leftIcon = leftIcon;
    this.middleLeftIcon = middleLeftIcon;
    this.rightIcon = rightIcon;
    this.shareIcon = shareIcon;
    this.middleRightLayout = middleRightLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderActResolveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this test turns a null parent into a
    // NullPointerException with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not
    // needed.
    inflater.inflate(R.layout.header_act_resolve, parent);
    // The lookups cover every descendant of parent, not just the views added above. A view already
    // in parent with one of these IDs can be found in place of the new one.
    return bind(parent);
  }

  @NonNull
  public static HeaderActResolveBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The toggle is looked up first here, so a missing ctv_collect is reported before any of the
      // resolve_header views are checked.
      missingId = "ctvCollect";
      CheckedTextView collectToggle = rootView.findViewById(R.id.ctv_collect);
      if (collectToggle == null) {
        break missingId;
      }

      missingId = "resolveHeaderIvLeft";
      ImageView leftIcon = rootView.findViewById(R.id.resolve_header_iv_left);
      if (leftIcon == null) {
        break missingId;
      }

      missingId = "resolveHeaderIvMiddleLeft";
      ImageView middleLeftIcon = rootView.findViewById(R.id.resolve_header_iv_middle_left);
      if (middleLeftIcon == null) {
        break missingId;
      }

      missingId = "resolveHeaderIvRight";
      ImageView rightIcon = rootView.findViewById(R.id.resolve_header_iv_right);
      if (rightIcon == null) {
        break missingId;
      }

      missingId = "resolveHeaderIvShare";
      ImageView shareIcon = rootView.findViewById(R.id.resolve_header_iv_share);
      if (shareIcon == null) {
        break missingId;
      }

      missingId = "resolveHeaderRlytMiddleRight";
      RelativeLayout middleRightLayout = rootView.findViewById(R.id.resolve_header_rlyt_middle_right);
      if (middleRightLayout == null) {
        break missingId;
      }

      // No cast: any View is accepted as the root of this binding.
      return new HeaderActResolveBinding(rootView, collectToggle, leftIcon, middleLeftIcon,
          rightIcon, shareIcon, middleRightLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
