/*
 * Binds BottomSolutionPanel's pager and solution panel fields by view id from the given source
 * view, and clears both fields on unbind.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ChildViewPager;

public class BottomSolutionPanel_ViewBinding implements Unbinder {
  private BottomSolutionPanel target;

  @UiThread
  public BottomSolutionPanel_ViewBinding(BottomSolutionPanel target) {
    this(target, target);
  }

  @UiThread
  public BottomSolutionPanel_ViewBinding(BottomSolutionPanel target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so both ids
    // must exist in the inflated layout.
    target.vpCaseSolutionPanel = Utils.findRequiredViewAsType(source, R.id.vp_case_solution_panel, "field 'vpCaseSolutionPanel'", ChildViewPager.class);
    target.llytCaseSolutionPanel = Utils.findRequiredViewAsType(source, R.id.llyt_case_solution_panel, "field 'llytCaseSolutionPanel'", SolutionPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSolutionPanel target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCaseSolutionPanel = null;
    target.llytCaseSolutionPanel = null;
  }
}
