/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent. There is no
 * standalone inflate and no root cast. The single inflate adds the layout's views under the
 * parent, then binds from the parent itself, so getRoot returns that parent. bind needs four IDs
 * and throws on the first one not found.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * A view binding for {@link com.lorlanex.android.platform.R.layout#platform_widget_hq_text_input_layout}
 */
public final class PlatformWidgetHqTextInputLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate this is the parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox eyeCheckBox;

  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final ImageView cleanIcon;

  @NonNull
  public final TextView labelText;

  private PlatformWidgetHqTextInputLayoutBinding(@NonNull View rootView,
      @NonNull CheckBox eyeCheckBox, @NonNull FrameLayout editContainer,
      @NonNull ImageView cleanIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.eyeCheckBox = eyeCheckBox;
    this.editContainer = editContainer;
    this.cleanIcon = cleanIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings in this package, this inflate has no null-parent or no-attach form,
   * because the views only exist once they are inside a parent.
   */
  @NonNull
  public static PlatformWidgetHqTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a null parent, the two-argument inflate would attach nothing and bind would then be
    // called on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to a non-null parent, and the returned view is discarded.
    // Because bind then searches from parent, views that parent already holds under the same IDs
    // may be found instead of the new ones.
    inflater.inflate(R.layout.platform_widget_hq_text_input_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PlatformWidgetHqTextInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order cb_eye, et_container, iv_clean, tv_label. For example, if only
    // iv_clean is absent, the message ends in "ivClean".
    missingId: {
      id = R.id.cb_eye;
      missingId = "cbEye";
      CheckBox eyeCheckBox = rootView.findViewById(id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.id.et_container;
      missingId = "etContainer";
      FrameLayout editContainer = rootView.findViewById(id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      missingId = "ivClean";
      ImageView cleanIcon = rootView.findViewById(id);
      if (cleanIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      missingId = "tvLabel";
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // No cast is applied, so any View containing the four IDs is accepted as the root.
      return new PlatformWidgetHqTextInputLayoutBinding(rootView, eyeCheckBox, editContainer,
          cleanIcon, labelText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
