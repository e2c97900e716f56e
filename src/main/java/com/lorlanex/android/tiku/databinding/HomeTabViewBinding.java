/*
 * Binds the badger, image and text views of the home_tab_view layout. Unlike the other inflate
 * methods here, this layout is inflated directly into a caller-supplied parent, and that parent
 * becomes the binding's root. bind then searches the whole parent for the three ids and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class HomeTabViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed to inflate, not a
   * layout-defined container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View badger;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private HomeTabViewBinding(@NonNull View rootView, @NonNull View badger, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.badger = badger;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces the NonNull contract before inflating, so a null parent fails
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent at once, so there is no
    // separate attach step.
    inflater.inflate(R.layout.home_tab_view, parent);
    // Binding starts from parent, so the lookups cover every view inside it, including any views
    // the parent already held.
    return bind(parent);
  }

  @NonNull
  public static HomeTabViewBinding bind(@NonNull View rootView) {
    // missingId holds the binding name of the view looked up last, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "badger";
      View badger = rootView.findViewById(R.id.badger);
      if (badger == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new HomeTabViewBinding(rootView, badger, image, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
