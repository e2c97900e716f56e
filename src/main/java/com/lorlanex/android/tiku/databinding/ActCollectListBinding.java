/*
 * Binds the act_collect_list layout. inflate creates the view tree, and bind finds the error page,
 * expandable list and header by id before storing them in a binding whose root is a
 * RelativeLayout. The header view is turned into its own nested binding, so callers reach its
 * children through header.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActCollectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final ViewBackBarBinding header;

  private ActCollectListBinding(@NonNull RelativeLayout rootView, @NonNull CryErrorPage errorPage,
      @NonNull ExpandableListView expandListView, @NonNull ViewBackBarBinding header) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.expandListView = expandListView;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and the returned view is the layout root. It is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.act_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectListBinding bind(@NonNull View rootView) {
    // Remembers the name of the first required view that is missing.
    String missingId;
    // Lookups run in field order: error page, list, header. The first null breaks out with
    // missingId still naming that view, so a layout lacking error_page reports errorPage even if
    // others are also missing.
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = (CryErrorPage) rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "expandListview";
      ExpandableListView expandListView = (ExpandableListView) rootView.findViewById(R.id.expandListview);
      if (expandListView == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Only reached once the header view exists, so the nested bind never gets null.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      return new ActCollectListBinding((RelativeLayout) rootView, errorPage, expandListView,
          binding_header);
    }
    // Reached only by a break, so missingId is always set when the message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
