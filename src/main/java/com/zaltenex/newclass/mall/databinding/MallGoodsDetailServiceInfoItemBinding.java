/*
 * Binds a service-info row: an icon, an arrow icon, and name and introduction texts under a
 * RelativeLayout root. inflate builds the tree detached, adds it to the parent only when asked,
 * and hands it to bind. bind finds the four children in order and fails with a
 * NullPointerException naming the first missing one, so a binding is created only when every child
 * exists.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailServiceInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView nameText;

  private MallGoodsDetailServiceInfoItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView icon, @NonNull ImageView arrowIcon, @NonNull TextView introduceText,
      @NonNull TextView nameText) {
    this.root = root;
    this.icon = icon;
    this.arrowIcon = arrowIcon;
    this.introduceText = introduceText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallGoodsDetailServiceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailServiceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attach is false, so the addView below is
    // the single place the row joins the parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_service_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailServiceInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "icon";
      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The view is reported as iconArrow, after the resource id, while the field is named
      // arrowIcon.
      missingId = "iconArrow";
      ImageView arrowIcon = (ImageView) rootView.findViewById(R.id.icon_arrow);
      if (arrowIcon == null) {
        break missingId;
      }

      missingId = "textServiceIntroduce";
      TextView introduceText = (TextView) rootView.findViewById(R.id.text_service_introduce);
      if (introduceText == null) {
        break missingId;
      }

      missingId = "textServiceName";
      TextView nameText = (TextView) rootView.findViewById(R.id.text_service_name);
      if (nameText == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed, and the cast requires the
      // inflated root to be a RelativeLayout.
      return new MallGoodsDetailServiceInfoItemBinding((RelativeLayout) rootView, icon, arrowIcon,
          introduceText, nameText);
    }
    // Example: a layout lacking text_service_name passes the first three lookups and ends here
    // with a message ending in textServiceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
