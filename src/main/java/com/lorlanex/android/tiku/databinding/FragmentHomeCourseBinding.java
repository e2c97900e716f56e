/*
 * Gives typed access to the views of the fragment_home_course layout, beneath a LinearLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up four children by ID in a
 * fixed order and throws a NullPointerException naming the first one absent; otherwise it wraps
 * all of them. The instance holds only these references.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class FragmentHomeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView homeTitleText;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final MediumBoldTextView titleText;

  private FragmentHomeCourseBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView homeTitleText,
      @NonNull ConstraintLayout titleBarLayout, @NonNull MediumBoldTextView titleText) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.homeTitleText = homeTitleText;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root rather than the parent. The
    // parent only lends LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_course, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If a child is missing, bind throws before any instance exists, so no instance ever has a null
   * field.
   */
  @NonNull
  public static FragmentHomeCourseBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "fragmentContainer";
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      missingId = "homeTitleText";
      // Resolved through another package's R class rather than this module's. The layout's view
      // must carry exactly that ID.
      TextView homeTitleText = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.homeTitleText);
      if (homeTitleText == null) {
        break missingId;
      }

      missingId = "titleBarLayout";
      ConstraintLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The error names tvTitle, while the field is titleText.
      missingId = "tvTitle";
      MediumBoldTextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, the type of this layout's root; otherwise
      // it throws ClassCastException.
      return new FragmentHomeCourseBinding((LinearLayout) rootView, fragmentContainer,
          homeTitleText, titleBarLayout, titleText);
    }
    // The prefix is joined to the name set just before the failed lookup. For example, a missing
    // title_bar_layout gives "Missing required view with ID: titleBarLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
