/*
 * Gives typed access to the views of the fragment_exercise_record layout. inflate builds the tree
 * from that layout and hands its root to bind. bind looks up seven children by ID and throws on
 * the first one missing. The result only holds references, and every one of them is non-null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.tiku.R;

public final class FragmentExerciseRecordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout header;

  /**
   * A CoordinatorLayout found by ID below the root. It is a separate field from root, which has
   * the same type.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView recordTypeText;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentExerciseRecordBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBar, @NonNull ImageView arrow, @NonNull LinearLayout header,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView recordTypeText,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.appBar = appBar;
    this.arrow = arrow;
    this.header = header;
    this.mainContent = mainContent;
    this.recordTypeText = recordTypeText;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentExerciseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than the parent.
    // The parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_exercise_record, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseRecordBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently being looked up, for the error message.
    String missingId;
    // Each null lookup breaks to the throw after this block. A full set of lookups returns from
    // inside the block and never reaches the throw.
    missingId: {
      missingId = "appbar";
      AppBarLayout appBar = rootView.findViewById(R.id.appbar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "arrow";
      // This ID is resolved through a different package's R class than the layout itself. The view
      // in the layout must carry that exact ID, or the lookup returns null.
      ImageView arrow = rootView.findViewById(com.zaltenex.newclass.mall.R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      missingId = "header";
      LinearLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "mainContent";
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      // The error names recordType, while the field is recordTypeText. The ID again comes from
      // another package's R class, as do the two lookups after it.
      missingId = "recordType";
      TextView recordTypeText = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.recordType);
      if (recordTypeText == null) {
        break missingId;
      }

      missingId = "recycleView";
      RecyclerView recycleView = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout, so bind throws ClassCastException if it is given a
      // root of any other type.
      return new FragmentExerciseRecordBinding((CoordinatorLayout) rootView, appBar, arrow, header,
          mainContent, recordTypeText, recycleView, swipeRefreshLayout);
    }
    // The message names the first missing view in lookup order. For example, a missing recycleView
    // gives "Missing required view with ID: recycleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
