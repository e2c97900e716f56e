/*
 * Gives code typed access to the views of the act_select_subject layout: a subject list, a
 * divider, an error page and a back-bar header. Both inflate overloads end in bind. bind looks up
 * each required child under the root and either returns a filled binding or throws, naming the
 * first view it could not find. The header child is wrapped by ViewBackBarBinding, so its inner
 * views are reached through headerBinding.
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

public final class ActSelectSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ViewBackBarBinding headerBinding;

  @NonNull
  public final ListView subjectList;

  private ActSelectSubjectBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull CryErrorPage errorPage, @NonNull ViewBackBarBinding headerBinding,
      @NonNull ListView subjectList) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorPage = errorPage;
    this.headerBinding = headerBinding;
    this.subjectList = subjectList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so parent only supplies layout
    // params. The attach is done by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_select_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectSubjectBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks to the throw while missingId still holds that view's name, and the
    // return is reached only when all four lookups succeed. Because of the lookup order, a layout
    // missing both the list and the divider reports lvSubjectList.
    missingId: {
      missingId = "lvSubjectList";
      ListView subjectList = rootView.findViewById(R.id.lv_subject_list);
      if (subjectList == null) {
        break missingId;
      }

      missingId = "selectSubjectDivider";
      View divider = rootView.findViewById(R.id.select_subject_divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "selectSubjectErrorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.select_subject_error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "selectSubjectHeader";
      View selectSubjectHeader = rootView.findViewById(R.id.select_subject_header);
      if (selectSubjectHeader == null) {
        break missingId;
      }
      ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(selectSubjectHeader);

      // The cast requires the bound root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActSelectSubjectBinding((RelativeLayout) rootView, divider, errorPage,
          headerBinding, subjectList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
