/*
 * ButterKnife view binding for QRSolutionActivity. The constructors find each bound id under a
 * root view, the window's decor view by default, and assign it to the matching activity field. A
 * required view that is missing or of the wrong type makes binding fail. unbind clears every field
 * again.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.QRAnalysisPanel;
import com.lorlanex.android.tiku.common.ui.QRItemLayout;
import com.lorlanex.android.tiku.common.ui.QRQuestionPanel;

public class QRSolutionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private QRSolutionActivity target;

  @UiThread
  public QRSolutionActivity_ViewBinding(QRSolutionActivity target) {
    // Searches the whole window, so the layout must already be inflated, as
    // QRSolutionActivity.onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRSolutionActivity_ViewBinding(QRSolutionActivity target, View source) {
    this.target = target;

    target.qrilytQuestionItem = Utils.findRequiredViewAsType(source, R.id.qrilyt_question_item, "field 'qrilytQuestionItem'", QRItemLayout.class);
    target.qrqlytQuestionPanel = Utils.findRequiredViewAsType(source, R.id.qrqlyt_question_panel, "field 'qrqlytQuestionPanel'", QRQuestionPanel.class);
    target.qrilytQuestionItemAnalysis = Utils.findRequiredViewAsType(source, R.id.qrilyt_question_item_analysis, "field 'qrilytQuestionItemAnalysis'", QRItemLayout.class);
    target.qralytQuestionAnalysisPanel = Utils.findRequiredViewAsType(source, R.id.qralyt_question_analysis_panel, "field 'qralytQuestionAnalysisPanel'", QRAnalysisPanel.class);
    // Bound as a plain View, so no type check is made for the divider.
    target.mDividerQRItem = Utils.findRequiredView(source, R.id.v_divider_qrItem, "field 'mDividerQRItem'");
    target.mTVAdImage = Utils.findRequiredViewAsType(source, R.id.tv_ad_image, "field 'mTVAdImage'", ImageView.class);
    target.tv_ad_description = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'tv_ad_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRSolutionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set back to null, so the activity no longer holds its views.
    target.qrilytQuestionItem = null;
    target.qrqlytQuestionPanel = null;
    target.qrilytQuestionItemAnalysis = null;
    target.qralytQuestionAnalysisPanel = null;
    target.mDividerQRItem = null;
    target.mTVAdImage = null;
    target.tv_ad_description = null;
  }
}
