/*
 * Binds the see-all-info row, whose only required child is a title text view under a
 * RelativeLayout root. inflate creates the view tree and delegates to bind. bind looks up the
 * title and throws a NullPointerException naming textTitle when it is absent, so a returned
 * binding always holds both views.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemSeeAllInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView title;

  private MallGoodsDetailItemSeeAllInfoBinding(@NonNull RelativeLayout root,
      @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallGoodsDetailItemSeeAllInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemSeeAllInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; only attachToParent decides whether addView runs.
    // The parent still provides layout parameters when the view is not attached.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_see_all_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemSeeAllInfoBinding bind(@NonNull View rootView) {
    TextView title = (TextView) rootView.findViewById(R.id.text_title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textTitle"));
    }
    return new MallGoodsDetailItemSeeAllInfoBinding((RelativeLayout) rootView, title);
  }
}
