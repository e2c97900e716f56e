/*
 * Binds CollectionActivity's header, solution pager and error page fields from the views under a
 * source view (the decor view by default), and unbind clears them again; a second unbind throws
 * because target is already null.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.question.CollectionHeader;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Without an explicit source view, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has the wrong
    // type.
    target.headerSolution = Utils.findRequiredViewAsType(source, R.id.header_solution, "field 'headerSolution'", CollectionHeader.class);
    target.vpSolution = Utils.findRequiredViewAsType(source, R.id.vp_solution, "field 'vpSolution'", ViewPager.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSolution = null;
    target.vpSolution = null;
    target.mErrorPage = null;
  }
}
