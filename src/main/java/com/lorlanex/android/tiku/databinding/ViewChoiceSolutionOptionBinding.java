/*
 * Inflates the solution-view choice option layout into the caller's parent and finds its two
 * children there: an ImageTextView for the content and a CheckedTextView for the icon. The parent
 * is the root that getRoot returns.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.ImageTextView;

public final class ViewChoiceSolutionOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageTextView optionContent;

  @NonNull
  public final CheckedTextView optionIcon;

  private ViewChoiceSolutionOptionBinding(@NonNull View rootView,
      @NonNull ImageTextView optionContent, @NonNull CheckedTextView optionIcon) {
    this.rootView = rootView;
    this.optionContent = optionContent;
    this.optionIcon = optionIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoiceSolutionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated content to parent and returns parent, so bind below searches
    // parent for the children.
    inflater.inflate(R.layout.view_choice_solution_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChoiceSolutionOptionBinding bind(@NonNull View rootView) {
    // Looks up each child view; the name of the first missing one goes into the exception.
    String missingId;
    missingId: {
      missingId = "itvOptionContent";
      ImageTextView optionContent = rootView.findViewById(R.id.itv_option_content);
      if (optionContent == null) {
        break missingId;
      }

      missingId = "ivOptionIcon";
      // The ID begins with iv_, but the view is assigned to a CheckedTextView. The layout must
      // declare a compatible type under this ID, or the assignment throws ClassCastException.
      CheckedTextView optionIcon = rootView.findViewById(R.id.iv_option_icon);
      if (optionIcon == null) {
        break missingId;
      }

      return new ViewChoiceSolutionOptionBinding(rootView, optionContent, optionIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
