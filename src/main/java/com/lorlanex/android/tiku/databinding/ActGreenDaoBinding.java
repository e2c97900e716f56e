/*
 * Binds act_green_dao, a LinearLayout layout holding eight Buttons and one TextView named result.
 * inflate builds the tree and hands it to bind, which looks up all nine ids and constructs the
 * binding only when each one is present. Unlike the other bindings here, the root field is named
 * root. The ids are written in camel case, such as deteleAll, loadOne and save1, so each field
 * name matches its id exactly.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActGreenDaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button all;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button deteleAll;

  @NonNull
  public final Button deteleOnly;

  @NonNull
  public final Button loadOne;

  @NonNull
  public final TextView result;

  @NonNull
  public final Button save1;

  @NonNull
  public final Button save2;

  @NonNull
  public final Button sequence;

  /**
   * Parameter order follows bind's lookup order, which is alphabetical by id. Keep the two aligned
   * when adding a view: eight parameters share the Button type, so a swap would still compile and
   * quietly bind the wrong button.
   */
  private ActGreenDaoBinding(@NonNull LinearLayout root, @NonNull Button all, @NonNull Button btn,
      @NonNull Button deteleAll, @NonNull Button deteleOnly, @NonNull Button loadOne,
      @NonNull TextView result, @NonNull Button save1, @NonNull Button save2,
      @NonNull Button sequence) {
    this.root = root;
    this.all = all;
    this.btn = btn;
    this.deteleAll = deteleAll;
    this.deteleOnly = deteleOnly;
    this.loadOne = loadOne;
    this.result = result;
    this.save1 = save1;
    this.save2 = save2;
    this.sequence = sequence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActGreenDaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGreenDaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done below, so bind still receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.act_green_dao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGreenDaoBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.all;
      missingId = "all";
      Button all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.btn;
      missingId = "btn";
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.deteleAll;
      missingId = "deteleAll";
      Button deteleAll = rootView.findViewById(id);
      if (deteleAll == null) {
        break missingId;
      }

      id = R.id.deteleOnly;
      missingId = "deteleOnly";
      Button deteleOnly = rootView.findViewById(id);
      if (deteleOnly == null) {
        break missingId;
      }

      id = R.id.loadOne;
      missingId = "loadOne";
      Button loadOne = rootView.findViewById(id);
      if (loadOne == null) {
        break missingId;
      }

      id = R.id.result;
      missingId = "result";
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.save1;
      missingId = "save1";
      Button save1 = rootView.findViewById(id);
      if (save1 == null) {
        break missingId;
      }

      id = R.id.save2;
      missingId = "save2";
      Button save2 = rootView.findViewById(id);
      if (save2 == null) {
        break missingId;
      }

      id = R.id.sequence;
      missingId = "sequence";
      Button sequence = rootView.findViewById(id);
      if (sequence == null) {
        break missingId;
      }

      return new ActGreenDaoBinding((LinearLayout) rootView, all, btn, deteleAll, deteleOnly,
          loadOne, result, save1, save2, sequence);
    }
    // If save2 were the only missing id, seven views would already have been found and the message
    // would read "Missing required view with ID: save2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
