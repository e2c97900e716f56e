/*
 * Inflates the case solution panel layout directly into the caller's parent and exposes its two
 * children, a SolutionPanel and a ChildViewPager. The parent becomes the root, and bind either
 * finds both views or throws.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ChildViewPager;
import com.lorlanex.android.tiku.common.ui.question.SolutionPanel;

public final class ViewCaseSolutionPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SolutionPanel solutionPanel;

  @NonNull
  public final ChildViewPager solutionPager;

  private ViewCaseSolutionPanelBinding(@NonNull View rootView, @NonNull SolutionPanel solutionPanel,
      @NonNull ChildViewPager solutionPager) {
    this.rootView = rootView;
    this.solutionPanel = solutionPanel;
    this.solutionPager = solutionPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaseSolutionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a message of "parent", since the annotation alone does
    // not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, and parent is returned, so binding parent reaches the new
    // children.
    inflater.inflate(R.layout.view_case_solution_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCaseSolutionPanelBinding bind(@NonNull View rootView) {
    // Looks up each child view; the name of the first missing one goes into the exception.
    String missingId;
    // If the panel lookup fails, missingId is "llytCaseSolutionPanel" and the pager is never
    // searched for. The binding is built only when both views are found.
    missingId: {
      missingId = "llytCaseSolutionPanel";
      SolutionPanel solutionPanel = rootView.findViewById(R.id.llyt_case_solution_panel);
      if (solutionPanel == null) {
        break missingId;
      }

      missingId = "vpCaseSolutionPanel";
      ChildViewPager solutionPager = rootView.findViewById(R.id.vp_case_solution_panel);
      if (solutionPager == null) {
        break missingId;
      }

      return new ViewCaseSolutionPanelBinding(rootView, solutionPanel, solutionPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
