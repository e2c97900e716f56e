/*
 * Gives typed access to the 31 child views of the activity_material_group_detail layout and to its
 * LinearLayout root. The inflate overloads create the view tree and hand its root to bind, which
 * searches for each view by id in a fixed order. The first view that cannot be found aborts bind
 * with a NullPointerException naming it, so no partly filled binding is ever returned. All fields
 * are final and public, so code using the binding reads the views straight from them without
 * further lookups.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class ActivityMaterialGroupDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the inflated root itself, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupTips;

  @NonNull
  public final ConstraintLayout groupPanel;

  @NonNull
  public final FrameLayout groupRuleMemberPanel;

  /**
   * Bound from R.id.group_tips. Its name in the error message is groupTips, the same as the Group
   * field above, not groupTipsText.
   */
  @NonNull
  public final TextView groupTipsText;

  @NonNull
  public final View groupTipsDividerEnd;

  @NonNull
  public final View groupTipsDividerStart;

  @NonNull
  public final CircleImageView header1;

  @NonNull
  public final CircleImageView header2;

  @NonNull
  public final CircleImageView header3;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout headerPanel;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ImageView moreTab;

  @NonNull
  public final TextView openGroup;

  @NonNull
  public final TextView openGroupCount;

  @NonNull
  public final TextView optionMore;

  @NonNull
  public final ConstraintLayout packPanel;

  /**
   * Its id is read from another package's R class, unlike the other fields here.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView remainCount;

  @NonNull
  public final TextView ruleMemberCount;

  @NonNull
  public final ConstraintLayout rulePanel;

  @NonNull
  public final TextView ruleTime;

  @NonNull
  public final TextView seeMaterial;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView timeCountDownText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSuccessMessage;

  /**
   * Private, so the only way to get an instance is bind, which calls this only when every lookup
   * has succeeded. The parameters follow the same order as the lookups in bind.
   */
  private ActivityMaterialGroupDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull View divider, @NonNull Group groupTips,
      @NonNull ConstraintLayout groupPanel, @NonNull FrameLayout groupRuleMemberPanel,
      @NonNull TextView groupTipsText, @NonNull View groupTipsDividerEnd,
      @NonNull View groupTipsDividerStart, @NonNull CircleImageView header1,
      @NonNull CircleImageView header2, @NonNull CircleImageView header3,
      @NonNull ImageView headerImage, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout headerPanel, @NonNull CoordinatorLayout mainContent,
      @NonNull ImageView moreTab, @NonNull TextView openGroup, @NonNull TextView openGroupCount,
      @NonNull TextView optionMore, @NonNull ConstraintLayout packPanel,
      @NonNull RecyclerView recycleView, @NonNull TextView remainCount,
      @NonNull TextView ruleMemberCount, @NonNull ConstraintLayout rulePanel,
      @NonNull TextView ruleTime, @NonNull TextView seeMaterial, @NonNull TabLayout tabLayout,
      @NonNull TextView timeCountDownText, @NonNull TextView title, @NonNull TitleBar titleBar,
      @NonNull TextView tvSuccessMessage) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.divider = divider;
    this.groupTips = groupTips;
    this.groupPanel = groupPanel;
    this.groupRuleMemberPanel = groupRuleMemberPanel;
    this.groupTipsText = groupTipsText;
    this.groupTipsDividerEnd = groupTipsDividerEnd;
    this.groupTipsDividerStart = groupTipsDividerStart;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.headerPanel = headerPanel;
    this.mainContent = mainContent;
    this.moreTab = moreTab;
    this.openGroup = openGroup;
    this.openGroupCount = openGroupCount;
    this.optionMore = optionMore;
    this.packPanel = packPanel;
    this.recycleView = recycleView;
    this.remainCount = remainCount;
    this.ruleMemberCount = ruleMemberCount;
    this.rulePanel = rulePanel;
    this.ruleTime = ruleTime;
    this.seeMaterial = seeMaterial;
    this.tabLayout = tabLayout;
    this.timeCountDownText = timeCountDownText;
    this.title = title;
    this.titleBar = titleBar;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMaterialGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root rather than the parent, which bind needs.
    // The parent is still passed so layout params can be resolved against it.
    View root = inflater.inflate(R.layout.activity_material_group_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each check records the name of the missing view before leaving the block.
    String missingId;
    // The labelled block ends only in the return below or in a break that has just set missingId.
    // This lets the throw after the block use missingId, and means it runs only after a failed
    // lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      // The message name here is gGroupTips while the field is groupTips. A message that says
      // groupTips therefore points to the TextView looked up from R.id.group_tips.
      id = R.id.g_group_tips;
      Group groupTips = rootView.findViewById(id);
      if (groupTips == null) {
        missingId = "gGroupTips";
        break missingId;
      }

      id = R.id.group_panel;
      ConstraintLayout groupPanel = rootView.findViewById(id);
      if (groupPanel == null) {
        missingId = "groupPanel";
        break missingId;
      }

      id = R.id.group_rule_member_panel;
      FrameLayout groupRuleMemberPanel = rootView.findViewById(id);
      if (groupRuleMemberPanel == null) {
        missingId = "groupRuleMemberPanel";
        break missingId;
      }

      id = R.id.group_tips;
      TextView groupTipsText = rootView.findViewById(id);
      if (groupTipsText == null) {
        missingId = "groupTips";
        break missingId;
      }

      id = R.id.group_tips_divider_end;
      View groupTipsDividerEnd = rootView.findViewById(id);
      if (groupTipsDividerEnd == null) {
        missingId = "groupTipsDividerEnd";
        break missingId;
      }

      id = R.id.group_tips_divider_start;
      View groupTipsDividerStart = rootView.findViewById(id);
      if (groupTipsDividerStart == null) {
        missingId = "groupTipsDividerStart";
        break missingId;
      }

      // The three CircleImageView headers are checked one by one, so if only header2 is absent,
      // bind still fails with header2 named.
      id = R.id.header1;
      CircleImageView header1 = rootView.findViewById(id);
      if (header1 == null) {
        missingId = "header1";
        break missingId;
      }

      id = R.id.header2;
      CircleImageView header2 = rootView.findViewById(id);
      if (header2 == null) {
        missingId = "header2";
        break missingId;
      }

      id = R.id.header3;
      CircleImageView header3 = rootView.findViewById(id);
      if (header3 == null) {
        missingId = "header3";
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        missingId = "headerImage";
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        missingId = "headerLayout";
        break missingId;
      }

      id = R.id.header_panel;
      ConstraintLayout headerPanel = rootView.findViewById(id);
      if (headerPanel == null) {
        missingId = "headerPanel";
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        missingId = "mainContent";
        break missingId;
      }

      id = R.id.more_tab;
      ImageView moreTab = rootView.findViewById(id);
      if (moreTab == null) {
        missingId = "moreTab";
        break missingId;
      }

      id = R.id.open_group;
      TextView openGroup = rootView.findViewById(id);
      if (openGroup == null) {
        missingId = "openGroup";
        break missingId;
      }

      id = R.id.open_group_count;
      TextView openGroupCount = rootView.findViewById(id);
      if (openGroupCount == null) {
        missingId = "openGroupCount";
        break missingId;
      }

      id = R.id.option_more;
      TextView optionMore = rootView.findViewById(id);
      if (optionMore == null) {
        missingId = "optionMore";
        break missingId;
      }

      id = R.id.pack_panel;
      ConstraintLayout packPanel = rootView.findViewById(id);
      if (packPanel == null) {
        missingId = "packPanel";
        break missingId;
      }

      // This lookup uses the recycleView id from a different package's R class.
      id = com.android.tiku.junduiwenzhi.R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        missingId = "recycleView";
        break missingId;
      }

      id = R.id.remain_count;
      TextView remainCount = rootView.findViewById(id);
      if (remainCount == null) {
        missingId = "remainCount";
        break missingId;
      }

      id = R.id.rule_member_count;
      TextView ruleMemberCount = rootView.findViewById(id);
      if (ruleMemberCount == null) {
        missingId = "ruleMemberCount";
        break missingId;
      }

      id = R.id.rule_panel;
      ConstraintLayout rulePanel = rootView.findViewById(id);
      if (rulePanel == null) {
        missingId = "rulePanel";
        break missingId;
      }

      id = R.id.rule_time;
      TextView ruleTime = rootView.findViewById(id);
      if (ruleTime == null) {
        missingId = "ruleTime";
        break missingId;
      }

      id = R.id.see_material;
      TextView seeMaterial = rootView.findViewById(id);
      if (seeMaterial == null) {
        missingId = "seeMaterial";
        break missingId;
      }

      // The id name tabLayout is in camel case, unlike most ids here. The layout must use exactly
      // that name.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.time_count_down_text;
      TextView timeCountDownText = rootView.findViewById(id);
      if (timeCountDownText == null) {
        missingId = "timeCountDownText";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_success_message;
      TextView tvSuccessMessage = rootView.findViewById(id);
      if (tvSuccessMessage == null) {
        missingId = "tvSuccessMessage";
        break missingId;
      }

      // The cast runs only after all 31 lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here instead of the NullPointerException below.
      return new ActivityMaterialGroupDetailBinding((LinearLayout) rootView, appBar, divider,
          groupTips, groupPanel, groupRuleMemberPanel, groupTipsText, groupTipsDividerEnd,
          groupTipsDividerStart, header1, header2, header3, headerImage, headerLayout, headerPanel,
          mainContent, moreTab, openGroup, openGroupCount, optionMore, packPanel, recycleView,
          remainCount, ruleMemberCount, rulePanel, ruleTime, seeMaterial, tabLayout,
          timeCountDownText, title, titleBar, tvSuccessMessage);
    }
    // Only the first missing view in lookup order is reported. If both divider and title are
    // absent, the message is "Missing required view with ID: divider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
