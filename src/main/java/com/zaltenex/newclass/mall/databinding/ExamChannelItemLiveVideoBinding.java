/*
 * Binds the exam_channel_item_live_video layout, a ConstraintLayout root with eleven required
 * children. They include a ListVideoItemView from the player controller library, course, teacher,
 * state and live-count texts, and the live GIF views. inflate builds the tree and passes it to
 * bind, which looks each child up in a fixed order. It constructs the binding only when none is
 * null. A missing child aborts the lookups at once and surfaces as a NullPointerException naming
 * it.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.playercontroller.ListVideoItemView;

public final class ExamChannelItemLiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView course_name;

  @NonNull
  public final ImageView default_image;

  @NonNull
  public final ImageView image_live_gif;

  /**
   * The only field whose type comes from the imported playercontroller package; bind fetches it
   * like the standard widgets.
   */
  @NonNull
  public final ListVideoItemView item_video_view;

  @NonNull
  public final View line;

  @NonNull
  public final TextView text_alias;

  @NonNull
  public final TextView text_on_live_number;

  @NonNull
  public final TextView text_state;

  @NonNull
  public final TextView text_teacher_name;

  @NonNull
  public final LinearLayout view_live_gif;

  private ExamChannelItemLiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView course_name,
      @NonNull ImageView default_image, @NonNull ImageView image_live_gif,
      @NonNull ListVideoItemView item_video_view, @NonNull View line, @NonNull TextView text_alias,
      @NonNull TextView text_on_live_number, @NonNull TextView text_state,
      @NonNull TextView text_teacher_name, @NonNull LinearLayout view_live_gif) {
    this.rootView = rootView;
    this.content = content;
    this.course_name = course_name;
    this.default_image = default_image;
    this.image_live_gif = image_live_gif;
    this.item_video_view = item_video_view;
    this.line = line;
    this.text_alias = text_alias;
    this.text_on_live_number = text_on_live_number;
    this.text_state = text_state;
    this.text_teacher_name = text_teacher_name;
    this.view_live_gif = view_live_gif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root belongs to no container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent, if given, only supplies layout parameters. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.exam_channel_item_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelItemLiveVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its name.
    int id;
    String missingId;
    missingId: {
      // Order matters only for the message: lookups run top to bottom and the first null one ends
      // them, so later missing views go unreported.
      id = R.id.content;
      missingId = "content";
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.course_name;
      missingId = "courseName";
      TextView course_name = rootView.findViewById(id);
      if (course_name == null) {
        break missingId;
      }

      id = R.id.default_image;
      missingId = "defaultImage";
      ImageView default_image = rootView.findViewById(id);
      if (default_image == null) {
        break missingId;
      }

      id = R.id.image_live_gif;
      missingId = "imageLiveGif";
      ImageView image_live_gif = rootView.findViewById(id);
      if (image_live_gif == null) {
        break missingId;
      }

      id = R.id.item_video_view;
      missingId = "itemVideoView";
      // If the view with ID item_video_view is not a ListVideoItemView, the implied cast of the
      // generic findViewById throws ClassCastException before the null check.
      ListVideoItemView item_video_view = rootView.findViewById(id);
      if (item_video_view == null) {
        break missingId;
      }

      id = R.id.line;
      missingId = "line";
      // Declared as View, so a widget of any type with ID line satisfies this lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_alias;
      missingId = "textAlias";
      TextView text_alias = rootView.findViewById(id);
      if (text_alias == null) {
        break missingId;
      }

      id = R.id.text_on_live_number;
      missingId = "textOnLiveNumber";
      TextView text_on_live_number = rootView.findViewById(id);
      if (text_on_live_number == null) {
        break missingId;
      }

      id = R.id.text_state;
      missingId = "textState";
      TextView text_state = rootView.findViewById(id);
      if (text_state == null) {
        break missingId;
      }

      id = R.id.text_teacher_name;
      missingId = "textTeacherName";
      TextView text_teacher_name = rootView.findViewById(id);
      if (text_teacher_name == null) {
        break missingId;
      }

      id = R.id.view_live_gif;
      missingId = "viewLiveGif";
      LinearLayout view_live_gif = rootView.findViewById(id);
      if (view_live_gif == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root cast to ConstraintLayout then throws
      // ClassCastException for any other root type.
      return new ExamChannelItemLiveVideoBinding((ConstraintLayout) rootView, content, course_name,
          default_image, image_live_gif, item_video_view, line, text_alias, text_on_live_number,
          text_state, text_teacher_name, view_live_gif);
    }
    // Reached only through break. For example, with item_video_view absent, missingId is
    // itemVideoView and the message reads "Missing required view with ID: itemVideoView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
