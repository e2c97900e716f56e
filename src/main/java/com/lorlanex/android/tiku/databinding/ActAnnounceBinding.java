/*
 * Gives typed access to the act_announce layout: an error page, a list view and an included
 * header. The header's view is wrapped in its own ViewBackBarBinding instead of being stored raw.
 * The inflate overloads end in bind, which finds the views in order and throws, naming the first
 * one that is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActAnnounceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CryErrorPage errorPage;

  /**
   * This is a nested binding built from the view with id header, not the view itself.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final ListView notificationList;

  private ActAnnounceBinding(@NonNull RelativeLayout root, @NonNull CryErrorPage errorPage,
      @NonNull ViewBackBarBinding header, @NonNull ListView notificationList) {
    this.root = root;
    this.errorPage = errorPage;
    this.header = header;
    this.notificationList = notificationList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAnnounceBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it expects, so the failure message can report it.
    String missingId;
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "header";
      // The header is looked up as a plain View because it is only handed on to
      // ViewBackBarBinding.bind.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // If that call throws, its exception leaves this method directly and does not reach the
      // throw below.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      missingId = "notificationList";
      ListView notificationList = rootView.findViewById(R.id.notification_list);
      if (notificationList == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or a ClassCastException is thrown.
      return new ActAnnounceBinding((RelativeLayout) rootView, errorPage, binding_header,
          notificationList);
    }
    // Only the first missing view is named, because later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
