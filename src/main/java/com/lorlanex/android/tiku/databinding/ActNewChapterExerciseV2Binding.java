/*
 * Binds the act_new_chapter_exercise_v2 layout, a RelativeLayout root holding a text view, a bold
 * text view, a RecyclerView and a TitleBar, into non-null public fields. Both inflate methods end
 * in bind, which resolves all four children before building the object. Otherwise it throws a
 * NullPointerException naming the first child it cannot find.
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

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class ActNewChapterExerciseV2Binding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout, so passing any other root type fails with a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterInfo;

  @NonNull
  public final MediumBoldTextView tvBeginExercise;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitleBar titleBar;

  private ActNewChapterExerciseV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterInfo, @NonNull MediumBoldTextView tvBeginExercise,
      @NonNull RecyclerView recycleView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.chapterInfo = chapterInfo;
    this.tvBeginExercise = tvBeginExercise;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewChapterExerciseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewChapterExerciseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind. Attaching, when
    // asked, is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_new_chapter_exercise_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNewChapterExerciseV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // Lookups run chapterInfo, recycleView, titleBar, then tvBeginExercise. If both title_bar and
    // tv_begin_exercise are absent, the message names titleBar.
    missingId: {
      id = R.id.chapter_info;
      missingId = "chapterInfo";
      TextView chapterInfo = rootView.findViewById(id);
      if (chapterInfo == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      missingId = "recycleView";
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_begin_exercise;
      missingId = "tvBeginExercise";
      MediumBoldTextView tvBeginExercise = rootView.findViewById(id);
      if (tvBeginExercise == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from the lookup order above, so
      // tvBeginExercise is passed second.
      return new ActNewChapterExerciseV2Binding((RelativeLayout) rootView, chapterInfo,
          tvBeginExercise, recycleView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
