/*
 * Holds typed references to the mock_item_live layout: a ConstraintLayout root and ten child
 * views, namely a nested ConstraintLayout, six TextViews, a MediumBoldTextView, an ImageView and a
 * plain View. An instance comes from inflate, which inflates the layout and passes its root to
 * bind, or from bind on an existing tree. bind resolves the ten IDs in the order the fields are
 * declared and returns a binding only when all ten are found; otherwise it throws with the name of
 * the first absent one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class MockItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgLivePanel is itself a ConstraintLayout under the root; findViewById searches the whole
   * subtree, so lookups in bind work whether a view sits directly under the root or deeper.
   */
  @NonNull
  public final ConstraintLayout bgLivePanel;

  @NonNull
  public final TextView courseName;

  /**
   * Held as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  @NonNull
  public final TextView textAlias;

  @NonNull
  public final TextView textCourseTime;

  @NonNull
  public final TextView textNumberOfReservation;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTeacherName;

  /**
   * Private and called from bind alone; its ten view arguments arrive in the same order in which
   * bind looks them up.
   */
  private MockItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLivePanel, @NonNull TextView courseName,
      @NonNull View dividerLine, @NonNull ImageView ivTeacherAvatar,
      @NonNull MediumBoldTextView sectionTitle, @NonNull TextView textAlias,
      @NonNull TextView textCourseTime, @NonNull TextView textNumberOfReservation,
      @NonNull TextView textState, @NonNull TextView textTeacherName) {
    this.rootView = rootView;
    this.bgLivePanel = bgLivePanel;
    this.courseName = courseName;
    this.dividerLine = dividerLine;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.sectionTitle = sectionTitle;
    this.textAlias = textAlias;
    this.textCourseTime = textCourseTime;
    this.textNumberOfReservation = textNumberOfReservation;
    this.textState = textState;
    this.textTeacherName = textTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout parameters from the layout resource are not
    // applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mock_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemLiveBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Example: if text_state is missing, the eight earlier lookups succeed, missingId is then
    // textState, the thrown message is "Missing required view with ID: textState", and
    // text_teacher_name is not searched.
    missingId: {
      id = R.id.bg_live_panel;
      missingId = "bgLivePanel";
      ConstraintLayout bgLivePanel = (ConstraintLayout) rootView.findViewById(id);
      if (bgLivePanel == null) {
        break missingId;
      }

      id = R.id.course_name;
      missingId = "courseName";
      TextView courseName = (TextView) rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.divider_line;
      missingId = "dividerLine";
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      missingId = "ivTeacherAvatar";
      // A view under iv_teacher_avatar that is not an ImageView fails this cast with
      // ClassCastException instead of reaching the null check.
      ImageView ivTeacherAvatar = (ImageView) rootView.findViewById(id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.section_title;
      missingId = "sectionTitle";
      MediumBoldTextView sectionTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.text_alias;
      missingId = "textAlias";
      TextView textAlias = (TextView) rootView.findViewById(id);
      if (textAlias == null) {
        break missingId;
      }

      id = R.id.text_course_time;
      missingId = "textCourseTime";
      TextView textCourseTime = (TextView) rootView.findViewById(id);
      if (textCourseTime == null) {
        break missingId;
      }

      id = R.id.text_number_of_reservation;
      missingId = "textNumberOfReservation";
      TextView textNumberOfReservation = (TextView) rootView.findViewById(id);
      if (textNumberOfReservation == null) {
        break missingId;
      }

      id = R.id.text_state;
      missingId = "textState";
      TextView textState = (TextView) rootView.findViewById(id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_teacher_name;
      missingId = "textTeacherName";
      TextView textTeacherName = (TextView) rootView.findViewById(id);
      if (textTeacherName == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a non-ConstraintLayout root with every
      // ID present fails with ClassCastException rather than the NullPointerException below.
      return new MockItemLiveBinding((ConstraintLayout) rootView, bgLivePanel, courseName,
          dividerLine, ivTeacherAvatar, sectionTitle, textAlias, textCourseTime,
          textNumberOfReservation, textState, textTeacherName);
    }
    // Reached only through a break; the string names the field, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
