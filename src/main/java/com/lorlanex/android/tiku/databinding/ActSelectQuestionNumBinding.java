/*
 * Binds the act_select_question_num layout under a RelativeLayout root: a header wrapped in its
 * own binding, eight buttons named requestNum with a number, two SwitchButton fields, two
 * TextViews, a tip RelativeLayout and a plain view. inflate builds the tree and calls bind, which
 * resolves fifteen IDs one after another. It constructs the object only if every one is present.
 * The header is wrapped first, before any other lookup.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.SwitchButton;

/**
 * Implements ViewBinding, so getRoot is the only member shared with other bindings; every view
 * field is public and final.
 */
public final class ActSelectQuestionNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding produced from the view with ID header, not that view.
   */
  @NonNull
  public final ViewBackBarBinding header;

  /**
   * The eight button fields are independent references; nothing here groups them or links them to
   * the numbers in their names.
   */
  @NonNull
  public final Button requestNum10;

  @NonNull
  public final Button requestNum15;

  @NonNull
  public final Button requestNum20;

  @NonNull
  public final Button requestNum25;

  @NonNull
  public final Button requestNum30;

  @NonNull
  public final Button requestNum35;

  @NonNull
  public final Button requestNum40;

  @NonNull
  public final Button requestNum5;

  @NonNull
  public final RelativeLayout rlTipContainer;

  @NonNull
  public final SwitchButton swSelectQuePrompt;

  @NonNull
  public final SwitchButton switchOnlyUndo;

  @NonNull
  public final TextView tvSelectQuestionnum;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so any class carrying ID v_dirver_first is accepted.
   */
  @NonNull
  public final View vDirverFirst;

  /**
   * Private and called only by bind, so all sixteen arguments are known non-null when it runs.
   */
  private ActSelectQuestionNumBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewBackBarBinding header, @NonNull Button requestNum10, @NonNull Button requestNum15,
      @NonNull Button requestNum20, @NonNull Button requestNum25, @NonNull Button requestNum30,
      @NonNull Button requestNum35, @NonNull Button requestNum40, @NonNull Button requestNum5,
      @NonNull RelativeLayout rlTipContainer, @NonNull SwitchButton swSelectQuePrompt,
      @NonNull SwitchButton switchOnlyUndo, @NonNull TextView tvSelectQuestionnum,
      @NonNull TextView tvTip, @NonNull View vDirverFirst) {
    this.rootView = rootView;
    this.header = header;
    this.requestNum10 = requestNum10;
    this.requestNum15 = requestNum15;
    this.requestNum20 = requestNum20;
    this.requestNum25 = requestNum25;
    this.requestNum30 = requestNum30;
    this.requestNum35 = requestNum35;
    this.requestNum40 = requestNum40;
    this.requestNum5 = requestNum5;
    this.rlTipContainer = rlTipContainer;
    this.swSelectQuePrompt = swSelectQuePrompt;
    this.switchOnlyUndo = switchOnlyUndo;
    this.tvSelectQuestionnum = tvSelectQuestionnum;
    this.tvTip = tvTip;
    this.vDirverFirst = vDirverFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectQuestionNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented and unattached: the root's layout_ attributes are dropped, and the caller must
    // place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectQuestionNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so the return value is this layout's root, which bind casts;
    // parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.act_select_question_num, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectQuestionNumBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view so a missing one can be reported.
    int id;
    String missingId;
    // A failed lookup breaks out of this labeled block straight to the throw, skipping the
    // constructor.
    missingId: {
      id = R.id.header;
      missingId = "header";
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped right after its null check, so an exception from
      // ViewBackBarBinding.bind leaves this method before any button is looked up.
      ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(header);

      id = R.id.request_num_10;
      missingId = "requestNum10";
      Button requestNum10 = rootView.findViewById(id);
      if (requestNum10 == null) {
        break missingId;
      }

      id = R.id.request_num_15;
      missingId = "requestNum15";
      Button requestNum15 = rootView.findViewById(id);
      if (requestNum15 == null) {
        break missingId;
      }

      id = R.id.request_num_20;
      missingId = "requestNum20";
      Button requestNum20 = rootView.findViewById(id);
      if (requestNum20 == null) {
        break missingId;
      }

      id = R.id.request_num_25;
      missingId = "requestNum25";
      Button requestNum25 = rootView.findViewById(id);
      if (requestNum25 == null) {
        break missingId;
      }

      id = R.id.request_num_30;
      missingId = "requestNum30";
      Button requestNum30 = rootView.findViewById(id);
      if (requestNum30 == null) {
        break missingId;
      }

      id = R.id.request_num_35;
      missingId = "requestNum35";
      Button requestNum35 = rootView.findViewById(id);
      if (requestNum35 == null) {
        break missingId;
      }

      id = R.id.request_num_40;
      missingId = "requestNum40";
      Button requestNum40 = rootView.findViewById(id);
      if (requestNum40 == null) {
        break missingId;
      }

      // requestNum5 is checked after requestNum40 because lookups follow the string order of the
      // names, where 5 sorts after 4; with both request_num_10 and request_num_5 absent, the
      // message names requestNum10.
      id = R.id.request_num_5;
      missingId = "requestNum5";
      Button requestNum5 = rootView.findViewById(id);
      if (requestNum5 == null) {
        break missingId;
      }

      id = R.id.rl_tip_container;
      missingId = "rlTipContainer";
      RelativeLayout rlTipContainer = rootView.findViewById(id);
      if (rlTipContainer == null) {
        break missingId;
      }

      id = R.id.sw_select_que_prompt;
      missingId = "swSelectQuePrompt";
      // Both switch lookups are cast to SwitchButton on assignment, so a view of another class
      // with either ID throws ClassCastException instead of being reported as missing.
      SwitchButton swSelectQuePrompt = rootView.findViewById(id);
      if (swSelectQuePrompt == null) {
        break missingId;
      }

      id = R.id.switch_only_undo;
      missingId = "switchOnlyUndo";
      SwitchButton switchOnlyUndo = rootView.findViewById(id);
      if (switchOnlyUndo == null) {
        break missingId;
      }

      id = R.id.tv_select_questionnum;
      missingId = "tvSelectQuestionnum";
      TextView tvSelectQuestionnum = rootView.findViewById(id);
      if (tvSelectQuestionnum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_dirver_first;
      missingId = "vDirverFirst";
      View vDirverFirst = rootView.findViewById(id);
      if (vDirverFirst == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other top view fails here, after all fifteen
      // lookups passed.
      return new ActSelectQuestionNumBinding((RelativeLayout) rootView, headerBinding, requestNum10,
          requestNum15, requestNum20, requestNum25, requestNum30, requestNum35, requestNum40,
          requestNum5, rlTipContainer, swSelectQuePrompt, switchOnlyUndo, tvSelectQuestionnum,
          tvTip, vDirverFirst);
    }
    // Only the first absent view is reported, by its field name rather than its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
