/*
 * Gives the solution screen typed access to the children of act_solution: a bottom bar, an
 * answer-card label, a swipeable solution pager, a practice header, a loading-status view and an
 * inner container. Creation always ends in bind, whether through either inflate overload or
 * through a direct bind on a root that is already inflated. bind resolves all six children in a
 * fixed order and throws on the first one missing, so a returned binding holds every view it
 * looked up. getRoot returns the outer layout that bind was given, which is distinct from the
 * rootContainer field.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.PracticesHeader;
import com.lorlanex.android.tiku.common.ui.question.BottomBar;

public final class ActSolutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final TextView answerCardText;

  @NonNull
  public final HackyViewPager solutionPager;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final PracticesHeader header;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  private ActSolutionBinding(@NonNull RelativeLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull TextView answerCardText, @NonNull HackyViewPager solutionPager,
      @NonNull RelativeLayout rootContainer, @NonNull PracticesHeader header,
      @NonNull LoadingDataStatusView loadingStatusView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.answerCardText = answerCardText;
    this.solutionPager = solutionPager;
    this.rootContainer = rootContainer;
    this.header = header;
    this.loadingStatusView = loadingStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent supplying only layout params. When attachToParent
    // is true, the manual addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSolutionBinding bind(@NonNull View rootView) {
    String missingId;
    // On each failed lookup, control breaks out with missingId set to that view's name and goes to
    // the throw. If bottom_bar and vp_solution are both absent, bottomBar is reported, because it
    // is checked first.
    missingId: {
      missingId = "bottomBar";
      BottomBar bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "headerSolution";
      PracticesHeader header = rootView.findViewById(R.id.header_solution);
      if (header == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "rootView";
      // findViewById also tests the view it is called on. If the outer root itself carries
      // R.id.root_view, this field ends up as the same object that getRoot returns.
      RelativeLayout rootContainer = rootView.findViewById(R.id.root_view);
      if (rootContainer == null) {
        break missingId;
      }

      missingId = "tvAnswerCard";
      TextView answerCardText = rootView.findViewById(R.id.tv_answer_card);
      if (answerCardText == null) {
        break missingId;
      }

      missingId = "vpSolution";
      HackyViewPager solutionPager = rootView.findViewById(R.id.vp_solution);
      if (solutionPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActSolutionBinding((RelativeLayout) rootView, bottomBar, answerCardText,
          solutionPager, rootContainer, header, loadingStatusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
