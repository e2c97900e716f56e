/*
 * Gives typed access to the seven child views of one row of the item_address_man_list_layout
 * layout, under a ConstraintLayout root. Inflating creates the row and passes its root to bind,
 * which looks up each child by an item_user_address id. The fields carry shorter names than those
 * ids. A missing child stops binding with a NullPointerException, but the name it reports comes
 * from the id rather than the field.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemAddressManListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CheckBox whose checked state callers read or set directly; bind only finds it and sets no
   * state.
   */
  @NonNull
  public final CheckBox defaultAddChx;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView detailAddView;

  /**
   * Declared as a TextView, so the layout must use a TextView or subclass at
   * item_user_address_divider_view for the assignment to work.
   */
  @NonNull
  public final TextView dividerView;

  @NonNull
  public final TextView editView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  private ItemAddressManListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox defaultAddChx, @NonNull TextView deleteView,
      @NonNull TextView detailAddView, @NonNull TextView dividerView, @NonNull TextView editView,
      @NonNull TextView nameView, @NonNull TextView phoneView) {
    this.rootView = rootView;
    this.defaultAddChx = defaultAddChx;
    this.deleteView = deleteView;
    this.detailAddView = detailAddView;
    this.dividerView = dividerView;
    this.editView = editView;
    this.nameView = nameView;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressManListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressManListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching is done by addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_address_man_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressManListLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the binding name of the view looked up last, reported if it is absent.
    String missingId;
    // Each missingId value is derived from the id, not the field it fills. For example, a missing
    // item_user_address_phone_view yields "itemUserAddressPhoneView" in the message, while the
    // field is phoneView; search by the id when tracing such an error.
    missingId: {
      // Looked up first, so if every child is missing the exception names this one.
      missingId = "itemUserAddressDefaultAddChx";
      CheckBox defaultAddChx = rootView.findViewById(R.id.item_user_address_default_add_chx);
      if (defaultAddChx == null) {
        break missingId;
      }

      missingId = "itemUserAddressDeleteView";
      TextView deleteView = rootView.findViewById(R.id.item_user_address_delete_view);
      if (deleteView == null) {
        break missingId;
      }

      missingId = "itemUserAddressDetailAddView";
      TextView detailAddView = rootView.findViewById(R.id.item_user_address_detail_add_view);
      if (detailAddView == null) {
        break missingId;
      }

      missingId = "itemUserAddressDividerView";
      TextView dividerView = rootView.findViewById(R.id.item_user_address_divider_view);
      if (dividerView == null) {
        break missingId;
      }

      missingId = "itemUserAddressEditView";
      TextView editView = rootView.findViewById(R.id.item_user_address_edit_view);
      if (editView == null) {
        break missingId;
      }

      missingId = "itemUserAddressNameView";
      TextView nameView = rootView.findViewById(R.id.item_user_address_name_view);
      if (nameView == null) {
        break missingId;
      }

      missingId = "itemUserAddressPhoneView";
      TextView phoneView = rootView.findViewById(R.id.item_user_address_phone_view);
      if (phoneView == null) {
        break missingId;
      }

      // Arguments follow the lookup order; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemAddressManListLayoutBinding((ConstraintLayout) rootView, defaultAddChx,
          deleteView, detailAddView, dividerView, editView, nameView, phoneView);
    }
    // Reached only by a break, with missingId holding the id-based name of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
