/*
 * Binds the activity_browse layout, whose RelativeLayout root carries a web view, a progress bar,
 * a loading layout, a share button, three title views and a titleBarLayout. inflate builds the
 * views and hands the root to bind, which finds nine children by ID in a fixed order and stores
 * them with the root. The private constructor is called only after every lookup succeeds, so each
 * public field refers to a view from that tree.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;

public final class ActivityBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view with ID root_view. If the root itself has that ID, findViewById returns the
   * root, and this field and rootView point to the same object.
   */
  @NonNull
  public final RelativeLayout rootViewLayout;

  @NonNull
  public final ImageView titleBackView;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleCloseView;

  @NonNull
  public final TextView titleMiddleView;

  @NonNull
  public final HqWebView webView;

  private ActivityBrowseBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnShare,
      @NonNull LoadingLayout loadingLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootViewLayout, @NonNull ImageView titleBackView,
      @NonNull RelativeLayout titleBarLayout, @NonNull TextView titleCloseView,
      @NonNull TextView titleMiddleView, @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.rootViewLayout = rootViewLayout;
    this.titleBackView = titleBackView;
    this.titleBarLayout = titleBarLayout;
    this.titleCloseView = titleCloseView;
    this.titleMiddleView = titleMiddleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. addView attaches the root when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        missingId = "btnShare";
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        missingId = "loadingLayout";
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      // The lookup uses root_view, but the error text below reports "rootView" rather than the
      // field name rootViewLayout, so messages for this view do not match the field a caller
      // reads.
      id = R.id.root_view;
      RelativeLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        missingId = "rootView";
        break missingId;
      }

      id = R.id.title_back_view;
      ImageView titleBackView = rootView.findViewById(id);
      if (titleBackView == null) {
        missingId = "titleBackView";
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        missingId = "titleBarLayout";
        break missingId;
      }

      id = R.id.title_close_view;
      TextView titleCloseView = rootView.findViewById(id);
      if (titleCloseView == null) {
        missingId = "titleCloseView";
        break missingId;
      }

      id = R.id.title_middle_view;
      TextView titleMiddleView = rootView.findViewById(id);
      if (titleMiddleView == null) {
        missingId = "titleMiddleView";
        break missingId;
      }

      id = R.id.web_view;
      HqWebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown.
      return new ActivityBrowseBinding((RelativeLayout) rootView, btnShare, loadingLayout,
          progressBar, rootViewLayout, titleBackView, titleBarLayout, titleCloseView,
          titleMiddleView, webView);
    }
    // For example, a root with btn_share, loading_layout and progress_bar present but no root_view
    // gives "Missing required view with ID: rootView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
