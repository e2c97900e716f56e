/*
 * Binds the two text views of the live_auditor_item_title layout: inflate inflates the layout,
 * optionally adds it to parent, and passes the root to bind, which finds tvLiveMore and then
 * tvTile by id and stores them with the ConstraintLayout root. If either lookup returns null, a
 * NullPointerException names it, with tvLiveMore taking precedence when both are missing.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class LiveAuditorItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLiveMore;

  @NonNull
  public final TextView tvTile;

  /**
   * Private; only bind creates holders.
   */
  private LiveAuditorItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLiveMore, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.tvLiveMore = tvLiveMore;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAuditorItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView; the inflater itself never
   * attaches the view.
   */
  @NonNull
  public static LiveAuditorItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_auditor_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAuditorItemTitleBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_live_more;
      missingId = "tvLiveMore";
      TextView tvLiveMore = rootView.findViewById(id);
      if (tvLiveMore == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      missingId = "tvTile";
      TextView tvTile = rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new LiveAuditorItemTitleBinding((ConstraintLayout) rootView, tvLiveMore, tvTile);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
