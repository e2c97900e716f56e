/*
 * Binds R.layout.frg_trend_chart: a LinearLayout root with a LineChart from the MPAndroidChart
 * library and a TextView. inflate produces the tree and calls bind. bind requires both views and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.lorlanex.android.tiku.R;

public final class FrgTrendChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.chart1, so a missing chart is reported as chart1 rather than chart.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView textDescription;

  private FrgTrendChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.chart = chart;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTrendChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTrendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Attaching happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_trend_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTrendChartBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "chart1";
      LineChart chart = rootView.findViewById(R.id.chart1);
      if (chart == null) {
        break missingId;
      }

      missingId = "textDescription";
      TextView textDescription = rootView.findViewById(R.id.text_description);
      if (textDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FrgTrendChartBinding((LinearLayout) rootView, chart, textDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
