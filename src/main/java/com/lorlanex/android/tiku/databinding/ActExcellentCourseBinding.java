/*
 * Binds the act_excellent_course layout, exposing a back-bar header binding, a course list view
 * and a course selection text view over a RelativeLayout root. Both inflate overloads end in bind.
 * bind looks up the three views by id, converts the header into a ViewBackBarBinding, and throws
 * with the view's name when one is not found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActExcellentCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final ListView lvCourseList;

  @NonNull
  public final TextView tvCourseSelect;

  /**
   * Private, so instances only come from bind after every view has been found non-null.
   */
  private ActExcellentCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewBackBarBinding header, @NonNull ListView lvCourseList,
      @NonNull TextView tvCourseSelect) {
    this.rootView = rootView;
    this.header = header;
    this.lvCourseList = lvCourseList;
    this.tvCourseSelect = tvCourseSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExcellentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExcellentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps parent's layout params on the root without attaching it. The explicit
    // addView then attaches only when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_excellent_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExcellentCourseBinding bind(@NonNull View rootView) {
    // Remembers the name of the first required view that is missing.
    String missingId;
    // Checks run in the order header, list, text view. For example, a layout that has the other
    // two but lacks tv_course_select yields a message ending in tvCourseSelect.
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      missingId = "lvCourseList";
      ListView lvCourseList = (ListView) rootView.findViewById(R.id.lv_course_list);
      if (lvCourseList == null) {
        break missingId;
      }

      missingId = "tvCourseSelect";
      TextView tvCourseSelect = (TextView) rootView.findViewById(R.id.tv_course_select);
      if (tvCourseSelect == null) {
        break missingId;
      }

      return new ActExcellentCourseBinding((RelativeLayout) rootView, binding_header, lvCourseList,
          tvCourseSelect);
    }
    // Only reached through a break, so missingId always holds one of the three names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
