/*
 * Binds the qr question panel layout, which is inflated straight into a caller's parent rather
 * than standing alone. inflate attaches the views to the parent and then runs bind on that parent.
 * bind finds the divider, statement view and the two solution panels, throwing with the first
 * missing ID name. getRoot therefore returns the parent passed to inflate.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.ImageTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionBlankPanel;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoicePanel;

/**
 * Both a blank panel and a choice panel are always bound, since bind requires each to be present.
 */
public final class LayoutQrQuesitonPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View indexDivider;

  @NonNull
  public final ImageTextView statementText;

  @NonNull
  public final SolutionBlankPanel blankPanel;

  @NonNull
  public final SolutionChoicePanel choicePanel;

  private LayoutQrQuesitonPanelBinding(@NonNull View rootView, @NonNull View indexDivider,
      @NonNull ImageTextView statementText, @NonNull SolutionBlankPanel blankPanel,
      @NonNull SolutionChoicePanel choicePanel) {
    this.rootView = rootView;
    this.indexDivider = indexDivider;
    this.statementText = statementText;
    this.blankPanel = blankPanel;
    this.choicePanel = choicePanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Non-null parent is required, because the layout's views are attached into it.
   */
  @NonNull
  public static LayoutQrQuesitonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflater adds the layout's views to parent immediately.
    inflater.inflate(R.layout.layout_qr_quesiton_panel, parent);
    // Lookups run on the whole parent, so IDs already present elsewhere in it may be bound instead
    // of the new views.
    return bind(parent);
  }

  @NonNull
  public static LayoutQrQuesitonPanelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.index_divider;
      View indexDivider = rootView.findViewById(id);
      if (indexDivider == null) {
        missingId = "indexDivider";
        break missingId;
      }

      id = R.id.itv_statement;
      ImageTextView statementText = rootView.findViewById(id);
      if (statementText == null) {
        missingId = "itvStatement";
        break missingId;
      }

      // Reported as llytSolutionBlankPanel, after the resource ID, not as blankPanel.
      id = R.id.llyt_solution_blank_panel;
      SolutionBlankPanel blankPanel = rootView.findViewById(id);
      if (blankPanel == null) {
        missingId = "llytSolutionBlankPanel";
        break missingId;
      }

      id = R.id.llyt_solution_choice_panel;
      SolutionChoicePanel choicePanel = rootView.findViewById(id);
      if (choicePanel == null) {
        missingId = "llytSolutionChoicePanel";
        break missingId;
      }

      // Passes the parent view itself as root, without a cast.
      return new LayoutQrQuesitonPanelBinding(rootView, indexDivider, statementText, blankPanel,
          choicePanel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
