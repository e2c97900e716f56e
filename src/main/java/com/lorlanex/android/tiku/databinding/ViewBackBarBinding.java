/*
 * Inflates the view_back_bar layout, whose root must be a RelativeLayout, and binds its right-hand
 * button, divider and two title TextViews. The one-argument inflate creates a detached view, and
 * the three-argument form can add it to a parent. Both end in bind, which checks the four IDs in
 * declaration order and throws on the first one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewBackBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvArrowTitle;

  @NonNull
  public final TextView tvMiddleTitle;

  /**
   * Private; callers get instances only through bind, after every view has been found.
   */
  private ViewBackBarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTitleRight,
      @NonNull View titleDivider, @NonNull TextView tvArrowTitle, @NonNull TextView tvMiddleTitle) {
    this.rootView = rootView;
    this.btnTitleRight = btnTitleRight;
    this.titleDivider = titleDivider;
    this.tvArrowTitle = tvArrowTitle;
    this.tvMiddleTitle = tvMiddleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view; the caller must add getRoot() to a container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's LayoutParams
    // from parent without adding it yet.
    View root = inflater.inflate(R.layout.view_back_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackBarBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnTitleRight";
      Button btnTitleRight = rootView.findViewById(R.id.btn_title_right);
      if (btnTitleRight == null) {
        break missingId;
      }

      missingId = "titleDivider";
      View titleDivider = rootView.findViewById(R.id.title_divider);
      if (titleDivider == null) {
        break missingId;
      }

      missingId = "tvArrowTitle";
      TextView tvArrowTitle = rootView.findViewById(R.id.tv_arrow_title);
      if (tvArrowTitle == null) {
        break missingId;
      }

      missingId = "tvMiddleTitle";
      TextView tvMiddleTitle = rootView.findViewById(R.id.tv_middle_title);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; calling bind on any other type fails
      // with ClassCastException.
      return new ViewBackBarBinding((RelativeLayout) rootView, btnTitleRight, titleDivider,
          tvArrowTitle, tvMiddleTitle);
    }
    // For example, if only tv_middle_title is absent, the first three lookups succeed and the
    // message ends with "tvMiddleTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
