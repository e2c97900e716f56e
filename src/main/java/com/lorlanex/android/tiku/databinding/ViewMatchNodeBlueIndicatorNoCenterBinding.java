/*
 * Holds typed references to the views of the view_match_node_blue_indicator_no_center resource.
 * These are a top line, a middle image, a bottom line and an extra spacer view. The inflate
 * overloads inflate the layout, optionally add it to a parent, and then call bind. bind resolves
 * the four children by ID in alphabetical field order. It throws a NullPointerException naming the
 * first one that is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewMatchNodeBlueIndicatorNoCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView middleImg;

  /**
   * Only resolved as a plain View; no widget type is required of the spacer.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final View topLine;

  private ViewMatchNodeBlueIndicatorNoCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView middleImg, @NonNull View spaceView,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.middleImg = middleImg;
    this.spaceView = spaceView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchNodeBlueIndicatorNoCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchNodeBlueIndicatorNoCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so a null parent combined with attachToParent
    // true throws there rather than during inflation.
    View root = inflater.inflate(R.layout.view_match_node_blue_indicator_no_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchNodeBlueIndicatorNoCenterBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run bottomLine, middleImg, spaceView, topLine. A layout lacking only space_view
    // fails on the third check with the message naming spaceView.
    missingId: {
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        missingId = "bottomLine";
        break missingId;
      }

      ImageView middleImg = rootView.findViewById(R.id.middle_img);
      if (middleImg == null) {
        missingId = "middleImg";
        break missingId;
      }

      View spaceView = rootView.findViewById(R.id.space_view);
      if (spaceView == null) {
        missingId = "spaceView";
        break missingId;
      }

      View topLine = rootView.findViewById(R.id.top_line);
      if (topLine == null) {
        missingId = "topLine";
        break missingId;
      }

      // The given root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewMatchNodeBlueIndicatorNoCenterBinding((RelativeLayout) rootView, bottomLine,
          middleImg, spaceView, topLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
