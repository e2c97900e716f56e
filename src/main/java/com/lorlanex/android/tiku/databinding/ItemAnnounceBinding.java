/*
 * Binds the item_announce layout to typed references for a push-time text, a title text and an
 * arrow image under a RelativeLayout root. inflate creates the tree from the layout and passes it
 * to bind. bind resolves all three views before building the instance, or throws naming the first
 * one it cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

/**
 * Binding for item_announce with a RelativeLayout root. The arrow view is looked up by an id from
 * the com.zaltenex.newclass.mall R class, not from this module's R.
 */
public final class ItemAnnounceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView announcePushtime;

  @NonNull
  public final TextView announceTitle;

  @NonNull
  public final ImageView arrow;

  private ItemAnnounceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView announcePushtime, @NonNull TextView announceTitle,
      @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.announcePushtime = announcePushtime;
    this.announceTitle = announceTitle;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_announce, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "announcePushtime";
      TextView announcePushtime = rootView.findViewById(R.id.announce_pushtime);
      if (announcePushtime == null) {
        break missingId;
      }

      missingId = "announceTitle";
      TextView announceTitle = rootView.findViewById(R.id.announce_title);
      if (announceTitle == null) {
        break missingId;
      }

      missingId = "arrow";
      // If the layout's arrow view carries a different id than this one, the lookup returns null.
      // bind then fails with the name arrow even though the view is present.
      ImageView arrow = rootView.findViewById(com.zaltenex.newclass.mall.R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with any other root type throws
      // ClassCastException, and it does so only after all three lookups have succeeded.
      return new ItemAnnounceBinding((RelativeLayout) rootView, announcePushtime, announceTitle,
          arrow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
