/*
 * Binds the item_brush_rank_common_layout layout, a LinearLayout root holding seven typed
 * children: three images, three texts and a RelativeLayout. inflate creates the tree from the
 * layout and passes it to bind. bind looks up the seven children one by one in field order and
 * constructs the instance only after every lookup returns non-null. Any missing child stops the
 * lookups and throws, so a partly bound object is never returned.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemBrushRankCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so callers set an image on it rather than text. bind throws
   * ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final ImageView brushRankUserLevelText;

  @NonNull
  public final ImageView commonItemBrushRankImgView;

  @NonNull
  public final TextView commonItemBrushRankNameView;

  @NonNull
  public final TextView commonItemBrushRankNumberView;

  @NonNull
  public final TextView commonItemBrushRankPositionView;

  @NonNull
  public final ImageView indexImage;

  /**
   * A RelativeLayout container, separate from indexImage. Both are required, so a layout lacking
   * either one fails binding.
   */
  @NonNull
  public final RelativeLayout indexView;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * fields are declared.
   */
  private ItemBrushRankCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brushRankUserLevelText, @NonNull ImageView commonItemBrushRankImgView,
      @NonNull TextView commonItemBrushRankNameView,
      @NonNull TextView commonItemBrushRankNumberView,
      @NonNull TextView commonItemBrushRankPositionView, @NonNull ImageView indexImage,
      @NonNull RelativeLayout indexView) {
    this.rootView = rootView;
    this.brushRankUserLevelText = brushRankUserLevelText;
    this.commonItemBrushRankImgView = commonItemBrushRankImgView;
    this.commonItemBrushRankNameView = commonItemBrushRankNameView;
    this.commonItemBrushRankNumberView = commonItemBrushRankNumberView;
    this.commonItemBrushRankPositionView = commonItemBrushRankPositionView;
    this.indexImage = indexImage;
    this.indexView = indexView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrushRankCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrushRankCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brush_rank_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrushRankCommonLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId is set before each lookup. Say the first four views are found and
      // commonItemBrushRankPositionView is not: the break then leaves that fifth name in
      // missingId.
      missingId = "brushRankUserLevelText";
      ImageView brushRankUserLevelText = rootView.findViewById(R.id.brush_rank_user_level_text);
      if (brushRankUserLevelText == null) {
        break missingId;
      }

      missingId = "commonItemBrushRankImgView";
      ImageView commonItemBrushRankImgView =
          rootView.findViewById(R.id.common_item_brush_rank_img_view);
      if (commonItemBrushRankImgView == null) {
        break missingId;
      }

      missingId = "commonItemBrushRankNameView";
      TextView commonItemBrushRankNameView =
          rootView.findViewById(R.id.common_item_brush_rank_name_view);
      if (commonItemBrushRankNameView == null) {
        break missingId;
      }

      missingId = "commonItemBrushRankNumberView";
      TextView commonItemBrushRankNumberView =
          rootView.findViewById(R.id.common_item_brush_rank_number_view);
      if (commonItemBrushRankNumberView == null) {
        break missingId;
      }

      missingId = "commonItemBrushRankPositionView";
      TextView commonItemBrushRankPositionView =
          rootView.findViewById(R.id.common_item_brush_rank_position_view);
      if (commonItemBrushRankPositionView == null) {
        break missingId;
      }

      missingId = "indexImage";
      ImageView indexImage = rootView.findViewById(R.id.index_image);
      if (indexImage == null) {
        break missingId;
      }

      missingId = "indexView";
      RelativeLayout indexView = rootView.findViewById(R.id.index_view);
      if (indexView == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a wrong root class yields
      // ClassCastException rather than a missing-view message.
      return new ItemBrushRankCommonLayoutBinding((LinearLayout) rootView, brushRankUserLevelText,
          commonItemBrushRankImgView, commonItemBrushRankNameView, commonItemBrushRankNumberView,
          commonItemBrushRankPositionView, indexImage, indexView);
    }
    // The message is the fixed prefix followed by the field name, not the layout id, for example
    // ending in indexView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
