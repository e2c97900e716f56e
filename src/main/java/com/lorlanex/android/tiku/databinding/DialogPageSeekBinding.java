/*
 * Binds the dialog_page_seek layout, whose root is a RelativeLayout, to fields for a ShadowBar, a
 * nested RelativeLayout, a PageSeekBar and a plain View. The inflate overloads feed their inflated
 * root to bind, which resolves all four ids under that root and only then constructs the binding,
 * so every public field is non-null once an instance exists. Lookup failures surface as a
 * NullPointerException naming the missing field.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.PageSeekBar;
import com.lorlanex.android.tiku.common.ui.question.ShadowBar;

public final class DialogPageSeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowBar barShadow;

  @NonNull
  public final RelativeLayout containerRoot;

  @NonNull
  public final PageSeekBar pageSeekBar;

  @NonNull
  public final View viewBg;

  private DialogPageSeekBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBar barShadow,
      @NonNull RelativeLayout containerRoot, @NonNull PageSeekBar pageSeekBar,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.barShadow = barShadow;
    this.containerRoot = containerRoot;
    this.pageSeekBar = pageSeekBar;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageSeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below when attachToParent
    // is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_page_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageSeekBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    // The search stops at the first null, so a layout lacking both page_seek_bar and view_bg
    // reports only pageSeekBar.
    missingId: {
      id = R.id.bar_shadow;
      missingId = "barShadow";
      ShadowBar barShadow = rootView.findViewById(id);
      if (barShadow == null) {
        break missingId;
      }

      id = R.id.container_root;
      missingId = "containerRoot";
      RelativeLayout containerRoot = rootView.findViewById(id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.page_seek_bar;
      missingId = "pageSeekBar";
      PageSeekBar pageSeekBar = rootView.findViewById(id);
      if (pageSeekBar == null) {
        break missingId;
      }

      id = R.id.view_bg;
      missingId = "viewBg";
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout or this cast throws; it is held apart from
      // containerRoot, which is found by id.
      return new DialogPageSeekBinding((RelativeLayout) rootView, barShadow, containerRoot,
          pageSeekBar, viewBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
