/*
 * Binds the item_brush_record_layout layout, a LinearLayout root with a count text and a time
 * text, to typed fields. inflate builds the tree from the layout and delegates to bind. bind finds
 * both texts and builds the instance, or throws naming the first one that is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemBrushRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBrushRecordCountView;

  @NonNull
  public final TextView itemBrushRecordTimeView;

  private ItemBrushRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBrushRecordCountView, @NonNull TextView itemBrushRecordTimeView) {
    this.rootView = rootView;
    this.itemBrushRecordCountView = itemBrushRecordCountView;
    this.itemBrushRecordTimeView = itemBrushRecordTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrushRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrushRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater size the root with the parent's
    // layout params. Attachment, if asked for, is done by addView in the next step.
    View root = inflater.inflate(R.layout.item_brush_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrushRecordLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "itemBrushRecordCountView";
      // The count text is checked first, so if both texts are absent the exception names
      // itemBrushRecordCountView.
      TextView itemBrushRecordCountView = rootView.findViewById(R.id.item_brush_record_count_view);
      if (itemBrushRecordCountView == null) {
        break missingId;
      }

      missingId = "itemBrushRecordTimeView";
      TextView itemBrushRecordTimeView = rootView.findViewById(R.id.item_brush_record_time_view);
      if (itemBrushRecordTimeView == null) {
        break missingId;
      }

      // Binding a tree whose root is not a LinearLayout throws ClassCastException here, after both
      // lookups pass.
      return new ItemBrushRecordLayoutBinding((LinearLayout) rootView, itemBrushRecordCountView,
          itemBrushRecordTimeView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
