/*
 * Binds the platform_dialog_bottom_list layout, a LinearLayout root holding a LinearLayout
 * container, a RecyclerView and a cancel text view. inflate builds the tree and passes its root to
 * bind. bind finds the three children by ID in order and throws a NullPointerException naming the
 * first one missing, so an instance always carries all three.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformDialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCancel;

  private PlatformDialogBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the root is added with
   * addView, so a null parent in that case throws instead of returning a binding.
   */
  @NonNull
  public static PlatformDialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with the container and recycler view present but no text_cancel view, the third
   * lookup returns null and the message is "Missing required view with ID: textCancel".
   */
  @NonNull
  public static PlatformDialogBottomListBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.container;
      missingId = "container";
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      missingId = "textCancel";
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      return new PlatformDialogBottomListBinding((LinearLayout) rootView, container, recyclerView,
          textCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
