/*
 * Binds the views of the act_video_detail layout to typed final fields, so callers reach them
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up the nineteen child ids in a fixed order and throws at the first one that is
 * absent, naming it. Only after every lookup succeeds does bind call the private constructor, so
 * an instance never holds a null view. The layout's top view must be a RelativeLayout, since bind
 * casts it and getRoot returns it as one.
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

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ScrollListView;
import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;

public final class ActVideoDetailBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under R.id.iv_video_bg. Field names differ from id names, so a failure message in bind
   * names the id's camel form (ivVideoBg), not this field.
   */
  @NonNull
  public final ImageView videoBackground;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final RelativeLayout consultLayout;

  /**
   * Found under R.id.rl_video_container but declared as VitamioLayout, so the view with that id
   * must be of that class or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VitamioLayout videoContainer;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ScrollListView courseList;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView courseListTitle;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView newPriceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView introduceDetailText;

  /**
   * The three divider fields are plain Views, found under the ids spelled v_dirver_bottom,
   * v_dirver_middle and v_dirver_top.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final VideoView videoView;

  /**
   * Called only from bind, after all nineteen lookups gave non-null views. Arguments are matched
   * by position and many share a type, so the call there must keep this order; a swap would still
   * compile but fill the wrong fields.
   */
  private ActVideoDetailBinding(@NonNull RelativeLayout root, @NonNull ImageView videoBackground,
      @NonNull LinearLayout listHeader, @NonNull MediaController mediaController,
      @NonNull RelativeLayout consultLayout, @NonNull VitamioLayout videoContainer,
      @NonNull RelativeLayout bottomLayout, @NonNull ScrollListView courseList,
      @NonNull TextView buyText, @NonNull TextView courseListTitle, @NonNull TextView nameText,
      @NonNull TextView newPriceText, @NonNull TextView oldPriceText, @NonNull TextView priceText,
      @NonNull TextView introduceText, @NonNull TextView introduceDetailText,
      @NonNull View bottomDivider, @NonNull View middleDivider, @NonNull View topDivider,
      @NonNull VideoView videoView) {
    this.root = root;
    this.videoBackground = videoBackground;
    this.listHeader = listHeader;
    this.mediaController = mediaController;
    this.consultLayout = consultLayout;
    this.videoContainer = videoContainer;
    this.bottomLayout = bottomLayout;
    this.courseList = courseList;
    this.buyText = buyText;
    this.courseListTitle = courseListTitle;
    this.nameText = nameText;
    this.newPriceText = newPriceText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.introduceText = introduceText;
    this.introduceDetailText = introduceDetailText;
    this.bottomDivider = bottomDivider;
    this.middleDivider = middleDivider;
    this.topDivider = topDivider;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller then places
    // getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // layout's own root, and bind needs that root. The parent is still passed so it can supply
    // layout params, and the add is done below.
    View root = inflater.inflate(R.layout.act_video_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoDetailBinding bind(@NonNull View rootView) {
    // id holds the resource id of the current lookup; missingId holds the name reported if that
    // lookup fails.
    int id;
    String missingId;
    // Each step tries one id in turn. The first null breaks out of this labelled block to the
    // throw, so later ids go unchecked and only one missing view is reported. For example, with
    // tv_name and tv_new both absent, only tvName is named, since tv_name comes first.
    missingId: {
      id = R.id.iv_video_bg;
      // findViewById searches rootView and its descendants; assigning its result to a typed local
      // casts it to that type.
      ImageView videoBackground = rootView.findViewById(id);
      if (videoBackground == null) {
        missingId = "ivVideoBg";
        break missingId;
      }

      id = R.id.ll_lv_header;
      LinearLayout listHeader = rootView.findViewById(id);
      if (listHeader == null) {
        missingId = "llLvHeader";
        break missingId;
      }

      id = R.id.mc_mediacontroller;
      MediaController mediaController = rootView.findViewById(id);
      if (mediaController == null) {
        missingId = "mcMediacontroller";
        break missingId;
      }

      id = R.id.rl_consult;
      RelativeLayout consultLayout = rootView.findViewById(id);
      if (consultLayout == null) {
        missingId = "rlConsult";
        break missingId;
      }

      id = R.id.rl_video_container;
      VitamioLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        missingId = "rlVideoContainer";
        break missingId;
      }

      id = R.id.rlyt_bottom;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        missingId = "rlytBottom";
        break missingId;
      }

      id = R.id.slv_course_list;
      ScrollListView courseList = rootView.findViewById(id);
      if (courseList == null) {
        missingId = "slvCourseList";
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buyText = rootView.findViewById(id);
      if (buyText == null) {
        missingId = "tvBuy";
        break missingId;
      }

      id = R.id.tv_course_list;
      TextView courseListTitle = rootView.findViewById(id);
      if (courseListTitle == null) {
        missingId = "tvCourseList";
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_new;
      // Example: without R.id.tv_new, bind throws NullPointerException with the message "Missing
      // required view with ID: tvNew".
      TextView newPriceText = rootView.findViewById(id);
      if (newPriceText == null) {
        missingId = "tvNew";
        break missingId;
      }

      id = R.id.tv_old;
      TextView oldPriceText = rootView.findViewById(id);
      if (oldPriceText == null) {
        missingId = "tvOld";
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        missingId = "tvPrice";
        break missingId;
      }

      id = R.id.tv_video_introduce;
      TextView introduceText = rootView.findViewById(id);
      if (introduceText == null) {
        missingId = "tvVideoIntroduce";
        break missingId;
      }

      id = R.id.tv_video_introduce_detail;
      TextView introduceDetailText = rootView.findViewById(id);
      if (introduceDetailText == null) {
        missingId = "tvVideoIntroduceDetail";
        break missingId;
      }

      id = R.id.v_dirver_bottom;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        missingId = "vDirverBottom";
        break missingId;
      }

      id = R.id.v_dirver_middle;
      View middleDivider = rootView.findViewById(id);
      if (middleDivider == null) {
        missingId = "vDirverMiddle";
        break missingId;
      }

      id = R.id.v_dirver_top;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        missingId = "vDirverTop";
        break missingId;
      }

      id = R.id.vv_videoview;
      // Last lookup; reaching the return below means all nineteen views were found.
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        missingId = "vvVideoview";
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActVideoDetailBinding((RelativeLayout) rootView, videoBackground, listHeader,
          mediaController, consultLayout, videoContainer, bottomLayout, courseList, buyText,
          courseListTitle, nameText, newPriceText, oldPriceText, priceText, introduceText,
          introduceDetailText, bottomDivider, middleDivider, topDivider, videoView);
    }
    // Reached only through a break, so missingId is always set; concat joins the fixed prefix with
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
