/*
 * Wraps the frg_home layout, exposing its RelativeLayout root plus a header layout, two title
 * TextViews, a background ImageView, a ListView and a second RelativeLayout found by the root_view
 * id. inflate builds the tree and passes it to bind, which resolves every child by id in field
 * order. bind throws NullPointerException naming the first child that is absent. getRoot returns
 * the top-level view, which is a different object from the public rootView field.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class FrgHomeBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the value getRoot returns; the trailing underscore keeps it
   * apart from the public rootView field, which holds a child looked up by R.id.root_view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView homeTabBgImage;

  @NonNull
  public final ListView lvExcellentCourse;

  @NonNull
  public final RelativeLayout rlytHomeHeader;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvHomeTitleRight;

  private FrgHomeBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView homeTabBgImage,
      @NonNull ListView lvExcellentCourse, @NonNull RelativeLayout rlytHomeHeader,
      @NonNull RelativeLayout rootView, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvHomeTitleRight) {
    this.rootView_ = rootView_;
    this.homeTabBgImage = homeTabBgImage;
    this.lvExcellentCourse = lvExcellentCourse;
    this.rlytHomeHeader = rlytHomeHeader;
    this.rootView = rootView;
    this.tvHomeTitle = tvHomeTitle;
    this.tvHomeTitleRight = tvHomeTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so parent only contributes layout params; when
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.frg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name so a missing view can be reported.
    String missingId;
    // The labeled block lets any failed lookup break straight to the throw below, with missingId
    // holding the name set just before it; if all lookups pass, the return inside the block is
    // reached. Lookups run in field order, so if both tvHomeTitle and tvHomeTitleRight are missing
    // only "tvHomeTitle" is reported.
    missingId: {
      missingId = "homeTabBgImage";
      ImageView homeTabBgImage = (ImageView) rootView.findViewById(R.id.home_tab_bg_image);
      if (homeTabBgImage == null) {
        break missingId;
      }

      missingId = "lvExcellentCourse";
      ListView lvExcellentCourse = (ListView) rootView.findViewById(R.id.lv_excellent_course);
      if (lvExcellentCourse == null) {
        break missingId;
      }

      missingId = "rlytHomeHeader";
      RelativeLayout rlytHomeHeader = (RelativeLayout) rootView.findViewById(R.id.rlyt_home_header);
      if (rlytHomeHeader == null) {
        break missingId;
      }

      missingId = "rootView";
      // The local is called rootViewLayout because the parameter rootView already names the
      // top-level view being searched.
      RelativeLayout rootViewLayout = (RelativeLayout) rootView.findViewById(R.id.root_view);
      if (rootViewLayout == null) {
        break missingId;
      }

      missingId = "tvHomeTitle";
      TextView tvHomeTitle = (TextView) rootView.findViewById(R.id.tv_home_title);
      if (tvHomeTitle == null) {
        break missingId;
      }

      missingId = "tvHomeTitleRight";
      TextView tvHomeTitleRight = (TextView) rootView.findViewById(R.id.tv_home_title_right);
      if (tvHomeTitleRight == null) {
        break missingId;
      }

      // The searched view goes first and becomes getRoot's value, while rootViewLayout fills the
      // public rootView field.
      return new FrgHomeBinding((RelativeLayout) rootView, homeTabBgImage, lvExcellentCourse,
          rlytHomeHeader, rootViewLayout, tvHomeTitle, tvHomeTitleRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
