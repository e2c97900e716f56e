/*
 * Holds direct references to the views of R.layout.header_home_frg that the code looks up by id,
 * so callers reach them as fields instead of calling findViewById again. A caller can inflate the
 * layout through either inflate method, and both end in bind. A caller can also pass an already
 * inflated root straight to bind. bind looks up the ids in a fixed order, stops at the first one
 * it cannot find and throws a NullPointerException naming that field. Only when every lookup
 * succeeds does bind cast the root to RelativeLayout and build the instance through the private
 * constructor. The view under no_content_home_live is not stored as a view but wrapped in its own
 * LayoutHomeNoContentBinding.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.common.ui.CircleIndicator.LooperCircleIndicator;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was bound to; binding a fresh inflation needs a fresh instance from inflate or bind.
 */
public final class HeaderHomeFrgBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * type is RelativeLayout because bind casts the root view to that class before constructing.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout activityRecommendView;

  @NonNull
  public final RelativeLayout advertiseContent;

  /**
   * Typed as plain View, like divider1 and dividerAr, so any view class under this id is accepted
   * and no cast can fail for it.
   */
  @NonNull
  public final View countDownDivider;

  @NonNull
  public final LinearLayout countDownPanel;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerAr;

  @NonNull
  public final LinearLayout excellentCourseEmptyView;

  @NonNull
  public final LooperCircleIndicator homeIndicator;

  /**
   * Home items come as triples: a RelativeLayout container, a TextView whose field name ends in
   * New and one ending in Text. The same triple repeats for Ar, BrushQuestion, ChapterExercise,
   * EverydayExercise, RealPaper, WanRenTest and WrongQuestion.
   */
  @NonNull
  public final RelativeLayout homeItemAr;

  @NonNull
  public final TextView homeItemArNew;

  @NonNull
  public final TextView homeItemArText;

  @NonNull
  public final RelativeLayout homeItemBrushQuestion;

  @NonNull
  public final TextView homeItemBrushQuestionNew;

  @NonNull
  public final TextView homeItemBrushQuestionText;

  @NonNull
  public final RelativeLayout homeItemChapterExercise;

  @NonNull
  public final TextView homeItemChapterExerciseNew;

  @NonNull
  public final TextView homeItemChapterExerciseText;

  @NonNull
  public final RelativeLayout homeItemEverydayExercise;

  @NonNull
  public final TextView homeItemEverydayExerciseNew;

  @NonNull
  public final TextView homeItemEverydayExerciseText;

  @NonNull
  public final RelativeLayout homeItemRealPaper;

  @NonNull
  public final TextView homeItemRealPaperNew;

  @NonNull
  public final TextView homeItemRealPaperText;

  @NonNull
  public final RelativeLayout homeItemWanRenTest;

  @NonNull
  public final TextView homeItemWanRenTestNew;

  @NonNull
  public final TextView homeItemWanRenTestText;

  @NonNull
  public final RelativeLayout homeItemWrongQuestion;

  @NonNull
  public final TextView homeItemWrongQuestionNew;

  @NonNull
  public final TextView homeItemWrongQuestionText;

  @NonNull
  public final RelativeLayout homeLivePanel;

  @NonNull
  public final LinearLayout homeMenuView;

  @NonNull
  public final LinearLayout homeRlytMenu;

  @NonNull
  public final LinearLayout liveCourseInfoLayout;

  @NonNull
  public final TextView liveCourseInfoName;

  @NonNull
  public final TextView liveCourseInfoTeacherName;

  @NonNull
  public final TextView liveCourseInfoTime;

  @NonNull
  public final CircleImageView liveIntroduceIcon;

  @NonNull
  public final TextView liveSeeMore;

  @NonNull
  public final LoopViewPager lvpAdvertise;

  /**
   * Unlike the other fields this is a nested binding, not a view; bind builds it from the view
   * with id no_content_home_live, so that included layout's children are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final LayoutHomeNoContentBinding noContentHomeLive;

  @NonNull
  public final TextView tvCountDown;

  /**
   * A CheckedTextView rather than a plain TextView, so callers can also read or toggle its checked
   * state through this reference.
   */
  @NonNull
  public final CheckedTextView tvExcellentCourse;

  /**
   * Typed as LinearLayout, not TextView; the tv prefix in the field name does not match its class,
   * so code using it must treat it as a container.
   */
  @NonNull
  public final LinearLayout tvRelativeCourse;

  /**
   * Private so that instances come only from bind, after every argument has been found. The
   * parameter order must match the argument order of the new call at the end of bind. Many
   * neighbouring parameters share a type, so a swapped pair would still compile but bind the wrong
   * view to a field.
   */
  private HeaderHomeFrgBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout activityRecommendView, @NonNull RelativeLayout advertiseContent,
      @NonNull View countDownDivider, @NonNull LinearLayout countDownPanel,
      @NonNull View divider1, @NonNull View dividerAr,
      @NonNull LinearLayout excellentCourseEmptyView, @NonNull LooperCircleIndicator homeIndicator,
      @NonNull RelativeLayout homeItemAr, @NonNull TextView homeItemArNew,
      @NonNull TextView homeItemArText, @NonNull RelativeLayout homeItemBrushQuestion,
      @NonNull TextView homeItemBrushQuestionNew, @NonNull TextView homeItemBrushQuestionText,
      @NonNull RelativeLayout homeItemChapterExercise, @NonNull TextView homeItemChapterExerciseNew,
      @NonNull TextView homeItemChapterExerciseText,
      @NonNull RelativeLayout homeItemEverydayExercise,
      @NonNull TextView homeItemEverydayExerciseNew,
      @NonNull TextView homeItemEverydayExerciseText, @NonNull RelativeLayout homeItemRealPaper,
      @NonNull TextView homeItemRealPaperNew, @NonNull TextView homeItemRealPaperText,
      @NonNull RelativeLayout homeItemWanRenTest, @NonNull TextView homeItemWanRenTestNew,
      @NonNull TextView homeItemWanRenTestText, @NonNull RelativeLayout homeItemWrongQuestion,
      @NonNull TextView homeItemWrongQuestionNew, @NonNull TextView homeItemWrongQuestionText,
      @NonNull RelativeLayout homeLivePanel, @NonNull LinearLayout homeMenuView,
      @NonNull LinearLayout homeRlytMenu, @NonNull LinearLayout liveCourseInfoLayout,
      @NonNull TextView liveCourseInfoName, @NonNull TextView liveCourseInfoTeacherName,
      @NonNull TextView liveCourseInfoTime, @NonNull CircleImageView liveIntroduceIcon,
      @NonNull TextView liveSeeMore, @NonNull LoopViewPager lvpAdvertise,
      @NonNull LayoutHomeNoContentBinding noContentHomeLive, @NonNull TextView tvCountDown,
      @NonNull CheckedTextView tvExcellentCourse, @NonNull LinearLayout tvRelativeCourse) {
    // Plain assignments with no checks of their own; the non-null guarantee on each reference
    // comes from bind, not from this constructor.
    this.root = root;
    this.activityRecommendView = activityRecommendView;
    this.advertiseContent = advertiseContent;
    this.countDownDivider = countDownDivider;
    this.countDownPanel = countDownPanel;
    this.divider1 = divider1;
    this.dividerAr = dividerAr;
    this.excellentCourseEmptyView = excellentCourseEmptyView;
    this.homeIndicator = homeIndicator;
    this.homeItemAr = homeItemAr;
    this.homeItemArNew = homeItemArNew;
    this.homeItemArText = homeItemArText;
    this.homeItemBrushQuestion = homeItemBrushQuestion;
    this.homeItemBrushQuestionNew = homeItemBrushQuestionNew;
    this.homeItemBrushQuestionText = homeItemBrushQuestionText;
    this.homeItemChapterExercise = homeItemChapterExercise;
    this.homeItemChapterExerciseNew = homeItemChapterExerciseNew;
    this.homeItemChapterExerciseText = homeItemChapterExerciseText;
    this.homeItemEverydayExercise = homeItemEverydayExercise;
    this.homeItemEverydayExerciseNew = homeItemEverydayExerciseNew;
    this.homeItemEverydayExerciseText = homeItemEverydayExerciseText;
    this.homeItemRealPaper = homeItemRealPaper;
    this.homeItemRealPaperNew = homeItemRealPaperNew;
    this.homeItemRealPaperText = homeItemRealPaperText;
    this.homeItemWanRenTest = homeItemWanRenTest;
    this.homeItemWanRenTestNew = homeItemWanRenTestNew;
    this.homeItemWanRenTestText = homeItemWanRenTestText;
    this.homeItemWrongQuestion = homeItemWrongQuestion;
    this.homeItemWrongQuestionNew = homeItemWrongQuestionNew;
    this.homeItemWrongQuestionText = homeItemWrongQuestionText;
    this.homeLivePanel = homeLivePanel;
    this.homeMenuView = homeMenuView;
    this.homeRlytMenu = homeRlytMenu;
    this.liveCourseInfoLayout = liveCourseInfoLayout;
    this.liveCourseInfoName = liveCourseInfoName;
    this.liveCourseInfoTeacherName = liveCourseInfoTeacherName;
    this.liveCourseInfoTime = liveCourseInfoTime;
    this.liveIntroduceIcon = liveIntroduceIcon;
    this.liveSeeMore = liveSeeMore;
    this.lvpAdvertise = lvpAdvertise;
    this.noContentHomeLive = noContentHomeLive;
    this.tvCountDown = tvCountDown;
    this.tvExcellentCourse = tvExcellentCourse;
    this.tvRelativeCourse = tvRelativeCourse;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, returning the same
   * object that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not resolved
   * against any container; callers that need them should use the three-argument form.
   */
  @NonNull
  public static HeaderHomeFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout parameters for the root, and the returned view is the layout root itself rather than
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.header_home_frg, parent, false);
    // Attaching is done by hand afterwards; parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the new root goes through the same lookups as a root passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere; each lookup searches the subtree under
   * rootView, so every id must appear somewhere below it.
   */
  @NonNull
  public static HeaderHomeFrgBinding bind(@NonNull View rootView) {
    // id holds the resource id of the current lookup and missingId the field name to report if
    // that lookup fails; each step sets both afresh.
    int id;
    String missingId;
    // The labeled block works as a chain of early exits. Any failed lookup breaks out of it to the
    // throw below, while the success path returns from inside it, so the throw runs only after a
    // failure.
    missingId: {
      // Lookups run in field order and stop at the first absent id, so a layout missing several
      // ids reports only the earliest one in each run.
      id = R.id.activity_recommend_view;
      // findViewById returns the view cast to the declared local type, so a view of another class
      // under this id fails with a ClassCastException instead of taking the missing-id path.
      LinearLayout activityRecommendView = rootView.findViewById(id);
      if (activityRecommendView == null) {
        missingId = "activityRecommendView";
        break missingId;
      }

      id = R.id.advertise_content;
      RelativeLayout advertiseContent = rootView.findViewById(id);
      if (advertiseContent == null) {
        missingId = "advertiseContent";
        break missingId;
      }

      id = R.id.count_down_divider;
      View countDownDivider = rootView.findViewById(id);
      if (countDownDivider == null) {
        missingId = "countDownDivider";
        break missingId;
      }

      id = R.id.count_down_panel;
      LinearLayout countDownPanel = rootView.findViewById(id);
      if (countDownPanel == null) {
        missingId = "countDownPanel";
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        missingId = "divider1";
        break missingId;
      }

      // This resource id is written in camelCase, like the three homeItemAr ids below, unlike the
      // snake_case ids around it; changes to the layout's ids must keep these exact spellings.
      id = R.id.dividerAr;
      View dividerAr = rootView.findViewById(id);
      if (dividerAr == null) {
        missingId = "dividerAr";
        break missingId;
      }

      id = R.id.excellent_course_empty_view;
      LinearLayout excellentCourseEmptyView = rootView.findViewById(id);
      if (excellentCourseEmptyView == null) {
        missingId = "excellentCourseEmptyView";
        break missingId;
      }

      id = R.id.home_indicator;
      // The cast to LooperCircleIndicator happens here, so the layout must place that class, or a
      // subclass, under home_indicator.
      LooperCircleIndicator homeIndicator = rootView.findViewById(id);
      if (homeIndicator == null) {
        missingId = "homeIndicator";
        break missingId;
      }

      id = R.id.homeItemAr;
      RelativeLayout homeItemAr = rootView.findViewById(id);
      if (homeItemAr == null) {
        missingId = "homeItemAr";
        break missingId;
      }

      id = R.id.homeItemArNew;
      TextView homeItemArNew = rootView.findViewById(id);
      if (homeItemArNew == null) {
        missingId = "homeItemArNew";
        break missingId;
      }

      id = R.id.homeItemArText;
      TextView homeItemArText = rootView.findViewById(id);
      if (homeItemArText == null) {
        missingId = "homeItemArText";
        break missingId;
      }

      // Each item triple is looked up container first, then its New view, then its Text view, the
      // same order the fields are declared in.
      id = R.id.home_item_brush_question;
      RelativeLayout homeItemBrushQuestion = rootView.findViewById(id);
      if (homeItemBrushQuestion == null) {
        missingId = "homeItemBrushQuestion";
        break missingId;
      }

      id = R.id.home_item_brush_question_new;
      TextView homeItemBrushQuestionNew = rootView.findViewById(id);
      if (homeItemBrushQuestionNew == null) {
        missingId = "homeItemBrushQuestionNew";
        break missingId;
      }

      id = R.id.home_item_brush_question_text;
      TextView homeItemBrushQuestionText = rootView.findViewById(id);
      if (homeItemBrushQuestionText == null) {
        missingId = "homeItemBrushQuestionText";
        break missingId;
      }

      id = R.id.home_item_chapter_exercise;
      RelativeLayout homeItemChapterExercise = rootView.findViewById(id);
      if (homeItemChapterExercise == null) {
        missingId = "homeItemChapterExercise";
        break missingId;
      }

      id = R.id.home_item_chapter_exercise_new;
      TextView homeItemChapterExerciseNew = rootView.findViewById(id);
      if (homeItemChapterExerciseNew == null) {
        missingId = "homeItemChapterExerciseNew";
        break missingId;
      }

      id = R.id.home_item_chapter_exercise_text;
      TextView homeItemChapterExerciseText = rootView.findViewById(id);
      if (homeItemChapterExerciseText == null) {
        missingId = "homeItemChapterExerciseText";
        break missingId;
      }

      id = R.id.home_item_everyday_exercise;
      RelativeLayout homeItemEverydayExercise = rootView.findViewById(id);
      if (homeItemEverydayExercise == null) {
        missingId = "homeItemEverydayExercise";
        break missingId;
      }

      id = R.id.home_item_everyday_exercise_new;
      TextView homeItemEverydayExerciseNew = rootView.findViewById(id);
      if (homeItemEverydayExerciseNew == null) {
        missingId = "homeItemEverydayExerciseNew";
        break missingId;
      }

      id = R.id.home_item_everyday_exercise_text;
      TextView homeItemEverydayExerciseText = rootView.findViewById(id);
      if (homeItemEverydayExerciseText == null) {
        missingId = "homeItemEverydayExerciseText";
        break missingId;
      }

      id = R.id.home_item_real_paper;
      RelativeLayout homeItemRealPaper = rootView.findViewById(id);
      if (homeItemRealPaper == null) {
        missingId = "homeItemRealPaper";
        break missingId;
      }

      id = R.id.home_item_real_paper_new;
      TextView homeItemRealPaperNew = rootView.findViewById(id);
      if (homeItemRealPaperNew == null) {
        missingId = "homeItemRealPaperNew";
        break missingId;
      }

      id = R.id.home_item_real_paper_text;
      TextView homeItemRealPaperText = rootView.findViewById(id);
      if (homeItemRealPaperText == null) {
        missingId = "homeItemRealPaperText";
        break missingId;
      }

      id = R.id.home_item_wan_ren_test;
      RelativeLayout homeItemWanRenTest = rootView.findViewById(id);
      if (homeItemWanRenTest == null) {
        missingId = "homeItemWanRenTest";
        break missingId;
      }

      id = R.id.home_item_wan_ren_test_new;
      TextView homeItemWanRenTestNew = rootView.findViewById(id);
      if (homeItemWanRenTestNew == null) {
        missingId = "homeItemWanRenTestNew";
        break missingId;
      }

      id = R.id.home_item_wan_ren_test_text;
      TextView homeItemWanRenTestText = rootView.findViewById(id);
      if (homeItemWanRenTestText == null) {
        missingId = "homeItemWanRenTestText";
        break missingId;
      }

      id = R.id.home_item_wrong_question;
      RelativeLayout homeItemWrongQuestion = rootView.findViewById(id);
      if (homeItemWrongQuestion == null) {
        missingId = "homeItemWrongQuestion";
        break missingId;
      }

      id = R.id.home_item_wrong_question_new;
      TextView homeItemWrongQuestionNew = rootView.findViewById(id);
      if (homeItemWrongQuestionNew == null) {
        missingId = "homeItemWrongQuestionNew";
        break missingId;
      }

      id = R.id.home_item_wrong_question_text;
      TextView homeItemWrongQuestionText = rootView.findViewById(id);
      if (homeItemWrongQuestionText == null) {
        missingId = "homeItemWrongQuestionText";
        break missingId;
      }

      // From here the live panel, menu and live course ids follow; a missing one still reports the
      // field name, such as homeLivePanel, not the resource name.
      id = R.id.home_live_panel;
      RelativeLayout homeLivePanel = rootView.findViewById(id);
      if (homeLivePanel == null) {
        missingId = "homeLivePanel";
        break missingId;
      }

      id = R.id.home_menu_view;
      LinearLayout homeMenuView = rootView.findViewById(id);
      if (homeMenuView == null) {
        missingId = "homeMenuView";
        break missingId;
      }

      id = R.id.home_rlyt_menu;
      LinearLayout homeRlytMenu = rootView.findViewById(id);
      if (homeRlytMenu == null) {
        missingId = "homeRlytMenu";
        break missingId;
      }

      id = R.id.live_course_info_layout;
      LinearLayout liveCourseInfoLayout = rootView.findViewById(id);
      if (liveCourseInfoLayout == null) {
        missingId = "liveCourseInfoLayout";
        break missingId;
      }

      id = R.id.live_course_info_name;
      TextView liveCourseInfoName = rootView.findViewById(id);
      if (liveCourseInfoName == null) {
        missingId = "liveCourseInfoName";
        break missingId;
      }

      id = R.id.live_course_info_teacher_name;
      TextView liveCourseInfoTeacherName = rootView.findViewById(id);
      if (liveCourseInfoTeacherName == null) {
        missingId = "liveCourseInfoTeacherName";
        break missingId;
      }

      id = R.id.live_course_info_time;
      TextView liveCourseInfoTime = rootView.findViewById(id);
      if (liveCourseInfoTime == null) {
        missingId = "liveCourseInfoTime";
        break missingId;
      }

      id = R.id.live_introduce_icon;
      CircleImageView liveIntroduceIcon = rootView.findViewById(id);
      if (liveIntroduceIcon == null) {
        missingId = "liveIntroduceIcon";
        break missingId;
      }

      // For example, if only live_see_more were absent, the first 37 lookups would pass, missingId
      // would become "liveSeeMore" and the message would read "Missing required view with ID:
      // liveSeeMore".
      id = R.id.live_see_more;
      TextView liveSeeMore = rootView.findViewById(id);
      if (liveSeeMore == null) {
        missingId = "liveSeeMore";
        break missingId;
      }

      id = R.id.lvp_advertise;
      LoopViewPager lvpAdvertise = rootView.findViewById(id);
      if (lvpAdvertise == null) {
        missingId = "lvpAdvertise";
        break missingId;
      }

      id = R.id.no_content_home_live;
      // Looked up as a plain View because this view is not stored itself; only its wrapping
      // binding becomes a field.
      View noContentHomeLive = rootView.findViewById(id);
      if (noContentHomeLive == null) {
        missingId = "noContentHomeLive";
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so tv_count_down and later ids
      // are checked only after LayoutHomeNoContentBinding.bind returns; anything that call throws
      // propagates from here instead of setting missingId.
      LayoutHomeNoContentBinding binding_noContentHomeLive = LayoutHomeNoContentBinding.bind(noContentHomeLive);

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        missingId = "tvCountDown";
        break missingId;
      }

      id = R.id.tv_excellent_course;
      // The lookup casts to CheckedTextView, so the layout must use that class, or a subclass,
      // under tv_excellent_course.
      CheckedTextView tvExcellentCourse = rootView.findViewById(id);
      if (tvExcellentCourse == null) {
        missingId = "tvExcellentCourse";
        break missingId;
      }

      id = R.id.tv_relative_course;
      LinearLayout tvRelativeCourse = rootView.findViewById(id);
      if (tvRelativeCourse == null) {
        missingId = "tvRelativeCourse";
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root element to be of that class;
      // otherwise a ClassCastException occurs even after every lookup has passed. The arguments
      // must keep the constructor's parameter order.
      return new HeaderHomeFrgBinding((RelativeLayout) rootView, activityRecommendView,
          advertiseContent, countDownDivider, countDownPanel, divider1, dividerAr,
          excellentCourseEmptyView, homeIndicator, homeItemAr, homeItemArNew, homeItemArText,
          homeItemBrushQuestion, homeItemBrushQuestionNew, homeItemBrushQuestionText,
          homeItemChapterExercise, homeItemChapterExerciseNew, homeItemChapterExerciseText,
          homeItemEverydayExercise, homeItemEverydayExerciseNew, homeItemEverydayExerciseText,
          homeItemRealPaper, homeItemRealPaperNew, homeItemRealPaperText, homeItemWanRenTest,
          homeItemWanRenTestNew, homeItemWanRenTestText, homeItemWrongQuestion,
          homeItemWrongQuestionNew, homeItemWrongQuestionText, homeLivePanel, homeMenuView,
          homeRlytMenu, liveCourseInfoLayout, liveCourseInfoName, liveCourseInfoTeacherName,
          liveCourseInfoTime, liveIntroduceIcon, liveSeeMore, lvpAdvertise,
          binding_noContentHomeLive, tvCountDown, tvExcellentCourse, tvRelativeCourse);
    }
    // Reached only through a break, and every break sets missingId first, so the message always
    // names a field; for example, a missing tv_count_down gives "Missing required view with ID:
    // tvCountDown".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
