/*
 * Binds the act_hot_vedio layout, rooted at a RelativeLayout, to an error page, a back-bar header
 * binding and a ListView. inflate builds the tree and passes it to bind. bind looks up the three
 * IDs in order and throws, naming the first one absent, so callers can use every field without
 * null checks.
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

public final class ActHotVedioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ViewBackBarBinding headerBinding;

  @NonNull
  public final ListView listView;

  private ActHotVedioBinding(@NonNull RelativeLayout rootView, @NonNull CryErrorPage errorPage,
      @NonNull ViewBackBarBinding headerBinding, @NonNull ListView listView) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.headerBinding = headerBinding;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHotVedioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHotVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching is done
    // explicitly below when requested.
    View root = inflater.inflate(R.layout.act_hot_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHotVedioBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Checks run error_page, header, listview; a break carries the name of the first missing one
    // to the throw.
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(header);

      // The reported name is listview, matching the ID's spelling rather than the field name
      // listView.
      missingId = "listview";
      ListView listView = rootView.findViewById(R.id.listview);
      if (listView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActHotVedioBinding((RelativeLayout) rootView, errorPage, headerBinding, listView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
