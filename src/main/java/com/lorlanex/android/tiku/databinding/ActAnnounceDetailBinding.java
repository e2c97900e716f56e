/*
 * Gives typed access to the act_announce_detail layout: a web view, two text views, a plain View
 * and an included header. The header is wrapped in its own ViewBackBarBinding. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up the five views in order
 * and creates the instance only when all are present. When one is absent, bind throws a
 * NullPointerException naming the first missing field.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.tiku.R;

public final class ActAnnounceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HqWebView announceDetailContent;

  @NonNull
  public final TextView announceDetailPushtime;

  @NonNull
  public final TextView announceDetailTitle;

  @NonNull
  public final ViewBackBarBinding header;

  /**
   * Stored as a plain View with no narrower type, so callers can use only View methods on it
   * unless they cast.
   */
  @NonNull
  public final View vm;

  private ActAnnounceDetailBinding(@NonNull RelativeLayout root,
      @NonNull HqWebView announceDetailContent, @NonNull TextView announceDetailPushtime,
      @NonNull TextView announceDetailTitle, @NonNull ViewBackBarBinding header,
      @NonNull View vm) {
    this.root = root;
    this.announceDetailContent = announceDetailContent;
    this.announceDetailPushtime = announceDetailPushtime;
    this.announceDetailTitle = announceDetailTitle;
    this.header = header;
    this.vm = vm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind, while a given parent
    // still supplies layout params. Attaching is then done by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_announce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAnnounceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it expects, so the failure message can report it.
    String missingId;
    missingId: {
      missingId = "announceDetailContent";
      HqWebView announceDetailContent = rootView.findViewById(R.id.announce_detail_content);
      if (announceDetailContent == null) {
        break missingId;
      }

      missingId = "announceDetailPushtime";
      TextView announceDetailPushtime = rootView.findViewById(R.id.announce_detail_pushtime);
      if (announceDetailPushtime == null) {
        break missingId;
      }

      missingId = "announceDetailTitle";
      TextView announceDetailTitle = rootView.findViewById(R.id.announce_detail_title);
      if (announceDetailTitle == null) {
        break missingId;
      }

      // From here to the binding call, any exception comes from the lookup failing or from
      // ViewBackBarBinding.bind itself.
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      missingId = "vm";
      // Like header, this id is resolved through this package's R class, as are all the other
      // lookups in this file.
      View vm = rootView.findViewById(R.id.vm);
      if (vm == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded. The cast throws a ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActAnnounceDetailBinding((RelativeLayout) rootView, announceDetailContent,
          announceDetailPushtime, announceDetailTitle, binding_header, vm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
