/*
 * Binds the discover-course fragment layout to typed references for its four required child views.
 * Both inflate overloads end in bind, which looks each view up by id and throws a
 * NullPointerException naming the first one it cannot find, so a layout that loses a view fails as
 * soon as it is inflated.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.widget.HomeMallShadowLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout;

public final class EcFragmentDiscoverCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeMallShadowLayout homeMallBgView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSmartRefreshLayout smartRefreshLayout;

  private EcFragmentDiscoverCourseBinding(@NonNull FrameLayout rootView,
      @NonNull HomeMallShadowLayout homeMallBgView, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView recyclerView,
      @NonNull CustomSmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.homeMallBgView = homeMallBgView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcFragmentDiscoverCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcFragmentDiscoverCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view, which is then added only when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ec_fragment_discover_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcFragmentDiscoverCourseBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // Each step records the id and field name before its lookup, so a break reaches the throw with
    // idName set to the missing view. If only recycler_view is absent, the message ends in
    // "recyclerView".
    missingId: {
      id = R.id.home_mall_bg_view;
      idName = "homeMallBgView";
      HomeMallShadowLayout homeMallBgView = rootView.findViewById(id);
      if (homeMallBgView == null) {
        break missingId;
      }

      id = R.id.main_content;
      idName = "mainContent";
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      idName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      idName = "smartRefreshLayout";
      CustomSmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new EcFragmentDiscoverCourseBinding((FrameLayout) rootView, homeMallBgView,
          mainContent, recyclerView, smartRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
