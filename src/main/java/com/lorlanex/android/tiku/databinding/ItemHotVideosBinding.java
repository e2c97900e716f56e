/*
 * Inflates or wraps the item_hot_videos layout and exposes its RelativeLayout root plus two
 * ImageViews and two TextViews as final fields. Both inflate overloads lead to bind. bind looks up
 * each child by id in a fixed order and builds the holder only when every lookup succeeds;
 * otherwise it throws, naming the first absent id.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemHotVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomDivider;

  @NonNull
  public final ImageView videoItemPic;

  @NonNull
  public final TextView videoItemDesc;

  @NonNull
  public final TextView videoItemTitle;

  private ItemHotVideosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomDivider,
      @NonNull ImageView videoItemPic, @NonNull TextView videoItemDesc,
      @NonNull TextView videoItemTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.videoItemPic = videoItemPic;
    this.videoItemDesc = videoItemDesc;
    this.videoItemTitle = videoItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind received, typed as RelativeLayout through the cast made in
    // bind.
    return rootView;
  }

  @NonNull
  public static ItemHotVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has nothing to build layout params from, so params on the
    // layout's root element are dropped and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // left to the explicit addView below, so the value handed to bind is always the inflated
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_hot_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotVideosBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return, so the throw below
    // reports whichever id was assigned last. For example, if iv_video_item_pic is absent, the
    // message ends with ivVideoItemPic.
    missingId: {
      missingId = "ivHotVideoBottomDivider";
      ImageView bottomDivider = rootView.findViewById(R.id.iv_hot_video_bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      missingId = "ivVideoItemPic";
      ImageView videoItemPic = rootView.findViewById(R.id.iv_video_item_pic);
      if (videoItemPic == null) {
        break missingId;
      }

      missingId = "tvVideoItemDesc";
      TextView videoItemDesc = rootView.findViewById(R.id.tv_video_item_desc);
      if (videoItemDesc == null) {
        break missingId;
      }

      missingId = "tvVideoItemTitle";
      TextView videoItemTitle = rootView.findViewById(R.id.tv_video_item_title);
      if (videoItemTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a RelativeLayout, and it runs
      // only after all four children were found.
      return new ItemHotVideosBinding((RelativeLayout) rootView, bottomDivider, videoItemPic,
          videoItemDesc, videoItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
