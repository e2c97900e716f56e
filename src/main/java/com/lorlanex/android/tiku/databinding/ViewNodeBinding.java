/*
 * Holds typed references to the top line, middle image and bottom line of the view_node resource.
 * The inflate overloads inflate the layout, optionally add it to a parent, and then pass the root
 * to bind. bind resolves the three children by ID before constructing the instance. If any ID is
 * missing, it throws a NullPointerException naming the first field not found.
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

public final class ViewNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View since only its ID is used to find it.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView middleImg;

  @NonNull
  public final View topLine;

  private ViewNodeBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView middleImg, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.middleImg = middleImg;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added below, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNodeBinding bind(@NonNull View rootView) {
    String missingId;
    // Order is bottomLine, middleImg, topLine. A layout missing only top_line passes the first two
    // checks and reports topLine.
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

      View topLine = rootView.findViewById(R.id.top_line);
      if (topLine == null) {
        missingId = "topLine";
        break missingId;
      }

      // Requires the root element to be a RelativeLayout for the cast.
      return new ViewNodeBinding((RelativeLayout) rootView, bottomLine, middleImg, topLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
