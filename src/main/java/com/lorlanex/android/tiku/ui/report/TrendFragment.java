/*
 * Shows an eight-week line chart on a view pager page, plotting either answer accuracy as a
 * percentage or the number of answers, depending on mode. The caller sets mode and trend data.
 * onCreateView inflates the layout, picks the description text and styles the chart once.
 * renderChart then turns the stored AnswerTrendDetail into eight points. Rendering starts from
 * three places: lazy loading, setTrendDetail once the chart exists, and applyThemeIf with recreate
 * set. The first render builds and styles a new dataset, and later renders put fresh values into
 * the LineDataSet already attached to the chart.
 */
package com.lorlanex.android.tiku.ui.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IntFormatter;
import com.github.mikephil.charting.formatter.PercentIntFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.model.AnswerTrendDetail;

import java.util.ArrayList;

public class TrendFragment extends ViewPagerBaseFragment {

    /**
     * Values for mode; the field defaults to 0, so a fragment whose setMode is never called plots
     * accuracy.
     */
    public static final int TYPE_ACCURACY = 0;
    public static final int TYPE_COUNT = 1;

    private LineChart chart;

    private AnswerTrendDetail trendDetail;
    private int mode;

    private View rootView;

    public static TrendFragment newInstance () {
        return new TrendFragment ();
    }

    @Override
    protected void onLazyLoadData () {
        // trendDetail may still be null here, in which case renderChart plots eight zero points.
        renderChart (trendDetail);
    }

    public void setTrendDetail (AnswerTrendDetail trendDetail) {
        this.trendDetail = trendDetail;
        // chart is only created in onCreateView, so data set before the view exists is drawn later
        // by onLazyLoadData.
        if (chart != null) {
            renderChart (trendDetail);
        }
    }

    /**
     * The description text is chosen once in initViews, while renderChart reads mode on every
     * call, so a later change affects point values and axis scaling but not that text.
     */
    public void setMode (int mode) {
        this.mode = mode;
    }

    @Override
    protected void applyThemeIf (boolean recreate) {
        // With recreate the chart is rendered again from the stored trendDetail; otherwise only
        // the loading indicator is dismissed.
        if (recreate) {
            renderChart (trendDetail);
        } else {
            dismissLoading ();
        }
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate (R.layout.frg_trend_chart, container, false);
        ButterKnife.bind (this, rootView);
        initViews ();
        return rootView;
    }

    /**
     * Looks up the chart and applies its fixed styling; this must happen before any renderChart
     * call, since renderChart uses chart without a null check.
     */
    private void resetState () {
        chart = rootView.findViewById (R.id.chart1);
        chart.setDrawGridBackground (false);
        chart.getDescription ().a (false);
        chart.setTouchEnabled (false);

        chart.setDragEnabled (true);
        chart.setScaleEnabled (false);
        chart.setPinchZoom (false);

        Legend l = chart.getLegend ();
        l.setForm (Legend.LegendForm.LINE);
        l.a (false);

        XAxis xAxis = chart.getXAxis ();
        xAxis.d (false);
        xAxis.setPosition (XAxis.XAxisPosition.BOTTOM);
        xAxis.c (false);
        xAxis.a (Color.parseColor ("#999999"));
        xAxis.a (11f);
        // Eight labels to match the eight entries renderChart produces, the last one reading 上周
        // (last week).
        String values[] = {"1", "2", "3", "4", "5", "6", "7", "上周"};
        xAxis.a (values);
        xAxis.a (8, true);

        YAxis rightAxis = chart.getAxisRight ();
        rightAxis.a (false);

        YAxis leftAxis = chart.getAxisLeft ();
        leftAxis.d (false);
        leftAxis.c (false);
        leftAxis.f (false);
    }

    private void initViews () {
        TextView text_description = rootView.findViewById (R.id.text_description);
        // A mode other than the two constants leaves whatever description text the layout
        // provides.
        if (mode == TYPE_ACCURACY) {
            text_description.setText ("最近8周数据");
        } else if (mode == TYPE_COUNT) {
            text_description.setText ("最近8周数据（道）");
        }
        resetState ();
    }

    /**
     * Builds one Entry per week for x = 1..8, where x = 8 is the current calendar week and x = 1
     * is seven weeks before it.
     */
    private void renderChart (AnswerTrendDetail trendDetail) {
        ArrayList<Entry> values = new ArrayList<> ();
        int currentLastWeekNum = 8;
        for (int i = 1; i <= currentLastWeekNum; i++) {
            float value = 0;
            if (trendDetail != null && trendDetail.weekAnswerList != null) {
                for (AnswerTrendDetail.WeekAnswerInfo weekAnswerInfo : trendDetail.weekAnswerList) {
                    // Shifts absolute week numbers into the 1..8 window: with current_cal_week_num
                    // 20, week_num 20 maps to 8 and 13 maps to 1, while 12 maps to 0 and is never
                    // plotted. Weeks missing from the list stay at 0, and if two entries share a
                    // week the later one wins.
                    if (i == weekAnswerInfo.week_num - (trendDetail.current_cal_week_num - currentLastWeekNum)) {
                        if (mode == TYPE_ACCURACY) {
                            // Accuracy is stored as a fraction, so 0.85 is plotted as 85.
                            value = weekAnswerInfo.accuracy * 100.0F;
                        } else if (mode == TYPE_COUNT) {
                            value = weekAnswerInfo.answer_num;
                        }
                    }
                }
            }
            values.add (new Entry (i, value));
        }

        // When the chart already holds data, the existing LineDataSet is reused with the new
        // values and keeps the styling from its first render; otherwise a new styled dataset is
        // created below.
        if (chart.getData () != null &&
                chart.getData ().d () > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData ().a (0);
            set1.d (values);

            chart.getData ().n ();
            chart.r ();
            YAxis leftAxis = chart.getAxisLeft ();
            // Accuracy passes fixed values of 100 and -5, while counts derive the first value from
            // the chart's largest y plus 10, so a peak of 40 answers gives 50.
            if (mode == TYPE_ACCURACY) {
                leftAxis.f (100f);
                leftAxis.h (-5f);
            } else if (mode == TYPE_COUNT) {
                leftAxis.f (chart.getYMax () + 10);
                leftAxis.h (-5f);
            }
            leftAxis.a (false);
            chart.postInvalidate ();
        } else {
            LineDataSet set1 = new LineDataSet (values, null);
            set1.b (false);
            set1.V0 ();
            set1.T0 ();
            set1.j (getResources ().getColor (R.color.theme_primary_color));
            set1.n (getResources ().getColor (R.color.theme_primary_color));
            set1.h (2f);
            set1.i (true);
            set1.j (4.0f);
            set1.i (2f);
            set1.a (11f);
            set1.e (getResources ().getColor (R.color.theme_primary_color));
            if (mode == TYPE_ACCURACY) {
                //保留整数
                set1.setValueFormatter (new PercentIntFormatter ());
            } else if (mode == TYPE_COUNT) {
                //保留整数
                set1.setValueFormatter (new IntFormatter ());
            }
            set1.a (new float[]{0, -10});
            set1.setMode (LineDataSet.Mode.CUBIC_BEZIER);
            set1.f (15F);

            ArrayList<ILineDataSet> dataSets = new ArrayList<> ();
            dataSets.add (set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData (dataSets);
            // Once data is attached here, later calls on this chart go through the reuse branch
            // above.
            chart.setData (data);
            YAxis leftAxis = chart.getAxisLeft ();
            if (mode == TYPE_ACCURACY) {
                leftAxis.f (100f);
                leftAxis.h (-5f);
            } else if (mode == TYPE_COUNT) {
                leftAxis.f (chart.getYMax () + 10);
                leftAxis.h (-5f);
            }
            chart.a (800);
        }
    }
}
