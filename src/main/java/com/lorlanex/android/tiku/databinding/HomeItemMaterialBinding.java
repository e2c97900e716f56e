/*
 * Wraps the views of the home_item_material layout so callers reach them as typed fields instead
 * of repeated id lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * finds each required child by id and turns the material_group child into its own nested
 * MaterialItemGroupBinding. Only when every child is present does it build the object; otherwise
 * it throws a NullPointerException naming the first missing view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class HomeItemMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the material_group view, so that group's children are reached
   * through this field rather than looked up again.
   */
  @NonNull
  public final MaterialItemGroupBinding materialGroup;

  @NonNull
  public final TextView more;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  private HomeItemMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialItemGroupBinding materialGroup, @NonNull TextView more,
      @NonNull MediumBoldTextView sectionTitle) {
    this.rootView = rootView;
    this.materialGroup = materialGroup;
    this.more = more;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root with the parent's layout parameters,
    // while false defers attaching to the addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMaterialBinding bind(@NonNull View rootView) {
    // missingId holds the binding name of the view looked up last, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "materialGroup";
      View materialGroup = rootView.findViewById(R.id.material_group);
      if (materialGroup == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a child missing inside
      // material_group is reported from that call before more or section_title are checked.
      MaterialItemGroupBinding binding_materialGroup = MaterialItemGroupBinding.bind(materialGroup);

      missingId = "more";
      TextView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingId = "sectionTitle";
      MediumBoldTextView sectionTitle = rootView.findViewById(R.id.section_title);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException even when all three children were found.
      return new HomeItemMaterialBinding((ConstraintLayout) rootView, binding_materialGroup, more,
          sectionTitle);
    }
    // Reached only through a break; for example, if section_title alone is absent the message ends
    // in "sectionTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
