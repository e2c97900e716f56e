/*
 * Binds the act_offline_course_detail layout, whose root is a RelativeLayout, into fifteen
 * non-null public fields. They cover course text and image views, video and media-controller
 * views, a loading view, a tab layout and a view pager. Both inflate methods end in bind, which
 * looks up every child by ID and only then calls the private constructor. If any child is missing,
 * no object is built and a NullPointerException names the first field that failed.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.SimpleVideoView;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.offlinecourse.SimpleMediaController;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class ActOfflineCourseDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentDetailView;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final LinearLayout lastStudyRecordView;

  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final SimpleMediaController mediaController;

  @NonNull
  public final LinearLayout replayView;

  /**
   * surfaceVideoView and videoView are separate children found under separate IDs, and neither
   * field is reached through the other.
   */
  @NonNull
  public final SimpleVideoView surfaceVideoView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textCourseTime;

  @NonNull
  public final TextView textStudy;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView tvArrowTitle;

  @NonNull
  public final VitamioLayout videoView;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private and reached only from bind once all fifteen lookups have returned views, so every
   * field here is non-null.
   */
  private ActOfflineCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentDetailView, @NonNull ImageView courseImage,
      @NonNull TextView courseName, @NonNull LinearLayout lastStudyRecordView,
      @NonNull LoadingLayout loadingView, @NonNull SimpleMediaController mediaController,
      @NonNull LinearLayout replayView, @NonNull SimpleVideoView surfaceVideoView,
      @NonNull TabLayout tabLayout, @NonNull TextView textCourseTime, @NonNull TextView textStudy,
      @NonNull TextView textTips, @NonNull TextView tvArrowTitle, @NonNull VitamioLayout videoView,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.contentDetailView = contentDetailView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.lastStudyRecordView = lastStudyRecordView;
    this.loadingView = loadingView;
    this.mediaController = mediaController;
    this.replayView = replayView;
    this.surfaceVideoView = surfaceVideoView;
    this.tabLayout = tabLayout;
    this.textCourseTime = textCourseTime;
    this.textStudy = textStudy;
    this.textTips = textTips;
    this.tvArrowTitle = tvArrowTitle;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOfflineCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOfflineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent, which is
    // what bind needs to search. With a parent given, the root still gets layout params from it.
    // Attaching is a later addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_offline_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree contains the fifteen IDs can be bound, since findViewById checks the
   * root and all descendants. With only media_controller absent, the first five lookups pass and
   * the message ends with mediaController.
   */
  @NonNull
  public static ActOfflineCourseDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // A failed check breaks out of this labeled block, skipping the return and reaching the throw.
    // id is kept in step with missingId, but only missingId is reported.
    missingId: {
      id = R.id.content_detail_view;
      missingId = "contentDetailView";
      LinearLayout contentDetailView = rootView.findViewById(id);
      if (contentDetailView == null) {
        break missingId;
      }

      id = R.id.course_image;
      missingId = "courseImage";
      ImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      missingId = "courseName";
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.last_study_record_view;
      missingId = "lastStudyRecordView";
      LinearLayout lastStudyRecordView = rootView.findViewById(id);
      if (lastStudyRecordView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      missingId = "loadingView";
      LoadingLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.media_controller;
      missingId = "mediaController";
      SimpleMediaController mediaController = rootView.findViewById(id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.replay_view;
      missingId = "replayView";
      LinearLayout replayView = rootView.findViewById(id);
      if (replayView == null) {
        break missingId;
      }

      // The resource ID is surface_videoView while missingId uses the field spelling, so a failure
      // here is reported as surfaceVideoView.
      id = R.id.surface_videoView;
      missingId = "surfaceVideoView";
      SimpleVideoView surfaceVideoView = rootView.findViewById(id);
      if (surfaceVideoView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_course_time;
      missingId = "textCourseTime";
      TextView textCourseTime = rootView.findViewById(id);
      if (textCourseTime == null) {
        break missingId;
      }

      id = R.id.text_study;
      missingId = "textStudy";
      TextView textStudy = rootView.findViewById(id);
      if (textStudy == null) {
        break missingId;
      }

      id = R.id.text_tips;
      missingId = "textTips";
      TextView textTips = rootView.findViewById(id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.tv_arrow_title;
      missingId = "tvArrowTitle";
      TextView tvArrowTitle = rootView.findViewById(id);
      if (tvArrowTitle == null) {
        break missingId;
      }

      // videoView is looked up after tvArrowTitle and before viewPager. If video_view and
      // view_pager are both absent, only videoView is named.
      id = R.id.video_view;
      missingId = "videoView";
      VitamioLayout videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order.
      return new ActOfflineCourseDetailBinding((RelativeLayout) rootView, contentDetailView,
          courseImage, courseName, lastStudyRecordView, loadingView, mediaController, replayView,
          surfaceVideoView, tabLayout, textCourseTime, textStudy, textTips, tvArrowTitle, videoView,
          viewPager);
    }
    // Reached only through a break, so missingId is always set. For example, the message is
    // Missing required view with ID: viewPager when only view_pager is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
