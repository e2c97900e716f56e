/*
 * Holds typed references to the views of the user address detail screen, so callers skip repeated
 * id lookups. Callers use inflate, which inflates the layout and passes the new root to bind, or
 * call bind on a view that already holds the layout. bind looks up each required child by id in a
 * fixed order. It builds the object only when every lookup succeeds, and the first missing view
 * aborts with a NullPointerException that names it. Every reference is final and set once, so an
 * instance always reflects the tree it was bound to.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.TextInputLayout;
import com.lorlanex.android.platform.widgets.TextInputOptionItemLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityUserAddressDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView detailLocationEdit;

  @NonNull
  public final TextInputLayout locationLayout;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText locationDetailEdit;

  @NonNull
  public final TextInputOptionItemLayout locationDetailLayout;

  /**
   * locationLayoutOption and locationLayout are separate views: this one comes from
   * user_address_location_layout, the other from user_address_detail_location_layout.
   */
  @NonNull
  public final TextInputOptionItemLayout locationLayoutOption;

  @NonNull
  public final TextView locationSaveView;

  @NonNull
  public final TextInputOptionItemLayout nameLayout;

  @NonNull
  public final TextInputOptionItemLayout phoneLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * arguments are positional and several share a type (nameEdit, phoneEdit and locationDetailEdit
   * are all EditText), so a reordering still compiles but binds fields to the wrong views.
   */
  private OrderActivityUserAddressDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TitleBar titleBar, @NonNull TextView detailLocationEdit,
      @NonNull TextInputLayout locationLayout, @NonNull EditText nameEdit,
      @NonNull EditText phoneEdit, @NonNull EditText locationDetailEdit,
      @NonNull TextInputOptionItemLayout locationDetailLayout,
      @NonNull TextInputOptionItemLayout locationLayoutOption, @NonNull TextView locationSaveView,
      @NonNull TextInputOptionItemLayout nameLayout,
      @NonNull TextInputOptionItemLayout phoneLayout) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.detailLocationEdit = detailLocationEdit;
    this.locationLayout = locationLayout;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.locationDetailEdit = locationDetailEdit;
    this.locationDetailLayout = locationDetailLayout;
    this.locationLayoutOption = locationLayoutOption;
    this.locationSaveView = locationSaveView;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static OrderActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent while attaching stays under this method's control. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_activity_user_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityUserAddressDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; missingId holds its binding name.
    int id;
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below; reaching the
    // return means all eleven children were found.
    missingId: {
      id = R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_address_detail_location_edit;
      // missingId gets a fixed label that differs from the field name, so an error message names
      // userAddressDetailLocationEdit rather than detailLocationEdit.
      missingId = "userAddressDetailLocationEdit";
      TextView detailLocationEdit = rootView.findViewById(id);
      if (detailLocationEdit == null) {
        break missingId;
      }

      id = R.id.user_address_detail_location_layout;
      missingId = "userAddressDetailLocationLayout";
      TextInputLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.user_address_detail_name_edit;
      missingId = "userAddressDetailNameEdit";
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.user_address_detail_phone_edit;
      missingId = "userAddressDetailPhoneEdit";
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.user_address_location_detail_edit;
      missingId = "userAddressLocationDetailEdit";
      EditText locationDetailEdit = rootView.findViewById(id);
      if (locationDetailEdit == null) {
        break missingId;
      }

      id = R.id.user_address_location_detail_layout;
      missingId = "userAddressLocationDetailLayout";
      TextInputOptionItemLayout locationDetailLayout = rootView.findViewById(id);
      if (locationDetailLayout == null) {
        break missingId;
      }

      id = R.id.user_address_location_layout;
      missingId = "userAddressLocationLayout";
      TextInputOptionItemLayout locationLayoutOption = rootView.findViewById(id);
      if (locationLayoutOption == null) {
        break missingId;
      }

      id = R.id.user_address_location_save_view;
      missingId = "userAddressLocationSaveView";
      TextView locationSaveView = rootView.findViewById(id);
      if (locationSaveView == null) {
        break missingId;
      }

      id = R.id.user_address_name_layout;
      missingId = "userAddressNameLayout";
      TextInputOptionItemLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.user_address_phone_layout;
      missingId = "userAddressPhoneLayout";
      TextInputOptionItemLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new OrderActivityUserAddressDetailBinding((RelativeLayout) rootView, titleBar,
          detailLocationEdit, locationLayout, nameEdit, phoneEdit, locationDetailEdit,
          locationDetailLayout, locationLayoutOption, locationSaveView, nameLayout, phoneLayout);
    }
    // For example, if user_address_name_layout is absent the message reads "Missing required view
    // with ID: userAddressNameLayout"; id still holds that view's resource id but is not used in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
