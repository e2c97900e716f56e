/*
 * Binds the mall_layout_goods_detail_activity_view layout: a ConstraintLayout root with a plain
 * anchor View, a Guideline, seven TextViews and a LinearLayout, each exposed as a public final
 * field. inflate creates the view tree and passes its root to bind. bind finds the ten children in
 * a fixed order, casts each to its expected type and builds the binding through the private
 * constructor. A missing child stops binding with a NullPointerException naming it, so any binding
 * that exists has every field set.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallLayoutGoodsDetailActivityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View; bind applies no cast to it, so any widget type under R.id.anchor_view is
   * accepted.
   */
  @NonNull
  public final View anchorView;

  /**
   * Guideline comes from the ConstraintLayout library and is matched by R.id.guideline; bind casts
   * to it, so another type under that ID throws ClassCastException.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView activityTipsView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView dayTipsView;

  @NonNull
  public final TextView hourView;

  @NonNull
  public final TextView minuteView;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final LinearLayout timeLayout;

  private MallLayoutGoodsDetailActivityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorView, @NonNull Guideline guideline, @NonNull TextView activityTipsView,
      @NonNull TextView dayView, @NonNull TextView dayTipsView, @NonNull TextView hourView,
      @NonNull TextView minuteView, @NonNull TextView secondView, @NonNull TextView tipsView,
      @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.guideline = guideline;
    this.activityTipsView = activityTipsView;
    this.dayView = dayView;
    this.dayTipsView = dayTipsView;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.secondView = secondView;
    this.tipsView = tipsView;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutGoodsDetailActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutGoodsDetailActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns the inflated root rather than parent, while parent
    // still supplies LayoutParams. Attaching is left to addView, which throws NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mall_layout_goods_detail_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutGoodsDetailActivityViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    String missingId;
    // missingId is set before each lookup, so a break leaves it holding the absent view's name.
    // For instance, if R.id.text_hour is absent while the five earlier views are present, the
    // message ends in textHour. The reported names are camelCase, unlike the underscore resource
    // names.
    missingId: {
      missingId = "anchorView";
      View anchorView = rootView.findViewById(R.id.anchor_view);
      if (anchorView == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "textActivityTips";
      TextView activityTipsView = (TextView) rootView.findViewById(R.id.text_activity_tips);
      if (activityTipsView == null) {
        break missingId;
      }

      missingId = "textDay";
      TextView dayView = (TextView) rootView.findViewById(R.id.text_day);
      if (dayView == null) {
        break missingId;
      }

      missingId = "textDayTips";
      TextView dayTipsView = (TextView) rootView.findViewById(R.id.text_day_tips);
      if (dayTipsView == null) {
        break missingId;
      }

      missingId = "textHour";
      TextView hourView = (TextView) rootView.findViewById(R.id.text_hour);
      if (hourView == null) {
        break missingId;
      }

      missingId = "textMinute";
      TextView minuteView = (TextView) rootView.findViewById(R.id.text_minute);
      if (minuteView == null) {
        break missingId;
      }

      missingId = "textSecond";
      TextView secondView = (TextView) rootView.findViewById(R.id.text_second);
      if (secondView == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView tipsView = (TextView) rootView.findViewById(R.id.text_tips);
      if (tipsView == null) {
        break missingId;
      }

      missingId = "viewTime";
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(R.id.view_time);
      if (timeLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new MallLayoutGoodsDetailActivityViewBinding((ConstraintLayout) rootView, anchorView,
          guideline, activityTipsView, dayView, dayTipsView, hourView, minuteView, secondView,
          tipsView, timeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
