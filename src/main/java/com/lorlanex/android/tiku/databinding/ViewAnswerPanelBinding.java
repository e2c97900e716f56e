/*
 * Attaches the view_answer_panel layout into a given parent and binds an AnswerPanel and a
 * ChildViewPager found beneath it. The root kept is the parent itself. bind either returns both
 * views or throws, naming the first one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ChildViewPager;
import com.lorlanex.android.tiku.common.ui.question.AnswerPanel;

public final class ViewAnswerPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnswerPanel llytAnswerPanel;

  @NonNull
  public final ChildViewPager vpAnswerPanel;

  private ViewAnswerPanelBinding(@NonNull View rootView, @NonNull AnswerPanel llytAnswerPanel,
      @NonNull ChildViewPager vpAnswerPanel) {
    this.rootView = rootView;
    this.llytAnswerPanel = llytAnswerPanel;
    this.vpAnswerPanel = vpAnswerPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with the message "parent" before anything is inflated, since parent becomes the
    // root and the search target.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so bind searches parent rather
    // than the return value.
    inflater.inflate(R.layout.view_answer_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnswerPanelBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "llytAnswerPanel";
      AnswerPanel llytAnswerPanel = rootView.findViewById(R.id.llyt_answer_panel);
      if (llytAnswerPanel == null) {
        break missingId;
      }

      missingId = "vpAnswerPanel";
      ChildViewPager vpAnswerPanel = rootView.findViewById(R.id.vp_answer_panel);
      if (vpAnswerPanel == null) {
        break missingId;
      }

      return new ViewAnswerPanelBinding(rootView, llytAnswerPanel, vpAnswerPanel);
    }
    // Reached only through a break. For example, a missing vp_answer_panel after llyt_answer_panel
    // was found gives "Missing required view with ID: vpAnswerPanel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
