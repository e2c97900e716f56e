/*
 * Binds a two-TextView layout that is inflated directly into a caller-supplied parent. inflate
 * adds the layout's views under that parent and binds from the parent. getRoot therefore returns
 * the parent rather than a view of the layout itself.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * A view binding for {@link com.lorlanex.android.platform.R.layout#platform_widget_price_view}
 */
public final class PlatformWidgetPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Resolved from R.id.price_number. priceUnit comes from R.id.price_unit.
   */
  @NonNull
  public final TextView priceNumber;

  @NonNull
  public final TextView priceUnit;

  private PlatformWidgetPriceViewBinding(@NonNull View rootView, @NonNull TextView priceNumber,
      @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.priceNumber = priceNumber;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWidgetPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without this check, inflate with a null parent would attach nothing and bind would receive
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent and the return value is unused. If parent already holds
    // views with these IDs, findViewById may return those instead of the new ones.
    inflater.inflate(R.layout.platform_widget_price_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlatformWidgetPriceViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each lookup. For example, if price_number exists but price_unit does
    // not, the message ends in "priceUnit".
    missingId: {
      id = R.id.price_number;
      missingId = "priceNumber";
      TextView priceNumber = rootView.findViewById(id);
      if (priceNumber == null) {
        break missingId;
      }

      id = R.id.price_unit;
      missingId = "priceUnit";
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View holding both IDs is accepted.
      return new PlatformWidgetPriceViewBinding(rootView, priceNumber, priceUnit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
