/*
 * Binds the frag_problem_chapter layout to typed final fields. The inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind looks up five required child views by ID
 * and builds the binding only if every one is found. The root is cast to RelativeLayout, so the
 * layout's top element must be one. A missing child stops binding with a NullPointerException
 * naming that child, so no field is ever left null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class FragProblemChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final TextView goToHome;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView textEmptyTips;

  private FragProblemChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull CryErrorPage errorPage,
      @NonNull TextView goToHome, @NonNull RecyclerView recycleView,
      @NonNull TextView textEmptyTips) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorPage = errorPage;
    this.goToHome = goToHome;
    this.recycleView = recycleView;
    this.textEmptyTips = textEmptyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProblemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container and the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProblemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, when given, only supplies layout params. When
    // attachToParent is true, parent must be non-null, because the next line calls addView on it.
    View root = inflater.inflate(R.layout.frag_problem_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProblemChapterBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each step sets id and missingName before its lookup. A break therefore leaves missingName
    // holding the first view not found, and the views after it are not searched.
    missingId: {
      id = R.id.empty_view;
      missingName = "emptyView";
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_page;
      missingName = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      missingName = "goToHome";
      TextView goToHome = rootView.findViewById(id);
      if (goToHome == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is taken from com.android.tiku.junduiwenzhi.R rather than
      // the R imported for the layout, so the RecyclerView in the inflated tree must carry that ID
      // value.
      id = com.android.tiku.junduiwenzhi.R.id.recycleView;
      missingName = "recycleView";
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.text_empty_tips;
      missingName = "textEmptyTips";
      TextView textEmptyTips = rootView.findViewById(id);
      if (textEmptyTips == null) {
        break missingId;
      }

      return new FragProblemChapterBinding((RelativeLayout) rootView, emptyView, errorPage,
          goToHome, recycleView, textEmptyTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
