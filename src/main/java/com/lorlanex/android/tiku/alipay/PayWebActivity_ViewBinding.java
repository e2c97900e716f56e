package com.lorlanex.android.tiku.alipay;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

/**
 * Binds PayWebActivity's views by id. Each lookup throws if the view is missing or is of another
 * type.
 */
public class PayWebActivity_ViewBinding implements Unbinder {
  private PayWebActivity target;

  @UiThread
  public PayWebActivity_ViewBinding(PayWebActivity target) {
    // With no source given, the decor view is searched, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWebActivity_ViewBinding(PayWebActivity target, View source) {
    this.target = target;

    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
    target.mTvArrowTitle = Utils.findRequiredViewAsType(source, R.id.title_back_view, "field 'mTvArrowTitle'", TextView.class);
    target.mCloseTitle = Utils.findRequiredViewAsType(source, R.id.title_close_view, "field 'mCloseTitle'", TextView.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWebActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views.
    target.mTvMiddleTitle = null;
    target.mTvArrowTitle = null;
    target.mCloseTitle = null;
    target.mErrorPage = null;
    target.webView = null;
  }
}
