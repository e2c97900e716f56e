/*
 * Gives callers typed, final references to the views of the act_question layout, so they never
 * look views up themselves. Either inflate overload builds the view tree and hands its top view to
 * bind. bind finds nine child views by resource ID, aborts on the first one that is absent, and
 * only then calls the private constructor. getRoot returns that same top view, narrowed to
 * RelativeLayout.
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
import com.lorlanex.android.tiku.common.CountTimeView;
import com.lorlanex.android.tiku.common.ui.PracticesHeader;
import com.lorlanex.android.tiku.common.ui.question.BottomBar;
import com.lorlanex.android.tiku.common.ui.question.TipsPauseView;

public final class ActQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomNavi;

  @NonNull
  public final CountTimeView countTimeView;

  @NonNull
  public final TipsPauseView llytPause;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final PracticesHeader practicesHeader;

  @NonNull
  public final HackyViewPager practicesViewPager;

  @NonNull
  public final RelativeLayout questionRoot;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final View vTop;

  /**
   * Private, so bind is the only path to an instance; every instance has therefore passed all nine
   * null checks, which the annotations rely on.
   */
  private ActQuestionBinding(@NonNull RelativeLayout rootView, @NonNull BottomBar bottomNavi,
      @NonNull CountTimeView countTimeView, @NonNull TipsPauseView llytPause,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull PracticesHeader practicesHeader,
      @NonNull HackyViewPager practicesViewPager, @NonNull RelativeLayout questionRoot,
      @NonNull TextView tvAnswerCard, @NonNull View vTop) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.countTimeView = countTimeView;
    this.llytPause = llytPause;
    this.loadingStatusView = loadingStatusView;
    this.practicesHeader = practicesHeader;
    this.practicesViewPager = practicesViewPager;
    this.questionRoot = questionRoot;
    this.tvAnswerCard = tvAnswerCard;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build layout parameters for, so the root's
    // layout_ attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; parent is still passed so that root gets parameters matching the container.
    View root = inflater.inflate(R.layout.act_question, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view so a missing one can be reported.
    int id;
    String missingId;
    // Labeled block: a failed lookup breaks past the return straight to the throw, so the
    // constructor never sees a null view.
    missingId: {
      id = R.id.bottom_navi;
      missingId = "bottomNavi";
      // findViewById searches the root and its descendants, and its generic result is cast on
      // assignment, so a view with this ID but of another class throws ClassCastException instead
      // of reaching the null check.
      BottomBar bottomNavi = rootView.findViewById(id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.count_time_view;
      missingId = "countTimeView";
      CountTimeView countTimeView = rootView.findViewById(id);
      if (countTimeView == null) {
        break missingId;
      }

      id = R.id.llyt_pause;
      missingId = "llytPause";
      TipsPauseView llytPause = rootView.findViewById(id);
      if (llytPause == null) {
        break missingId;
      }

      id = R.id.loading_status_view;
      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.practices_header;
      missingId = "practicesHeader";
      PracticesHeader practicesHeader = rootView.findViewById(id);
      if (practicesHeader == null) {
        break missingId;
      }

      id = R.id.practices_viewPager;
      missingId = "practicesViewPager";
      HackyViewPager practicesViewPager = rootView.findViewById(id);
      if (practicesViewPager == null) {
        break missingId;
      }

      id = R.id.question_root;
      missingId = "questionRoot";
      RelativeLayout questionRoot = rootView.findViewById(id);
      if (questionRoot == null) {
        break missingId;
      }

      id = R.id.tv_answer_card;
      missingId = "tvAnswerCard";
      TextView tvAnswerCard = rootView.findViewById(id);
      if (tvAnswerCard == null) {
        break missingId;
      }

      id = R.id.v_top;
      missingId = "vTop";
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; binding any other root fails
      // here, only after every lookup has passed.
      return new ActQuestionBinding((RelativeLayout) rootView, bottomNavi, countTimeView, llytPause,
          loadingStatusView, practicesHeader, practicesViewPager, questionRoot, tvAnswerCard, vTop);
    }
    // missingId holds the last name set, so only the first absent view in lookup order is named:
    // with both countTimeView and vTop missing, the message ends in countTimeView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
