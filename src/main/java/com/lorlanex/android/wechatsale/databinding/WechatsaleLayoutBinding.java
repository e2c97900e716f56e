/*
 * Keeps typed references to the eight child views of R.layout.wechatsale_layout, whose root is a
 * ConstraintLayout. Callers either use inflate, which inflates the layout and hands it to bind, or
 * call bind on a tree they inflated themselves. bind resolves the children one by one in
 * declaration order and throws on the first one it cannot find. A binding that is returned
 * therefore never holds a null view.
 */
package com.lorlanex.android.wechatsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.wechatsale.R;

/**
 * A view binding for the layout resource {@code wechatsale_layout}.
 */
public final class WechatsaleLayoutBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the passed view to ConstraintLayout, so a layout with
   * any other root element fails there.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final TextView textHour;

  @NonNull
  public final TextView textMinute;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEnrolledCount;

  @NonNull
  public final TextView tvWechatGroupName;

  @NonNull
  public final LinearLayout viewTime;

  /**
   * Reached only from bind once all eight lookups have succeeded.
   */
  private WechatsaleLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClock,
      @NonNull TextView textHour, @NonNull TextView textMinute, @NonNull TextView textSecond,
      @NonNull TextView tvAdd, @NonNull TextView tvEnrolledCount,
      @NonNull TextView tvWechatGroupName, @NonNull LinearLayout viewTime) {
    this.root = root;
    this.ivClock = ivClock;
    this.textHour = textHour;
    this.textMinute = textMinute;
    this.textSecond = textSecond;
    this.tvAdd = tvAdd;
    this.tvEnrolledCount = tvEnrolledCount;
    this.tvWechatGroupName = tvWechatGroupName;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WechatsaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatsaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wechatsale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatsaleLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run from ivClock through viewTime. If both text_minute and tv_add are missing,
    // only "textMinute" is reported, because control leaves the block at the first null.
    missingId: {
      missingId = "ivClock";
      ImageView ivClock = rootView.findViewById(R.id.iv_clock);
      if (ivClock == null) {
        break missingId;
      }

      missingId = "textHour";
      TextView textHour = rootView.findViewById(R.id.text_hour);
      if (textHour == null) {
        break missingId;
      }

      missingId = "textMinute";
      TextView textMinute = rootView.findViewById(R.id.text_minute);
      if (textMinute == null) {
        break missingId;
      }

      missingId = "textSecond";
      TextView textSecond = rootView.findViewById(R.id.text_second);
      if (textSecond == null) {
        break missingId;
      }

      missingId = "tvAdd";
      TextView tvAdd = rootView.findViewById(R.id.tv_add);
      if (tvAdd == null) {
        break missingId;
      }

      missingId = "tvEnrolledCount";
      TextView tvEnrolledCount = rootView.findViewById(R.id.tv_enrolled_count);
      if (tvEnrolledCount == null) {
        break missingId;
      }

      missingId = "tvWechatGroupName";
      TextView tvWechatGroupName = rootView.findViewById(R.id.tv_wechat_group_name);
      if (tvWechatGroupName == null) {
        break missingId;
      }

      missingId = "viewTime";
      LinearLayout viewTime = rootView.findViewById(R.id.view_time);
      if (viewTime == null) {
        break missingId;
      }

      // The cast runs after all lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new WechatsaleLayoutBinding((ConstraintLayout) rootView, ivClock, textHour, textMinute,
          textSecond, tvAdd, tvEnrolledCount, tvWechatGroupName, viewTime);
    }
    // Only a break reaches this point, so missingId holds the name that was last assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
