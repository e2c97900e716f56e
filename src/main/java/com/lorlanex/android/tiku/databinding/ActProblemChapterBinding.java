/*
 * Binds the act_problem_chapter layout, whose root is a RelativeLayout, into non-null public
 * fields: a divider, an error page, a nested back-bar binding, an arrow image, a title container,
 * a list view and a count text view. Both inflate methods end in bind, which finds each child by
 * ID, wraps the header in its own binding and only then builds the object. A missing child ends in
 * a NullPointerException naming it.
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

public final class ActProblemChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final CryErrorPage errorPage;

  /**
   * Holds a ViewBackBarBinding built from the view found under R.id.header, so that view's
   * children are reached through it.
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
  public final TextView totalErrorCount;

  private ActProblemChapterBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
      @NonNull CryErrorPage errorPage, @NonNull ViewBackBarBinding header,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llMaterialTitleContainer,
      @NonNull ListView tnvTree, @NonNull TextView totalErrorCount) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.errorPage = errorPage;
    this.header = header;
    this.ivArrow = ivArrow;
    this.llMaterialTitleContainer = llMaterialTitleContainer;
    this.tnvTree = tnvTree;
    this.totalErrorCount = totalErrorCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProblemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProblemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind searches the layout's root. Attaching is a separate
    // addView that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_problem_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If only iv_arrow is absent, divider1, errorPage and header are found first, then the break
   * leaves missingId as ivArrow for the message.
   */
  @NonNull
  public static ActProblemChapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.divider1;
      missingId = "divider1";
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.error_page;
      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.header;
      missingId = "header";
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ViewBackBarBinding.bind never receives null
      // from here.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      id = R.id.iv_arrow;
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_material_title_container;
      missingId = "llMaterialTitleContainer";
      LinearLayout llMaterialTitleContainer = rootView.findViewById(id);
      if (llMaterialTitleContainer == null) {
        break missingId;
      }

      id = R.id.tnv_tree;
      missingId = "tnvTree";
      ListView tnvTree = rootView.findViewById(id);
      if (tnvTree == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is read from the R class of
      // com.android.tiku.junduiwenzhi instead of the imported R, so renaming or moving it must be
      // done against that class.
      id = com.android.tiku.junduiwenzhi.R.id.total_error_count;
      missingId = "totalErrorCount";
      TextView totalErrorCount = rootView.findViewById(id);
      if (totalErrorCount == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if bind was given another view
      // type.
      return new ActProblemChapterBinding((RelativeLayout) rootView, divider1, errorPage,
          binding_header, ivArrow, llMaterialTitleContainer, tnvTree, totalErrorCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
