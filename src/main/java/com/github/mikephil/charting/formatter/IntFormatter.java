package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Simple formatter class that allows you to specify a number format that you can apply on each entry in the chart.
 * 简单的格式化类，允许您指定数字格式，以便在图表中的每个条目上应用。
 * This formatter is used for pure int based data.
 * 此格式化程序用于纯int基础的数据。
 */
public class IntFormatter implements IValueFormatter, IAxisValueFormatter {

    protected DecimalFormat a;

    public IntFormatter() {
        a = new DecimalFormat("###,###,##0");
    }

    /**
     * @param format The format you want the value to be formatted in, e.g. new DecimalFormat("###,###,##0.0") for 1 decimal place.
     */
    public IntFormatter(DecimalFormat format) {
        this.a = format;
    }

    public int a() {
        return 1;
    }

    // IValueFormatter
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return a.format(value);
    }

    // IAxisValueFormatter
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return a.format(value);
    }
}
