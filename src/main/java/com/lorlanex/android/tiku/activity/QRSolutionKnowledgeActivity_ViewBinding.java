package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.flowlayout.KnowledgeFlowLayout;

/**
 * Butter Knife binder. It assigns the activity's view fields from the layout and clears them on
 * unbind.
 */
public class QRSolutionKnowledgeActivity_ViewBinding implements Unbinder {
  private QRSolutionKnowledgeActivity target;

  @UiThread
  public QRSolutionKnowledgeActivity_ViewBinding(QRSolutionKnowledgeActivity target) {
    // Uses the decor view as the root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRSolutionKnowledgeActivity_ViewBinding(QRSolutionKnowledgeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type. The quoted
    // string names the field in that message.
    target.kflytKnowledges = Utils.findRequiredViewAsType(source, R.id.kflyt_knowledges, "field 'kflytKnowledges'", KnowledgeFlowLayout.class);
    target.mTVAdImage = Utils.findRequiredViewAsType(source, R.id.tv_ad_image, "field 'mTVAdImage'", ImageView.class);
    target.tv_ad_description = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'tv_ad_description'", TextView.class);
    target.tvScanAgain = Utils.findRequiredViewAsType(source, R.id.tv_scan_again, "field 'tvScanAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRSolutionKnowledgeActivity target = this.target;
    // A second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kflytKnowledges = null;
    target.mTVAdImage = null;
    target.tv_ad_description = null;
    target.tvScanAgain = null;
  }
}
