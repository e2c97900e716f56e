/*
 * Binds the act_chapter_exercise layout, which has a RelativeLayout root, to its error page,
 * subject filter, header, arrow image, material title container and text, and a ListView. The
 * header differs from the other views: it is found as a raw View and passed to
 * ViewBackBarBinding.bind, so the field holds a nested binding. The inflate overloads create the
 * tree and call bind, which checks the IDs in order and throws a NullPointerException naming the
 * first view that is missing.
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

public final class ActChapterExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final FilterView filterSubject;

  /**
   * Holds a nested binding rather than a view; that binding is made from the view found under
   * R.id.header.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llMaterialTitleContainer;

  @NonNull
  public final ListView tnvTree;

  @NonNull
  public final TextView tvMaterialTitle;

  private ActChapterExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull CryErrorPage errorPage, @NonNull FilterView filterSubject,
      @NonNull ViewBackBarBinding header, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llMaterialTitleContainer, @NonNull ListView tnvTree,
      @NonNull TextView tvMaterialTitle) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.filterSubject = filterSubject;
    this.header = header;
    this.ivArrow = ivArrow;
    this.llMaterialTitleContainer = llMaterialTitleContainer;
    this.tnvTree = tnvTree;
    this.tvMaterialTitle = tvMaterialTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChapterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChapterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root rather than parent.
    View root = inflater.inflate(R.layout.act_chapter_exercise, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChapterExerciseBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // A null lookup breaks to the throw with missingId naming it; if errorPage is missing, nothing
    // after it is looked up and the message ends in "errorPage".
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "filterSubject";
      FilterView filterSubject = rootView.findViewById(R.id.filter_subject);
      if (filterSubject == null) {
        break missingId;
      }

      missingId = "header";
      // Looked up as plain View, with no cast, because it is passed to the nested binding rather
      // than stored directly.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it sees the header view only after
      // its null check has passed.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "llMaterialTitleContainer";
      LinearLayout llMaterialTitleContainer =
          rootView.findViewById(R.id.ll_material_title_container);
      if (llMaterialTitleContainer == null) {
        break missingId;
      }

      missingId = "tnvTree";
      // Assigning to ListView casts the generic result, which throws ClassCastException if the
      // view under tnv_tree has another class.
      ListView tnvTree = rootView.findViewById(R.id.tnv_tree);
      if (tnvTree == null) {
        break missingId;
      }

      missingId = "tvMaterialTitle";
      TextView tvMaterialTitle = rootView.findViewById(R.id.tv_material_title);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      // The constructor receives the nested binding_header, not the raw header View; the root cast
      // throws ClassCastException if the root is not a RelativeLayout.
      return new ActChapterExerciseBinding((RelativeLayout) rootView, errorPage, filterSubject,
          binding_header, ivArrow, llMaterialTitleContainer, tnvTree, tvMaterialTitle);
    }
    // Reached only through a break, so missingId always holds the name of the failed lookup, for
    // example "Missing required view with ID: tnvTree".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
