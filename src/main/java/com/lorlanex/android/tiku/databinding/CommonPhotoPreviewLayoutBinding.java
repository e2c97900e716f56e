/*
 * Binds common_photo_preview_layout by inflating it directly into a required parent and finding a
 * PageIndexIndicator and a HackyViewPager beneath it; the parent then serves as the binding's
 * root. Both views are looked up before the instance is built, so a missing one leaves no partial
 * binding behind.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.floating.PageIndexIndicator;

public final class CommonPhotoPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndexIndicator pageIndicator;

  @NonNull
  public final HackyViewPager photoViewPager;

  private CommonPhotoPreviewLayoutBinding(@NonNull View rootView,
      @NonNull PageIndexIndicator pageIndicator, @NonNull HackyViewPager photoViewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.photoViewPager = photoViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the layout's views to parent right away, and
    // bind then runs on parent, not on a view returned by inflate.
    inflater.inflate(R.layout.common_photo_preview_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonPhotoPreviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      // The reported name comes from the ID llyt_page_indicator, while the field is called
      // pageIndicator.
      missingId = "llytPageIndicator";
      PageIndexIndicator pageIndicator =
          (PageIndexIndicator) rootView.findViewById(R.id.llyt_page_indicator);
      if (pageIndicator == null) {
        break missingId;
      }

      missingId = "vpPhotoView";
      HackyViewPager photoViewPager = (HackyViewPager) rootView.findViewById(R.id.vp_photo_view);
      if (photoViewPager == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type can serve as the root.
      return new CommonPhotoPreviewLayoutBinding(rootView, pageIndicator, photoViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
