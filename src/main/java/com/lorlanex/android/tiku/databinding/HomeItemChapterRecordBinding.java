/*
 * Binds the home_item_chapter_record layout, a LinearLayout root, to twenty-one typed child
 * references: MediumBoldTextViews, plain TextViews, two untyped Views, an ImageView, a ProgressBar
 * and a ConstraintLayout. Either inflate overload creates the tree and passes it to bind. bind
 * fetches each child by ID in declaration order, casting it to the field's type, and calls the
 * private constructor only once every lookup has returned a view. The first lookup that returns
 * null ends the process with a NullPointerException carrying that field's name, so a partly built
 * binding is never returned.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

/**
 * @Package com.lorlanex.android.tiku.databinding
 */
public final class HomeItemChapterRecordBinding implements ViewBinding {
  /**
   * The root passed to bind. It is kept private and exposed through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView btnGoOnExercise;

  @NonNull
  public final TextView chapterEntry;

  @NonNull
  public final MediumBoldTextView chapterName;

  /**
   * Typed as plain View, so bind stores whatever view carries this ID without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ProgressBar pbCategoryFinish;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final ConstraintLayout todayInfoLayout;

  @NonNull
  public final TextView tvCategoryFinishPercent;

  @NonNull
  public final TextView tvCategoryFinishTotal;

  @NonNull
  public final TextView tvCategoryFinishUser;

  @NonNull
  public final MediumBoldTextView tvChapterTitle;

  @NonNull
  public final TextView tvRecentTime;

  @NonNull
  public final TextView tvTodayAccuracy;

  @NonNull
  public final TextView tvTodayAccuracyDesc;

  @NonNull
  public final TextView tvTodayQuestion;

  @NonNull
  public final TextView tvTodayQuestionDesc;

  @NonNull
  public final TextView tvTodayTime;

  @NonNull
  public final TextView tvTodayTimeDesc;

  /**
   * Takes the root and all twenty-one children in the order bind resolves them. Adding a view to
   * the binding means adding a field, a parameter here and a lookup step in bind.
   */
  private HomeItemChapterRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnGoOnExercise, @NonNull TextView chapterEntry,
      @NonNull MediumBoldTextView chapterName, @NonNull View divider, @NonNull View divider1,
      @NonNull ImageView imageView4, @NonNull ProgressBar pbCategoryFinish,
      @NonNull TextView percent, @NonNull TextView ratio,
      @NonNull ConstraintLayout todayInfoLayout, @NonNull TextView tvCategoryFinishPercent,
      @NonNull TextView tvCategoryFinishTotal, @NonNull TextView tvCategoryFinishUser,
      @NonNull MediumBoldTextView tvChapterTitle, @NonNull TextView tvRecentTime,
      @NonNull TextView tvTodayAccuracy, @NonNull TextView tvTodayAccuracyDesc,
      @NonNull TextView tvTodayQuestion, @NonNull TextView tvTodayQuestionDesc,
      @NonNull TextView tvTodayTime, @NonNull TextView tvTodayTimeDesc) {
    this.rootView = rootView;
    this.btnGoOnExercise = btnGoOnExercise;
    this.chapterEntry = chapterEntry;
    this.chapterName = chapterName;
    this.divider = divider;
    this.divider1 = divider1;
    this.imageView4 = imageView4;
    this.pbCategoryFinish = pbCategoryFinish;
    this.percent = percent;
    this.ratio = ratio;
    this.todayInfoLayout = todayInfoLayout;
    this.tvCategoryFinishPercent = tvCategoryFinishPercent;
    this.tvCategoryFinishTotal = tvCategoryFinishTotal;
    this.tvCategoryFinishUser = tvCategoryFinishUser;
    this.tvChapterTitle = tvChapterTitle;
    this.tvRecentTime = tvRecentTime;
    this.tvTodayAccuracy = tvTodayAccuracy;
    this.tvTodayAccuracyDesc = tvTodayAccuracyDesc;
    this.tvTodayQuestion = tvTodayQuestion;
    this.tvTodayQuestionDesc = tvTodayQuestionDesc;
    this.tvTodayTime = tvTodayTime;
    this.tvTodayTimeDesc = tvTodayTimeDesc;
  }

  /**
   * Returns the LinearLayout passed to bind; the binding holds no state beyond its final view
   * fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemChapterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemChapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the following addView does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_chapter_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemChapterRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the name of the lookup in progress. Breaking out lands on the throw below
    // with that name; for example, a layout without tv_recent_time produces "Missing required view
    // with ID: tvRecentTime".
    missingId: {
      missingId = "btnGoOnExercise";
      // findViewById covers rootView and its descendants. The cast throws ClassCastException if
      // the view found with this ID is not a MediumBoldTextView.
      MediumBoldTextView btnGoOnExercise = (MediumBoldTextView) rootView.findViewById(R.id.btn_go_on_exercise);
      if (btnGoOnExercise == null) {
        break missingId;
      }

      missingId = "chapterEntry";
      TextView chapterEntry = (TextView) rootView.findViewById(R.id.chapter_entry);
      if (chapterEntry == null) {
        break missingId;
      }

      missingId = "chapterName";
      MediumBoldTextView chapterName = (MediumBoldTextView) rootView.findViewById(R.id.chapter_name);
      if (chapterName == null) {
        break missingId;
      }

      missingId = "divider";
      // There is no cast for the two View fields, so only a missing ID can fail these steps.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "divider1";
      // The resource ID and the field name differ in form here; the message uses the field name
      // divider1.
      View divider1 = rootView.findViewById(R.id.divider_1);
      if (divider1 == null) {
        break missingId;
      }

      missingId = "imageView4";
      ImageView imageView4 = (ImageView) rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "pbCategoryFinish";
      // A different widget type at this ID fails at the cast with ClassCastException rather than
      // at the null check.
      ProgressBar pbCategoryFinish = (ProgressBar) rootView.findViewById(R.id.pb_category_finish);
      if (pbCategoryFinish == null) {
        break missingId;
      }

      missingId = "percent";
      TextView percent = (TextView) rootView.findViewById(R.id.percent);
      if (percent == null) {
        break missingId;
      }

      missingId = "ratio";
      TextView ratio = (TextView) rootView.findViewById(R.id.ratio);
      if (ratio == null) {
        break missingId;
      }

      missingId = "todayInfoLayout";
      // The ConstraintLayout is bound as a whole. The text views looked up after it are searched
      // for from rootView, not from this layout.
      ConstraintLayout todayInfoLayout = (ConstraintLayout) rootView.findViewById(R.id.today_info_layout);
      if (todayInfoLayout == null) {
        break missingId;
      }

      missingId = "tvCategoryFinishPercent";
      TextView tvCategoryFinishPercent = (TextView) rootView.findViewById(R.id.tv_category_finish_percent);
      if (tvCategoryFinishPercent == null) {
        break missingId;
      }

      missingId = "tvCategoryFinishTotal";
      TextView tvCategoryFinishTotal = (TextView) rootView.findViewById(R.id.tv_category_finish_total);
      if (tvCategoryFinishTotal == null) {
        break missingId;
      }

      missingId = "tvCategoryFinishUser";
      TextView tvCategoryFinishUser = (TextView) rootView.findViewById(R.id.tv_category_finish_user);
      if (tvCategoryFinishUser == null) {
        break missingId;
      }

      missingId = "tvChapterTitle";
      MediumBoldTextView tvChapterTitle = (MediumBoldTextView) rootView.findViewById(R.id.tv_chapter_title);
      if (tvChapterTitle == null) {
        break missingId;
      }

      missingId = "tvRecentTime";
      TextView tvRecentTime = (TextView) rootView.findViewById(R.id.tv_recent_time);
      if (tvRecentTime == null) {
        break missingId;
      }

      missingId = "tvTodayAccuracy";
      TextView tvTodayAccuracy = (TextView) rootView.findViewById(R.id.tv_today_accuracy);
      if (tvTodayAccuracy == null) {
        break missingId;
      }

      missingId = "tvTodayAccuracyDesc";
      TextView tvTodayAccuracyDesc = (TextView) rootView.findViewById(R.id.tv_today_accuracy_desc);
      if (tvTodayAccuracyDesc == null) {
        break missingId;
      }

      missingId = "tvTodayQuestion";
      TextView tvTodayQuestion = (TextView) rootView.findViewById(R.id.tv_today_question);
      if (tvTodayQuestion == null) {
        break missingId;
      }

      missingId = "tvTodayQuestionDesc";
      TextView tvTodayQuestionDesc = (TextView) rootView.findViewById(R.id.tv_today_question_desc);
      if (tvTodayQuestionDesc == null) {
        break missingId;
      }

      missingId = "tvTodayTime";
      TextView tvTodayTime = (TextView) rootView.findViewById(R.id.tv_today_time);
      if (tvTodayTime == null) {
        break missingId;
      }

      missingId = "tvTodayTimeDesc";
      TextView tvTodayTimeDesc = (TextView) rootView.findViewById(R.id.tv_today_time_desc);
      if (tvTodayTimeDesc == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups passed; the root must be a LinearLayout for the
      // cast.
      return new HomeItemChapterRecordBinding((LinearLayout) rootView, btnGoOnExercise,
          chapterEntry, chapterName, divider, divider1, imageView4, pbCategoryFinish, percent,
          ratio, todayInfoLayout, tvCategoryFinishPercent, tvCategoryFinishTotal,
          tvCategoryFinishUser, tvChapterTitle, tvRecentTime, tvTodayAccuracy,
          tvTodayAccuracyDesc, tvTodayQuestion, tvTodayQuestionDesc, tvTodayTime,
          tvTodayTimeDesc);
    }
    // Only the first missing view is reported, since later lookups never run after the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
