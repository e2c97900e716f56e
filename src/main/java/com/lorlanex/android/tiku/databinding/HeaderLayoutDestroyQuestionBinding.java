/*
 * Holds the root and three looked-up children of R.layout.header_layout_destroy_question, built
 * either through inflate or by passing a root straight to bind. bind looks up each id in order and
 * throws a NullPointerException naming the first field whose view is absent. Otherwise it casts
 * the root to RelativeLayout and builds the instance.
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

public final class HeaderLayoutDestroyQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout destroyQuestionView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView resolveTotalCount;

  private HeaderLayoutDestroyQuestionBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout destroyQuestionView, @NonNull ImageView ivArrow,
      @NonNull TextView resolveTotalCount) {
    this.root = root;
    this.destroyQuestionView = destroyQuestionView;
    this.ivArrow = ivArrow;
    this.resolveTotalCount = resolveTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderLayoutDestroyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutDestroyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, which bind
    // needs; the parent still supplies layout parameters, and attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_layout_destroy_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutDestroyQuestionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Two of the three ids come from com.android.tiku.junduiwenzhi.R rather than this package's
      // R, while iv_arrow uses the local R; each must still resolve to a view inside the layout
      // inflated from the local R.layout.
      id = com.android.tiku.junduiwenzhi.R.id.destroy_question_view;
      RelativeLayout destroyQuestionView = rootView.findViewById(id);
      if (destroyQuestionView == null) {
        missingId = "destroyQuestionView";
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        missingId = "ivArrow";
        break missingId;
      }

      id = com.android.tiku.junduiwenzhi.R.id.resolve_total_count;
      TextView resolveTotalCount = rootView.findViewById(id);
      if (resolveTotalCount == null) {
        missingId = "resolveTotalCount";
        break missingId;
      }

      // Throws a ClassCastException if the layout's root element is not a RelativeLayout, even
      // after all three lookups have passed.
      return new HeaderLayoutDestroyQuestionBinding((RelativeLayout) rootView, destroyQuestionView,
          ivArrow, resolveTotalCount);
    }
    // Reached only through a break; for example, a missing resolve_total_count gives "Missing
    // required view with ID: resolveTotalCount", naming the field rather than the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
