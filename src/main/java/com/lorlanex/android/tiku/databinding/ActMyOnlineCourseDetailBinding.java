/*
 * Binds the act_my_online_course_detail layout, rooted at a RelativeLayout, to a class-name text
 * view, a back-bar header binding, a RecyclerView and a divider view. inflate builds the tree and
 * passes it to bind. bind checks the four IDs in order and either returns a binding with every
 * field set or throws, naming the first view it could not find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActMyOnlineCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final ViewBackBarBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View textDivider;

  private ActMyOnlineCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView className, @NonNull ViewBackBarBinding headerBinding,
      @NonNull RecyclerView recyclerView, @NonNull View textDivider) {
    this.rootView = rootView;
    this.className = className;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.textDivider = textDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; the parent is used only for
    // layout params before the explicit addView.
    View root = inflater.inflate(R.layout.act_my_online_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyOnlineCourseDetailBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup records its name in missingId first, so a break reports the failing one. For
    // example, a missing recycler_view yields a message ending in recyclerView.
    missingId: {
      missingId = "className";
      TextView className = rootView.findViewById(R.id.class_name);
      if (className == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(header);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "textDivider";
      // textDivider is typed as a plain View, so any widget under text_divider is accepted; only
      // its absence fails.
      View textDivider = rootView.findViewById(R.id.text_divider);
      if (textDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the bound view is
      // of another type.
      return new ActMyOnlineCourseDetailBinding((RelativeLayout) rootView, className,
          headerBinding, recyclerView, textDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
