/*
 * Wraps the report knowledge card's view tree in an object with typed, final references to its
 * child views. Both inflate methods build the tree from R.layout.report_layout_knowledge and pass
 * it to bind. bind looks up each required child by ID in a fixed order and either builds the
 * holder or throws, naming the first view it could not find. Nothing is looked up again later, so
 * views swapped into the tree afterwards are not seen.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

/**
 * A view binding class for the view {@code R.layout.report_layout_knowledge}.
 * <p>
 * Prefer using the static {@link #inflate} methods or {@link #bind} to get the view binding
 * instance.
 */
public final class ReportLayoutKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Group gEmpty;

  @NonNull
  public final Group gKnowledge;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView knowledgeCardTitle;

  @NonNull
  public final TextView labelKnowledge;

  @NonNull
  public final TextView labelRightPercent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ReportLayoutKnowledgeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Group gEmpty, @NonNull Group gKnowledge, @NonNull View header,
      @NonNull ImageView ivEmpty, @NonNull TextView knowledgeCardTitle,
      @NonNull TextView labelKnowledge, @NonNull TextView labelRightPercent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmptyTips, @NonNull View view2) {
    this.rootView = rootView;
    this.divider = divider;
    this.gEmpty = gEmpty;
    this.gKnowledge = gKnowledge;
    this.header = header;
    this.ivEmpty = ivEmpty;
    this.knowledgeCardTitle = knowledgeCardTitle;
    this.labelKnowledge = labelKnowledge;
    this.labelRightPercent = labelRightPercent;
    this.recyclerView = recyclerView;
    this.tvEmptyTips = tvEmptyTips;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ReportLayoutKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportLayoutKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching stays false
    // here, so the addView below is the one place this method joins the root to the parent.
    View root = inflater.inflate(R.layout.report_layout_knowledge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, but its root must be a ConstraintLayout, or the cast
   * in the return throws ClassCastException.
   */
  @NonNull
  public static ReportLayoutKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a failure reports that name.
    String missingId;
    // A failed lookup breaks out of this labeled block straight to the throw, skipping the
    // constructor, with missingId still naming that lookup. For example, if R.id.divider resolves
    // but R.id.g_empty does not, the message ends in "gEmpty" and no later lookup runs.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "gEmpty";
      Group gEmpty = rootView.findViewById(R.id.g_empty);
      if (gEmpty == null) {
        break missingId;
      }

      missingId = "gKnowledge";
      Group gKnowledge = rootView.findViewById(R.id.g_knowledge);
      if (gKnowledge == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "ivEmpty";
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      missingId = "knowledgeCardTitle";
      TextView knowledgeCardTitle = rootView.findViewById(R.id.knowledge_card_title);
      if (knowledgeCardTitle == null) {
        break missingId;
      }

      missingId = "labelKnowledge";
      TextView labelKnowledge = rootView.findViewById(R.id.label_knowledge);
      if (labelKnowledge == null) {
        break missingId;
      }

      missingId = "labelRightPercent";
      TextView labelRightPercent = rootView.findViewById(R.id.label_right_percent);
      if (labelRightPercent == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvEmptyTips";
      TextView tvEmptyTips = rootView.findViewById(R.id.tv_empty_tips);
      if (tvEmptyTips == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views, which is what keeps every public
      // field non-null.
      return new ReportLayoutKnowledgeBinding((ConstraintLayout) rootView, divider, gEmpty,
          gKnowledge, header, ivEmpty, knowledgeCardTitle, labelKnowledge, labelRightPercent,
          recyclerView, tvEmptyTips, view2);
    }
    // Reached only by a break; the name shown is the camel-case spelling used above, not the
    // underscore resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
