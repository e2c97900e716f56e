/*
 * Wraps item_lesson_list, a RelativeLayout row holding a play icon, a nested RelativeLayout
 * container and a lesson-name TextView. inflate turns the layout into views and passes the root to
 * bind. bind looks up the three children in a fixed order and throws a NullPointerException naming
 * the first one absent. Otherwise it returns the holder, whose getRoot gives back the outer
 * RelativeLayout.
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

public final class ItemLessonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playIcon;

  /**
   * This is the view found by the rl_container id, a separate field from the root returned by
   * getRoot. A ViewGroup's findViewById also checks its own id, so the two would be the same
   * object only if the root carried that id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView lessonName;

  private ItemLessonListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playIcon,
      @NonNull RelativeLayout container, @NonNull TextView lessonName) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.container = container;
    this.lessonName = lessonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_list, parent, false);
    // Adding the view here rather than through the inflater keeps the inflater's return value the
    // inflated root, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonListBinding bind(@NonNull View rootView) {
    String missingId;
    // For example, if iv_play_icon is found but rl_container is not, the break leaves missingId as
    // rlContainer and the exception reads "Missing required view with ID: rlContainer".
    missingId: {
      missingId = "ivPlayIcon";
      ImageView playIcon = rootView.findViewById(R.id.iv_play_icon);
      if (playIcon == null) {
        break missingId;
      }

      missingId = "rlContainer";
      RelativeLayout container = rootView.findViewById(R.id.rl_container);
      if (container == null) {
        break missingId;
      }

      missingId = "tvLessonName";
      TextView lessonName = rootView.findViewById(R.id.tv_lesson_name);
      if (lessonName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new ItemLessonListBinding((RelativeLayout) rootView, playIcon, container, lessonName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
