/*
 * Binds the frg_base_category_tab layout: a LinearLayout root holding one HackyViewPager. inflate
 * creates the view tree detached and optionally adds it to parent. bind then looks up the pager
 * and throws NullPointerException with its name if it is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;

public final class FrgBaseCategoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HackyViewPager pager;

  private FrgBaseCategoryTabBinding(@NonNull LinearLayout rootView, @NonNull HackyViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgBaseCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgBaseCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so when attachToParent is true the explicit addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.frg_base_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgBaseCategoryTabBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "pager";
      // The pager id is taken from the R class in com.android.tiku.junduiwenzhi, not from the
      // imported R.
      HackyViewPager pager = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FrgBaseCategoryTabBinding((LinearLayout) rootView, pager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
