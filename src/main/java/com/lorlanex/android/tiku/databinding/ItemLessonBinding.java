/*
 * Wraps item_lesson, a RelativeLayout holding two required TextViews, one for a lesson index and
 * one for a lesson name. Callers get an instance through inflate, which inflates and optionally
 * attaches before delegating to bind, or through bind on an existing view. Because the constructor
 * is private, these static methods are the only ways to create one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lessonIndex;

  @NonNull
  public final TextView lessonName;

  private ItemLessonBinding(@NonNull RelativeLayout rootView, @NonNull TextView lessonIndex,
      @NonNull TextView lessonName) {
    this.rootView = rootView;
    this.lessonIndex = lessonIndex;
    this.lessonName = lessonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says. Attachment happens through addView, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the id of the lookup in progress, so a break reports exactly the
    // child that was not found.
    missingId: {
      missingId = "lessonIndex";
      TextView lessonIndex = rootView.findViewById(R.id.lesson_index);
      if (lessonIndex == null) {
        break missingId;
      }

      missingId = "lessonName";
      TextView lessonName = rootView.findViewById(R.id.lesson_name);
      if (lessonName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must be given the layout root itself, not
      // one of its children or a wrapper around it.
      return new ItemLessonBinding((RelativeLayout) rootView, lessonIndex, lessonName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
