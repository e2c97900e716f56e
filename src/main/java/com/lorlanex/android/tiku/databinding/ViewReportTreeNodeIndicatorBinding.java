/*
 * Gives typed access to the three child views of the tree-node indicator layout: two plain View
 * lines and one ImageView, held in final fields on a RelativeLayout root. inflate builds the tree
 * unattached and passes it to bind. bind searches for each child by ID in the order bottom line,
 * middle image, top line, and throws with the name of the first one absent.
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

public final class ViewReportTreeNodeIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView middleImg;

  @NonNull
  public final View topLine;

  private ViewReportTreeNodeIndicatorBinding(@NonNull RelativeLayout root,
      @NonNull View bottomLine, @NonNull ImageView middleImg, @NonNull View topLine) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.middleImg = middleImg;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewReportTreeNodeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportTreeNodeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params. The root is attached
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_report_tree_node_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportTreeNodeIndicatorBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A break skips the return and falls through to the throw, so the message names the lookup
    // that failed, for example topLine when both other views exist.
    missingId: {
      missingId = "bottomLine";
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      missingId = "middleImg";
      ImageView middleImg = rootView.findViewById(R.id.middle_img);
      if (middleImg == null) {
        break missingId;
      }

      missingId = "topLine";
      View topLine = rootView.findViewById(R.id.top_line);
      if (topLine == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException for any other root type.
      return new ViewReportTreeNodeIndicatorBinding((RelativeLayout) rootView, bottomLine,
          middleImg, topLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
