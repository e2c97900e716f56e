/*
 * Gives typed access to the four child views of the mall_dialog_goods_related_bottom layout, whose
 * root is a LinearLayout. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds container, recycler_view, text_cancel and text_title by ID and builds the binding only
 * when none is missing.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallDialogGoodsRelatedBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textCancel;
  @NonNull
  public final TextView textTitle;

  private MallDialogGoodsRelatedBottomBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView textCancel, @NonNull TextView textTitle) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textCancel = textCancel;
    this.textTitle = textTitle;
  }

  @NonNull
  public static MallDialogGoodsRelatedBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogGoodsRelatedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind casts to
    // LinearLayout; attaching is done below when asked.
    View root = inflater.inflate(R.layout.mall_dialog_goods_related_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MallDialogGoodsRelatedBottomBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      // Lookups stop at the first null, so with container and recycler_view present but
      // text_cancel absent, the exception names textCancel and text_title is never searched.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.text_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        missingId = "textCancel";
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = "textTitle";
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new MallDialogGoodsRelatedBottomBinding((LinearLayout) rootView, container,
          recyclerView, cancelText, titleText);
    }
    // Gives, for example, "Missing required view with ID: textTitle" when only text_title is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
