/*
 * Gives typed access to the choose-user-header layout: a RecyclerView, an EditText, an ImageView,
 * and an included bar. The included bar is wrapped in its own ViewBackBarBinding and not exposed
 * as a plain view. Inflating and binding an existing view both end in bind, which checks the four
 * IDs in order and throws a NullPointerException naming the first one missing. bind casts the root
 * to LinearLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActivityChooseUserHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chooseHeaderListRecycleView;

  @NonNull
  public final EditText chooseHeaderSetNickEdit;

  @NonNull
  public final ImageView chooseUserImg;

  /**
   * Holds the nested binding of the included bar rather than a view, so its children are reached
   * through header instead of by separate lookups here.
   */
  @NonNull
  public final ViewBackBarBinding header;

  private ActivityChooseUserHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chooseHeaderListRecycleView, @NonNull EditText chooseHeaderSetNickEdit,
      @NonNull ImageView chooseUserImg, @NonNull ViewBackBarBinding header) {
    this.rootView = rootView;
    this.chooseHeaderListRecycleView = chooseHeaderListRecycleView;
    this.chooseHeaderSetNickEdit = chooseHeaderSetNickEdit;
    this.chooseUserImg = chooseUserImg;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView attaches the root afterwards,
   * and a true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityChooseUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseUserHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // A failed lookup breaks to the throw below, so no binding is built from a partial set of
    // views.
    missingId: {
      missingId = "chooseHeaderListRecycleView";
      RecyclerView chooseHeaderListRecycleView =
          rootView.findViewById(R.id.choose_header_list_recycle_view);
      if (chooseHeaderListRecycleView == null) {
        break missingId;
      }

      missingId = "chooseHeaderSetNickEdit";
      EditText chooseHeaderSetNickEdit = rootView.findViewById(R.id.choose_header_set_nick_edit);
      if (chooseHeaderSetNickEdit == null) {
        break missingId;
      }

      missingId = "chooseUserImg";
      ImageView chooseUserImg = rootView.findViewById(R.id.choose_user_img);
      if (chooseUserImg == null) {
        break missingId;
      }

      // Only the outer view carrying the header ID is checked here; what lies inside it is handed
      // to ViewBackBarBinding.bind on the next step.
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // This call sits outside the missingId checks, so any exception it throws propagates
      // unchanged rather than through the message below.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      return new ActivityChooseUserHeaderBinding((LinearLayout) rootView,
          chooseHeaderListRecycleView, chooseHeaderSetNickEdit, chooseUserImg, binding_header);
    }
    // Reached only by a break, with missingId naming the failed lookup; for example: "Missing
    // required view with ID: header".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
