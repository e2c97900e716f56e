/*
 * Fills each bound field of MockShareReportView by finding its id under a source view and casting
 * it to the field's type, and nulls all of those fields again on unbind. When the view calls
 * ButterKnife.bind(this), the one-argument constructor runs, so the view is both the target and
 * the source of the lookups. The binding keeps its target only until unbind, and a second unbind
 * is rejected.
 */
package com.lorlanex.android.tiku.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class MockShareReportView_ViewBinding implements Unbinder {
  /**
   * Holds the view being bound. A null value means unbind has already run.
   */
  private MockShareReportView target;

  @UiThread
  public MockShareReportView_ViewBinding(MockShareReportView target) {
    // The view searches its own hierarchy for the ids.
    this(target, target);
  }

  @UiThread
  public MockShareReportView_ViewBinding(MockShareReportView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type. The quoted field description names the field in that error message.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'mIvLine'", ImageView.class);
    target.mTvSaying = Utils.findRequiredViewAsType(source, R.id.tv_saying, "field 'mTvSaying'", TextView.class);
    target.mGuideLine1 = Utils.findRequiredViewAsType(source, R.id.guide_line_1, "field 'mGuideLine1'", Guideline.class);
    target.mTvCategoryAlais = Utils.findRequiredViewAsType(source, R.id.tv_category_alais, "field 'mTvCategoryAlais'", TextView.class);
    target.mTvTotalScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_score_label, "field 'mTvTotalScoreLabel'", TextView.class);
    target.mTvRangeLabel = Utils.findRequiredViewAsType(source, R.id.tv_range_label, "field 'mTvRangeLabel'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvDefeatedLabel = Utils.findRequiredViewAsType(source, R.id.tv_defeated_label, "field 'mTvDefeatedLabel'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvDefeated = Utils.findRequiredViewAsType(source, R.id.tv_defeated, "field 'mTvDefeated'", TextView.class);
    target.mMiddleLayout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'mMiddleLayout'", ConstraintLayout.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockShareReportView target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding records that it has been unbound before any
    // field is reset.
    this.target = null;

    // Dropping every view reference releases the views held through the target's fields.
    target.mIvLogo = null;
    target.mIvLine = null;
    target.mTvSaying = null;
    target.mGuideLine1 = null;
    target.mTvCategoryAlais = null;
    target.mTvTotalScoreLabel = null;
    target.mTvRangeLabel = null;
    target.mTvUsername = null;
    target.mTvDefeatedLabel = null;
    target.mTvTotalScore = null;
    target.mTvRange = null;
    target.mTvDefeated = null;
    target.mMiddleLayout = null;
    target.mIvQrCode = null;
  }
}
