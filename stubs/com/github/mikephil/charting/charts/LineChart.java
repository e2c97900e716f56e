// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves: written
// from the project's callers (the project calls several members by one-letter names; those are
// declared as called, each saying what the stand-in does with it). A view that draws the line chart
// of its LineData: axes, labels, grid, the (straight or cubic) lines, point circles and value labels.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {
    private LineData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    private boolean mDrawGridBackground = false;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private float mPhaseX = 1f;
    private ValueAnimator mAnimator;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /**
     * Stored only: this stub handles no touch, while the library's chart drags, scales and
     * highlights on touch.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setData(LineData data) {
        mData = data;
        if (data != null) {
            data.n();
        }
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** The largest y of the data (0 without data). */
    public float getYMax() {
        return mData == null ? 0f : mData.getYMax();
    }

    public float getYMin() {
        return mData == null ? 0f : mData.getYMin();
    }

    /** Called by the project as r(): the data changed, draw again. */
    public void r() {
        if (mData != null) {
            mData.n();
        }
        invalidate();
    }

    /** Called by the project as a(durationMs): draws the lines in from left to right. */
    public void a(int durationMillis) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(Math.max(0, durationMillis));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            mPhaseX = 1f;
        }
        super.onDetachedFromWindow();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float[] yRange() {
        float min = mData == null ? 0f : mData.getYMin();
        float max = mData == null ? 1f : mData.getYMax();
        float space = Math.max((max - min) * 0.1f, 1f);
        float lo = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : min - space;
        float hi = mAxisLeft.getAxisMaximum() != null ? mAxisLeft.getAxisMaximum() : max + space;
        if (hi <= lo) {
            hi = lo + 1f;
        }
        return new float[]{lo, hi};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] y = yRange();
        float xMin = mData == null ? 0f : mData.getXMin();
        float xMax = mData == null ? 1f : mData.getXMax();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }

        mTextPaint.setTextSize(sp(mAxisLeft.getTextSize()));
        float leftLabelWidth = 0f;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            leftLabelWidth = Math.max(mTextPaint.measureText(mAxisLeft.getLabel(0, 2, y[0])),
                    mTextPaint.measureText(mAxisLeft.getLabel(1, 2, y[1]))) + dp(4);
        }
        mTextPaint.setTextSize(sp(mXAxis.getTextSize()));
        float xLabelHeight = mXAxis.isEnabled() ? mTextPaint.getTextSize() + dp(6) : 0f;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float legendHeight = mLegend.isEnabled() ? sp(mLegend.getTextSize()) + dp(8) : 0f;

        float left = getPaddingLeft() + dp(12) + leftLabelWidth;
        float right = getWidth() - getPaddingRight() - dp(12);
        float top = getPaddingTop() + dp(12) + (xBottom ? 0 : xLabelHeight);
        float bottom = getHeight() - getPaddingBottom() - dp(4) - legendHeight - (xBottom ? xLabelHeight : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        mViewPortHandler.setContentRect(left, top, right, bottom);
        RectF content = mViewPortHandler.getContentRect();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }

        // y axis: grid lines and labels
        int yCount = mAxisLeft.getLabelCount();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        for (int i = 0; i < yCount; i++) {
            // Labels always sit evenly from end to end, forced or not; the library places unforced
            // labels at rounded steps.
            float value = y[0] + (y[1] - y[0]) * i / (yCount - 1);
            float py = bottom - (bottom - top) * i / (yCount - 1);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(left, py, right, py, mPaint);
            }
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
                mTextPaint.setTextSize(sp(mAxisLeft.getTextSize()));
                mTextPaint.setColor(mAxisLeft.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.getLabel(i, yCount, value), left - dp(4), py + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        // The right axis gets only its line here; the library also draws its labels and grid
        // lines.
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(right, top, right, bottom, mPaint);
        }

        // x axis: grid lines, line and labels
        if (mXAxis.isEnabled()) {
            int xCount = mXAxis.getLabelCount();
            mTextPaint.setTextSize(sp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xCount; i++) {
                float value = xMin + (xMax - xMin) * i / (xCount - 1);
                float px = left + (right - left) * i / (xCount - 1);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, top, px, bottom, mPaint);
                }
                float ty = xBottom ? bottom + dp(4) + mTextPaint.getTextSize() : top - dp(6);
                canvas.drawText(mXAxis.getLabel(i, xCount, value), px, ty, mTextPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                float ay = xBottom ? bottom : top;
                canvas.drawLine(left, ay, right, ay, mPaint);
            }
        }

        if (mData != null) {
            List<ILineDataSet> sets = mData.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                drawDataSet(canvas, sets.get(s), s, xMin, xMax, y[0], y[1], content);
            }
        }

        if (mLegend.isEnabled() && mData != null) {
            drawLegend(canvas);
        }
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextSize(sp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(4),
                    getHeight() - getPaddingBottom() - dp(4), mTextPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int index, float xMin, float xMax,
                             float yMin, float yMax, RectF content) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
        int color = line != null ? line.getColor() : Color.BLUE;
        int count = Math.max(1, (int) Math.ceil(entries.size() * mPhaseX));
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            xs[i] = content.left + (e.getX() - xMin) / (xMax - xMin) * content.width();
            ys[i] = content.bottom - (e.getY() - yMin) / (yMax - yMin) * content.height();
        }

        canvas.save();
        canvas.clipRect(content.left - dp(12), content.top - dp(12), content.right + dp(12), content.bottom + dp(1));
        mPath.reset();
        mPath.moveTo(xs[0], ys[0]);
        boolean cubic = line != null && line.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        float intensity = line != null ? line.getCubicIntensity() : 0.2f;
        for (int i = 1; i < count; i++) {
            if (cubic) {
                float dx = (xs[i] - xs[i - 1]) * intensity;
                mPath.cubicTo(xs[i - 1] + dx, ys[i - 1], xs[i] - dx, ys[i], xs[i], ys[i]);
            } else {
                mPath.lineTo(xs[i], ys[i]);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 1f));
        canvas.drawPath(mPath, mPaint);

        float radius = dp(line != null ? line.getCircleRadius() : 4f);
        float hole = dp(line != null ? line.getCircleHoleRadius() : 2f);
        for (int i = 0; i < count; i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(line != null ? line.getCircleColor() : color);
            canvas.drawCircle(xs[i], ys[i], radius, mPaint);
            if (line == null || line.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], Math.min(hole, radius), mPaint);
            }
        }

        // Values show only with a formatter set; the library draws them by default with its own
        // formatter.
        if (line != null && line.getValueFormatter() != null) {
            float[] offset = line.getValueOffset();
            mTextPaint.setTextSize(sp(line.getValueTextSize()));
            mTextPaint.setColor(line.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                Entry e = entries.get(i);
                String text = line.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler);
                canvas.drawText(text, xs[i] + dp(offset[0]), ys[i] + dp(offset[1]) - radius / 2, mTextPaint);
            }
        }
        canvas.restore();
    }

    private void drawLegend(Canvas canvas) {
        float x = getPaddingLeft() + dp(12);
        float textSize = sp(mLegend.getTextSize());
        float y = getHeight() - getPaddingBottom() - dp(4);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            int color = set instanceof LineDataSet ? ((LineDataSet) set).getColor() : Color.BLUE;
            float form = dp(8);
            mPaint.setColor(color);
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(2));
                canvas.drawLine(x, y - textSize / 3, x + form * 2, y - textSize / 3, mPaint);
                x += form * 2 + dp(4);
            } else if (mLegend.getForm() != Legend.LegendForm.NONE) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - textSize / 3 - form / 2, x + form, y - textSize / 3 + form / 2, mPaint);
                x += form + dp(4);
            }
            canvas.drawText(set.getLabel(), x, y, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(12);
        }
    }
}
