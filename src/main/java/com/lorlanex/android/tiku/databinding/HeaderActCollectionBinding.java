/*
 * Binds the views of R.layout.header_act_collection after inflating that layout directly into a
 * parent supplied by the caller. HeaderActResolveBinding works the same way; the other bindings
 * here differ. There is no detached inflate: the parent is mandatory, the inflater adds the
 * layout's views to it, and bind then searches the parent itself. As a result, getRoot returns
 * that parent. bind requires eight views (five ImageViews, a RelativeLayout, a plain View and a
 * CheckedTextView) and throws naming the first one missing.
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

public final class HeaderActCollectionBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received. After inflate, that view is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView middleMiddleIcon;

  @NonNull
  public final ImageView middleRightIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout middleLeftLayout;

  @NonNull
  public final View midDivider;

  @NonNull
  public final CheckedTextView collectToggle;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private HeaderActCollectionBinding(@NonNull View rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView middleMiddleIcon, @NonNull ImageView middleRightIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout middleLeftLayout, @NonNull View midDivider,
      @NonNull CheckedTextView collectToggle) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.middleMiddleIcon = middleMiddleIcon;
    this.middleRightIcon = middleRightIcon;
    this.rightIcon = rightIcon;
    this.shareIcon = shareIcon;
    this.middleLeftLayout = middleLeftLayout;
    this.midDivider = midDivider;
    this.collectToggle = collectToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderActCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check despite @NonNull, because the annotation is not enforced at runtime. A
    // null parent fails here with the message "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become children of
    // parent. The view it returns is not kept.
    inflater.inflate(R.layout.header_act_collection, parent);
    // Binding the parent means the lookups search all of parent's descendants, including views
    // that were there before this call. An earlier view with a matching ID can therefore be
    // returned instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static HeaderActCollectionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run left icon, middle icons, right icon, share icon, middle-left layout, divider,
      // then the toggle. The first absent view decides the message.
      missingId = "collectionHeaderIvLeft";
      ImageView leftIcon = rootView.findViewById(R.id.collection_header_iv_left);
      if (leftIcon == null) {
        break missingId;
      }

      missingId = "collectionHeaderIvMiddleMiddle";
      ImageView middleMiddleIcon = rootView.findViewById(R.id.collection_header_iv_middle_middle);
      if (middleMiddleIcon == null) {
        break missingId;
      }

      missingId = "collectionHeaderIvMiddleRight";
      ImageView middleRightIcon = rootView.findViewById(R.id.collection_header_iv_middle_right);
      if (middleRightIcon == null) {
        break missingId;
      }

      missingId = "collectionHeaderIvRight";
      ImageView rightIcon = rootView.findViewById(R.id.collection_header_iv_right);
      if (rightIcon == null) {
        break missingId;
      }

      missingId = "collectionHeaderIvShare";
      ImageView shareIcon = rootView.findViewById(R.id.collection_header_iv_share);
      if (shareIcon == null) {
        break missingId;
      }

      missingId = "collectionHeaderRlytMiddleLeft";
      RelativeLayout middleLeftLayout = rootView.findViewById(R.id.collection_header_rlyt_middle_left);
      if (middleLeftLayout == null) {
        break missingId;
      }

      missingId = "collectionHeaderViewMidDiv";
      View midDivider = rootView.findViewById(R.id.collection_header_view_mid_div);
      if (midDivider == null) {
        break missingId;
      }

      // The ID ctv_collect is also looked up by HeaderActResolveBinding.
      missingId = "ctvCollect";
      CheckedTextView collectToggle = rootView.findViewById(R.id.ctv_collect);
      if (collectToggle == null) {
        break missingId;
      }

      // rootView is passed without a cast, because this binding accepts any View as its root.
      return new HeaderActCollectionBinding(rootView, leftIcon, middleMiddleIcon, middleRightIcon,
          rightIcon, shareIcon, middleLeftLayout, midDivider, collectToggle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
