/*
 * Binds the fragment_chapter_exercise layout to final fields. Its RelativeLayout root holds an
 * error page, a subject filter, an arrow image, a material-title container, a ListView and a title
 * text. The inflate overloads build the tree and pass the root to bind, which looks up the six
 * children by ID in order and constructs the binding only when all are found. If any is absent, a
 * NullPointerException names the first missing one by its ID-derived name.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.FilterView;

public final class FragmentChapterExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final FilterView filterSubject;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout materialTitleContainer;

  /**
   * A ListView found under tnv_tree. The field keeps the ID's name unchanged, unlike the iv_, ll_
   * and tv_ children, whose fields drop the prefix.
   */
  @NonNull
  public final ListView tnvTree;

  @NonNull
  public final TextView materialTitle;

  private FragmentChapterExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull CryErrorPage errorPage, @NonNull FilterView filterSubject,
      @NonNull ImageView arrow, @NonNull LinearLayout materialTitleContainer,
      @NonNull ListView tnvTree, @NonNull TextView materialTitle) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.filterSubject = filterSubject;
    this.arrow = arrow;
    this.materialTitleContainer = materialTitleContainer;
    this.tnvTree = tnvTree;
    this.materialTitle = materialTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller owns placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chapter_exercise, parent, false);
    // parent must be non-null whenever attachToParent is true, since the root is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterExerciseBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.error_page;
      missingName = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.filter_subject;
      missingName = "filterSubject";
      FilterView filterSubject = rootView.findViewById(id);
      if (filterSubject == null) {
        break missingId;
      }

      // Error messages use the ID-based name "ivArrow", while the field is arrow, so searching for
      // the message text leads to this lookup, not the field.
      id = R.id.iv_arrow;
      missingName = "ivArrow";
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ll_material_title_container;
      missingName = "llMaterialTitleContainer";
      LinearLayout materialTitleContainer = rootView.findViewById(id);
      if (materialTitleContainer == null) {
        break missingId;
      }

      id = R.id.tnv_tree;
      missingName = "tnvTree";
      ListView tnvTree = rootView.findViewById(id);
      if (tnvTree == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      missingName = "tvMaterialTitle";
      TextView materialTitle = rootView.findViewById(id);
      if (materialTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown after all six lookups have succeeded.
      return new FragmentChapterExerciseBinding((RelativeLayout) rootView, errorPage, filterSubject,
          arrow, materialTitleContainer, tnvTree, materialTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
