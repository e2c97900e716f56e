/*
 * Binds the act_home layout, whose root must be a RelativeLayout, to a DrawerLayout, a home bar
 * binding, a SuperGridView menu, a ScrollView and three further RelativeLayouts. inflate turns the
 * layout resource into a view tree and passes it to bind. bind walks seven IDs in declaration
 * order, wraps the header in ViewHomeBarBinding, and either returns a fully populated binding or
 * throws naming the first missing view. Because findViewById searches the whole subtree, the
 * drawer and containers may sit at any depth below the root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.SuperGridView;

public final class ActHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ViewHomeBarBinding headerBinding;

  @NonNull
  public final SuperGridView hgvHomeMenu;

  @NonNull
  public final RelativeLayout rlytDrawer;

  @NonNull
  public final RelativeLayout rootRlyt;

  @NonNull
  public final RelativeLayout ryltContainer;

  @NonNull
  public final ScrollView svScrollview;

  private ActHomeBinding(@NonNull RelativeLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull ViewHomeBarBinding headerBinding, @NonNull SuperGridView hgvHomeMenu,
      @NonNull RelativeLayout rlytDrawer, @NonNull RelativeLayout rootRlyt,
      @NonNull RelativeLayout ryltContainer, @NonNull ScrollView svScrollview) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.headerBinding = headerBinding;
    this.hgvHomeMenu = hgvHomeMenu;
    this.rlytDrawer = rlytDrawer;
    this.rootRlyt = rootRlyt;
    this.ryltContainer = ryltContainer;
    this.svScrollview = svScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attachment; the caller is responsible for placing getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root instead of the parent. The
    // parent is still consulted for layout params, and attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.act_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomeBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is overwritten before each lookup, so a break reports the current one. For
    // example, if drawer and header exist but hgv_home_menu does not, the exception ends in
    // hgvHomeMenu.
    missingId: {
      missingId = "drawer";
      DrawerLayout drawer = rootView.findViewById(R.id.drawer);
      if (drawer == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header view gets a ViewHomeBarBinding, not the back-bar binding used by other screens,
      // and its inner views are reached through headerBinding.
      ViewHomeBarBinding headerBinding = ViewHomeBarBinding.bind(header);

      missingId = "hgvHomeMenu";
      SuperGridView hgvHomeMenu = rootView.findViewById(R.id.hgv_home_menu);
      if (hgvHomeMenu == null) {
        break missingId;
      }

      missingId = "rlytDrawer";
      RelativeLayout rlytDrawer = rootView.findViewById(R.id.rlyt_drawer);
      if (rlytDrawer == null) {
        break missingId;
      }

      missingId = "rootRlyt";
      // rootRlyt is a view found by ID under the root and is distinct from rootView, which is the
      // view handed to bind.
      RelativeLayout rootRlyt = rootView.findViewById(R.id.root_rlyt);
      if (rootRlyt == null) {
        break missingId;
      }

      missingId = "ryltContainer";
      RelativeLayout ryltContainer = rootView.findViewById(R.id.rylt_container);
      if (ryltContainer == null) {
        break missingId;
      }

      missingId = "svScrollview";
      ScrollView svScrollview = rootView.findViewById(R.id.sv_scrollview);
      if (svScrollview == null) {
        break missingId;
      }

      // The constructor receives views in the same order as the field declarations. The root cast
      // throws ClassCastException if the bound view is not a RelativeLayout.
      return new ActHomeBinding((RelativeLayout) rootView, drawer, headerBinding, hgvHomeMenu,
          rlytDrawer, rootRlyt, ryltContainer, svScrollview);
    }
    // Reached only by a break, never by falling through, since the block above otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
