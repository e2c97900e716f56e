/*
 * Binds a document list row to typed final fields. Its FrameLayout root has eight required
 * descendants: a SwipeLayout from the daimajia swipe library, a CheckBox, an ImageView, a plain
 * View and four TextViews. The inflate overloads build the tree unattached and pass it to bind,
 * which finds each view by ID in a fixed order and throws NullPointerException naming the first
 * absent one. Only after all eight lookups succeed does the private constructor run, so no field
 * is ever null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.lorlanex.android.tiku.R;

public final class MaterialItemDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView delete;

  /**
   * Typed as View, so any widget with the divider ID satisfies the lookup; no narrower cast is
   * applied.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView downloadSee;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView size;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView title;

  private MaterialItemDocumentBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView delete, @NonNull View divider, @NonNull TextView downloadSee,
      @NonNull ImageView icon, @NonNull TextView size, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.delete = delete;
    this.divider = divider;
    this.downloadSee = downloadSee;
    this.icon = icon;
    this.size = size;
    this.swipeLayout = swipeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root is what bind receives; when attachToParent is true,
    // parent must be non-null and gets the row through addView.
    View root = inflater.inflate(R.layout.material_item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialItemDocumentBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; missingId names it.
    int id;
    String missingId;
    missingId: {
      // The first failed lookup names the error: without checkBox the message is "Missing required
      // view with ID: checkBox" regardless of later views.
      id = R.id.checkBox;
      missingId = "checkBox";
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.delete;
      missingId = "delete";
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      missingId = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_see;
      missingId = "downloadSee";
      TextView downloadSee = rootView.findViewById(id);
      if (downloadSee == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.size;
      missingId = "size";
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      missingId = "swipeLayout";
      // The lookup searches the whole subtree under rootView, so the SwipeLayout and the views
      // before it need not be direct children of the root.
      SwipeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new MaterialItemDocumentBinding((FrameLayout) rootView, checkBox, delete, divider,
          downloadSee, icon, size, swipeLayout, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
