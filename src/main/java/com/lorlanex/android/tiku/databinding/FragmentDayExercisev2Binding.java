/*
 * Gives typed access to the views of the fragment_day_exercisev2 layout, so callers need no
 * lookups of their own. inflate builds the view tree and passes its root to bind. bind finds each
 * required child by ID, stops at the first one that is absent, and otherwise passes all of them to
 * the private constructor. An instance holds only view references and changes nothing on the
 * views. Every field of an instance is non-null, because the constructor is reached only after all
 * lookups have succeeded.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.pullrefresh.DefaultRefreshFooter;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.font.DINAMediumTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDayExercisev2Binding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. getRoot narrows the ViewBinding
   * return type to SmartRefreshLayout, so callers need no cast.
   */
  @NonNull
  private final SmartRefreshLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CircleImageView image1;

  @NonNull
  public final CircleImageView image2;

  @NonNull
  public final CircleImageView image3;

  @NonNull
  public final CircleImageView image4;

  @NonNull
  public final RelativeLayout imagesLayout;

  /**
   * A second SmartRefreshLayout inside the root one. It is found separately by its own ID, and
   * code that sets up refreshing has to address the root and this view independently.
   */
  @NonNull
  public final SmartRefreshLayout innerRefreshLayout;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ConstraintLayout layoutCalendar;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultRefreshFooter refreshFooter;

  @NonNull
  public final Switch alarmSwitch;

  @NonNull
  public final TextView topText;

  @NonNull
  public final MediumBoldTextView commentLabel;

  @NonNull
  public final TextView dakaLabel;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final DINAMediumTextView daysDakaText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView paperNameText;

  @NonNull
  public final MediumBoldTextView rankLabel;

  /**
   * Called only from bind, after every lookup has returned non-null. It stores each argument
   * unchanged in the field of the same role.
   */
  private FragmentDayExercisev2Binding(@NonNull SmartRefreshLayout root,
      @NonNull AppBarLayout appBar, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CircleImageView image1, @NonNull CircleImageView image2,
      @NonNull CircleImageView image3, @NonNull CircleImageView image4,
      @NonNull RelativeLayout imagesLayout, @NonNull SmartRefreshLayout innerRefreshLayout,
      @NonNull ImageView calendarIcon, @NonNull ConstraintLayout layoutCalendar,
      @NonNull ConstraintLayout layoutComment, @NonNull ConstraintLayout layoutRank,
      @NonNull RecyclerView recyclerView, @NonNull DefaultRefreshFooter refreshFooter,
      @NonNull Switch alarmSwitch, @NonNull TextView topText,
      @NonNull MediumBoldTextView commentLabel, @NonNull TextView dakaLabel,
      @NonNull TextView dayText, @NonNull DINAMediumTextView daysDakaText,
      @NonNull TextView monthText, @NonNull TextView paperNameText,
      @NonNull MediumBoldTextView rankLabel) {
    this.root = root;
    this.appBar = appBar;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.collapsingToolbar = collapsingToolbar;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imagesLayout = imagesLayout;
    this.innerRefreshLayout = innerRefreshLayout;
    this.calendarIcon = calendarIcon;
    this.layoutCalendar = layoutCalendar;
    this.layoutComment = layoutComment;
    this.layoutRank = layoutRank;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.alarmSwitch = alarmSwitch;
    this.topText = topText;
    this.commentLabel = commentLabel;
    this.dakaLabel = dakaLabel;
    this.dayText = dayText;
    this.daysDakaText = daysDakaText;
    this.monthText = monthText;
    this.paperNameText = paperNameText;
    this.rankLabel = rankLabel;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent. The root therefore has no LayoutParams from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static FragmentDayExercisev2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayExercisev2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. With true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would search the wrong view. The
    // parent is still passed so LayoutInflater can build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_day_exercisev2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The constructor call below casts it to
   * SmartRefreshLayout, and that cast throws ClassCastException for any other view type. Each
   * findViewById searches rootView and its descendants.
   */
  @NonNull
  public static FragmentDayExercisev2Binding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently being looked up, for the error message.
    String missingId;
    // Labeled block. Each failed lookup breaks out to the throw after the block, so that throw
    // runs only when a view is missing. When every lookup succeeds, the return inside the block
    // exits first. The label can share the local variable's name because Java keeps labels in a
    // separate namespace.
    missingId: {
      // Lookups run in this fixed order, and the error names only the first view that is missing.
      // For example, a layout that lacks both image2 and tv_day reports image2.
      missingId = "appbar";
      AppBarLayout appBar = rootView.findViewById(R.id.appbar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "calendarLayout";
      CalendarLayout calendarLayout = rootView.findViewById(R.id.calendarLayout);
      if (calendarLayout == null) {
        break missingId;
      }

      missingId = "calendarView";
      CalendarView calendarView = rootView.findViewById(R.id.calendarView);
      if (calendarView == null) {
        break missingId;
      }

      // The reported name is the ID's binding name, not the field name. A failure here reads
      // collapsingToolbarLayout, although the field is collapsingToolbar.
      missingId = "collapsingToolbarLayout";
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar_layout);
      if (collapsingToolbar == null) {
        break missingId;
      }

      missingId = "image1";
      CircleImageView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      missingId = "image2";
      CircleImageView image2 = rootView.findViewById(R.id.image2);
      if (image2 == null) {
        break missingId;
      }

      missingId = "image3";
      CircleImageView image3 = rootView.findViewById(R.id.image3);
      if (image3 == null) {
        break missingId;
      }

      missingId = "image4";
      CircleImageView image4 = rootView.findViewById(R.id.image4);
      if (image4 == null) {
        break missingId;
      }

      missingId = "imagesLayout";
      RelativeLayout imagesLayout = rootView.findViewById(R.id.images_layout);
      if (imagesLayout == null) {
        break missingId;
      }

      missingId = "innerSmartRefreshLayout";
      SmartRefreshLayout innerRefreshLayout = rootView.findViewById(R.id.inner_smart_refresh_layout);
      if (innerRefreshLayout == null) {
        break missingId;
      }

      // The error names ivCalendar, while the field holding this view is calendarIcon.
      missingId = "ivCalendar";
      ImageView calendarIcon = rootView.findViewById(R.id.iv_calendar);
      if (calendarIcon == null) {
        break missingId;
      }

      missingId = "layoutCalendar";
      ConstraintLayout layoutCalendar = rootView.findViewById(R.id.layout_calendar);
      if (layoutCalendar == null) {
        break missingId;
      }

      missingId = "layoutComment";
      ConstraintLayout layoutComment = rootView.findViewById(R.id.layout_comment);
      if (layoutComment == null) {
        break missingId;
      }

      missingId = "layoutRank";
      ConstraintLayout layoutRank = rootView.findViewById(R.id.layout_rank);
      if (layoutRank == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshFooter";
      DefaultRefreshFooter refreshFooter = rootView.findViewById(R.id.refresh_footer);
      if (refreshFooter == null) {
        break missingId;
      }

      missingId = "switchAlarm";
      Switch alarmSwitch = rootView.findViewById(R.id.switch_alarm);
      if (alarmSwitch == null) {
        break missingId;
      }

      // The error names tv1, while the field holding this view is topText.
      missingId = "tv1";
      TextView topText = rootView.findViewById(R.id.tv1);
      if (topText == null) {
        break missingId;
      }

      missingId = "tvCommentLabel";
      MediumBoldTextView commentLabel = rootView.findViewById(R.id.tv_comment_label);
      if (commentLabel == null) {
        break missingId;
      }

      missingId = "tvDakaLabel";
      TextView dakaLabel = rootView.findViewById(R.id.tv_daka_label);
      if (dakaLabel == null) {
        break missingId;
      }

      missingId = "tvDay";
      TextView dayText = rootView.findViewById(R.id.tv_day);
      if (dayText == null) {
        break missingId;
      }

      missingId = "tvDaysDaka";
      DINAMediumTextView daysDakaText = rootView.findViewById(R.id.tv_days_daka);
      if (daysDakaText == null) {
        break missingId;
      }

      missingId = "tvMonth";
      TextView monthText = rootView.findViewById(R.id.tv_month);
      if (monthText == null) {
        break missingId;
      }

      missingId = "tvPaperName";
      TextView paperNameText = rootView.findViewById(R.id.tv_paper_name);
      if (paperNameText == null) {
        break missingId;
      }

      missingId = "tvRankLabel";
      MediumBoldTextView rankLabel = rootView.findViewById(R.id.tv_rank_label);
      if (rankLabel == null) {
        break missingId;
      }

      // Reached only after all 25 child lookups have succeeded, so every argument passed is
      // non-null.
      return new FragmentDayExercisev2Binding((SmartRefreshLayout) rootView, appBar, calendarLayout,
          calendarView, collapsingToolbar, image1, image2, image3, image4, imagesLayout,
          innerRefreshLayout, calendarIcon, layoutCalendar, layoutComment, layoutRank, recyclerView,
          refreshFooter, alarmSwitch, topText, commentLabel, dakaLabel, dayText, daysDakaText,
          monthText, paperNameText, rankLabel);
    }
    // The message is the fixed prefix plus the name assigned just before the failed break. For
    // example, a missing switch_alarm gives "Missing required view with ID: switchAlarm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
