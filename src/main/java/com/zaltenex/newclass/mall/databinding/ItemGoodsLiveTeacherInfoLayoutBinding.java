/*
 * Binds the live teacher info item layout and exposes seven views under a RelativeLayout root: a
 * divider, text views for type, name and description, a circular header image, a loading-status
 * view and an expand text view. Both inflate overloads inflate the layout and pass the root to
 * bind, which resolves the children in a fixed order. The binding is built only when every lookup
 * succeeds; otherwise the exception names the first missing child and later ones go unchecked.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class ItemGoodsLiveTeacherInfoLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root must remain one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bigDivideView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final CircleImageView headerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView expandTextView;

  /**
   * The parameters are positional and four of them are TextViews. The call in bind must pass them
   * in this exact order, since a swap still compiles.
   */
  private ItemGoodsLiveTeacherInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bigDivideView, @NonNull TextView descView,
      @NonNull CircleImageView headerView, @NonNull TextView nameView,
      @NonNull LoadingDataStatusView statusView, @NonNull TextView typeView,
      @NonNull TextView expandTextView) {
    this.rootView = rootView;
    this.bigDivideView = bigDivideView;
    this.descView = descView;
    this.headerView = headerView;
    this.nameView = nameView;
    this.statusView = statusView;
    this.typeView = typeView;
    this.expandTextView = expandTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLiveTeacherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLiveTeacherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_live_teacher_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLiveTeacherInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // If, say, item_live_teacher_desc_view and text_expand are both absent, the search stops at
    // the description view and the message ends in itemLiveTeacherDescView.
    missingId: {
      missingId = "itemLiveTeacherBigDivideView";
      View bigDivideView = rootView.findViewById(R.id.item_live_teacher_big_divide_view);
      if (bigDivideView == null) {
        break missingId;
      }

      missingId = "itemLiveTeacherDescView";
      TextView descView = rootView.findViewById(R.id.item_live_teacher_desc_view);
      if (descView == null) {
        break missingId;
      }

      missingId = "itemLiveTeacherHeaderView";
      CircleImageView headerView = rootView.findViewById(R.id.item_live_teacher_header_view);
      if (headerView == null) {
        break missingId;
      }

      missingId = "itemLiveTeacherNameView";
      TextView nameView = rootView.findViewById(R.id.item_live_teacher_name_view);
      if (nameView == null) {
        break missingId;
      }

      missingId = "itemLiveTeacherStatusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.item_live_teacher_status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "itemLiveTeacherTypeView";
      TextView typeView = rootView.findViewById(R.id.item_live_teacher_type_view);
      if (typeView == null) {
        break missingId;
      }

      // This id lacks the item_live_teacher prefix, so a missing expand view is reported as
      // textExpand rather than expandTextView.
      missingId = "textExpand";
      TextView expandTextView = rootView.findViewById(R.id.text_expand);
      if (expandTextView == null) {
        break missingId;
      }

      return new ItemGoodsLiveTeacherInfoLayoutBinding((RelativeLayout) rootView, bigDivideView,
          descView, headerView, nameView, statusView, typeView, expandTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
