/*
 * Gives typed access to the brush record list header's two TextViews and its WaveView, held under
 * a RelativeLayout root. Both inflate overloads end in bind, which finds each view by ID in order
 * and either returns the binding or throws, naming the first one missing. The one-argument
 * overload produces a view that is not attached to anything.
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

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.WaveView;

public final class BrushQuestionRecordListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brushRecordHistoryBestView;

  @NonNull
  public final TextView brushRecordLastDayView;

  @NonNull
  public final WaveView brushRecordWave;

  private BrushQuestionRecordListHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView brushRecordHistoryBestView, @NonNull TextView brushRecordLastDayView,
      @NonNull WaveView brushRecordWave) {
    this.rootView = rootView;
    this.brushRecordHistoryBestView = brushRecordHistoryBestView;
    this.brushRecordLastDayView = brushRecordLastDayView;
    this.brushRecordWave = brushRecordWave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushQuestionRecordListHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout params of the XML root element are not applied, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushQuestionRecordListHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the XML root's layout params can be resolved; attaching is
    // always left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.brush_question_record_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushQuestionRecordListHeaderLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "brushRecordHistoryBestView";
      TextView brushRecordHistoryBestView = rootView.findViewById(R.id.brush_record_history_best_view);
      if (brushRecordHistoryBestView == null) {
        break missingId;
      }

      missingId = "brushRecordLastDayView";
      TextView brushRecordLastDayView = rootView.findViewById(R.id.brush_record_last_day_view);
      if (brushRecordLastDayView == null) {
        break missingId;
      }

      missingId = "brushRecordWave";
      WaveView brushRecordWave = rootView.findViewById(R.id.brush_record_wave);
      if (brushRecordWave == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type raises
      // ClassCastException here, after all three lookups have succeeded.
      return new BrushQuestionRecordListHeaderLayoutBinding((RelativeLayout) rootView,
          brushRecordHistoryBestView, brushRecordLastDayView, brushRecordWave);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
