/*
 * Binds the home_mall_item_live_group layout: a section-title image, a RecyclerView, a
 * CustomRefreshHorizontal and a "more" TextView under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind, which resolves the four children in a fixed order and passes them to
 * the private constructor. The result is an instance whose fields are all non-null, or a
 * NullPointerException naming the first absent view.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomRefreshHorizontal;

public final class HomeMallItemLiveGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveSectionTitle;

  /**
   * The field name is recycleView and its id is R.id.recycle_view. A failed lookup reports
   * "recycleView".
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomRefreshHorizontal smartRefreshHorizontal;

  @NonNull
  public final TextView tvLiveMore;

  private HomeMallItemLiveGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveSectionTitle, @NonNull RecyclerView recycleView,
      @NonNull CustomRefreshHorizontal smartRefreshHorizontal, @NonNull TextView tvLiveMore) {
    this.rootView = rootView;
    this.ivLiveSectionTitle = ivLiveSectionTitle;
    this.recycleView = recycleView;
    this.smartRefreshHorizontal = smartRefreshHorizontal;
    this.tvLiveMore = tvLiveMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMallItemLiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by the inflater. It is added only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static HomeMallItemLiveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_mall_item_live_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemLiveGroupBinding bind(@NonNull View rootView) {
    // Each lookup first sets missingId to the field name and breaks on null, which jumps to the
    // throw after the block. For example, a tree holding only the title image and RecyclerView
    // stops at the third lookup and reports "smartRefreshHorizontal".
    String missingId;
    missingId: {
      missingId = "ivLiveSectionTitle";
      ImageView ivLiveSectionTitle = (ImageView) rootView.findViewById(R.id.iv_live_section_title);
      if (ivLiveSectionTitle == null) {
        break missingId;
      }

      missingId = "recycleView";
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "smartRefreshHorizontal";
      // The result is cast to CustomRefreshHorizontal, so a different view type under that id
      // throws ClassCastException instead of reaching the null check.
      CustomRefreshHorizontal smartRefreshHorizontal =
          (CustomRefreshHorizontal) rootView.findViewById(R.id.smart_refresh_horizontal);
      if (smartRefreshHorizontal == null) {
        break missingId;
      }

      missingId = "tvLiveMore";
      TextView tvLiveMore = (TextView) rootView.findViewById(R.id.tv_live_more);
      if (tvLiveMore == null) {
        break missingId;
      }

      // This return is reached only when all four lookups succeed, and the root must be a
      // ConstraintLayout for the cast to hold.
      return new HomeMallItemLiveGroupBinding((ConstraintLayout) rootView, ivLiveSectionTitle,
          recycleView, smartRefreshHorizontal, tvLiveMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
