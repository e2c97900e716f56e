/*
 * Gives typed access to the platform_dialog_common_list layout: a LinearLayout root holding a
 * message TextView, a MediumBoldTextView title, a RecyclerView and a second LinearLayout found by
 * the root_view id. Callers either inflate the layout, which always ends in bind, or pass an
 * already inflated tree to bind. bind looks up each child by id in a fixed order and throws on the
 * first one absent, so a returned instance holds only non-null, final references.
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
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class PlatformDialogCommonListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final MediumBoldTextView dialogTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by the root_view id; if the inflated root itself carries that id, findViewById returns
   * the root, and this is then the same object as getRoot().
   */
  @NonNull
  public final LinearLayout rootView2;

  private PlatformDialogCommonListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessage, @NonNull MediumBoldTextView dialogTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView2) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.recyclerView = recyclerView;
    this.rootView2 = rootView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDialogCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters for the root, but attaching is left to
    // the next step; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.platform_dialog_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogCommonListBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.dialog_message;
      missingId = "dialogMessage";
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      missingId = "dialogTitle";
      MediumBoldTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      LinearLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      return new PlatformDialogCommonListBinding((LinearLayout) rootView, dialogMessage,
          dialogTitle, recyclerView, rootView2);
    }
    // Reached only when a lookup broke out of the block; a missing recycler_view, for example,
    // gives "Missing required view with ID: recyclerView", the field name rather than the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
