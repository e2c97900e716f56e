// Stand-in for CalendarView (com.haibin.calendarview), a library no registry serves: written from
// the project's callers. A month calendar: a week bar and the days of one month, today and the
// selected day marked, marked days ("schemes") filled; a tap selects a day within the range, a
// horizontal fling turns the month; the app's listeners hear of both.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A single View that draws one month; the library's CalendarView is a FrameLayout that pages month
 * and week views.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /** A day outside the range was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** true: the day cannot be selected (taps go to onCalendarInterceptClick). */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;
    private OnMonthChangeListener mMonthChangeListener;

    private Calendar mMin = Calendar.of(1971, 1, 1);
    private Calendar mMax = Calendar.of(2055, 12, 31);
    private Calendar mSelected;
    private int mShownYear;
    private int mShownMonth;
    private final Map<String, Calendar> mSchemes = new HashMap<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final float mWeekBarHeight;
    private final float mRowHeight;
    private int mSchemeColor = Color.rgb(0x36, 0x6D, 0xE8);
    private int mSchemeColorStrong = Color.rgb(0xFF, 0x98, 0x00);
    private int mSelectedColor = Color.rgb(0x36, 0x6D, 0xE8);

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View; the library reads its range, colours and month and week view
     * classes from the layout XML, and this stub reads none of them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWeekBarHeight = dp(32);
        mRowHeight = dp(44);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Calendar today = today();
        mSelected = today;
        mShownYear = today.getYear();
        mShownMonth = today.getMonth();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    onDayTapped(day);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    turnMonth(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** The first and last day that can be selected (months from 1). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = Calendar.of(minYear, minMonth, minDay);
        mMax = Calendar.of(maxYear, maxMonth, maxDay);
        if (mSelected.compareTo(mMin) < 0 || mSelected.compareTo(mMax) > 0) {
            mSelected = mSelected.compareTo(mMin) < 0 ? copy(mMin) : copy(mMax);
        }
        showMonth(mSelected.getYear(), mSelected.getMonth(), false);
    }

    /** The marked days, keyed by Calendar.toString(); replaces the marks shown so far. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        invalidate();
    }

    public void scrollToCurrent() {
        Calendar today = today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Shows that day's month and selects the day (if it is in the range). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = Calendar.of(year, month, day);
        showMonth(year, month, true);
        if (inRange(target) && !isIntercepted(target)) {
            mSelected = target;
            invalidate();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(withScheme(target), false);
            }
        }
    }

    private static Calendar copy(Calendar c) {
        return Calendar.of(c.getYear(), c.getMonth(), c.getDay());
    }

    private boolean inRange(Calendar day) {
        return day.compareTo(mMin) >= 0 && day.compareTo(mMax) <= 0;
    }

    private boolean isIntercepted(Calendar day) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(day);
    }

    /** The day as the app marked it (with its schemes), else a plain copy. */
    private Calendar withScheme(Calendar day) {
        Calendar marked = mSchemes.get(day.toString());
        return marked != null ? marked : day;
    }

    private void showMonth(int year, int month, boolean notify) {
        boolean changed = year != mShownYear || month != mShownMonth;
        mShownYear = year;
        mShownMonth = month;
        invalidate();
        if (changed && notify && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void turnMonth(int delta) {
        int index = mShownYear * 12 + (mShownMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year * 100 + month < mMin.getYear() * 100 + mMin.getMonth()
                || year * 100 + month > mMax.getYear() * 100 + mMax.getMonth()) {
            return;
        }
        showMonth(year, month, true);
    }

    private void onDayTapped(Calendar day) {
        Calendar marked = withScheme(day);
        if (!inRange(day)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(marked);
            }
            return;
        }
        if (isIntercepted(day)) {
            if (mInterceptListener != null) {
                mInterceptListener.onCalendarInterceptClick(marked, true);
            }
            return;
        }
        mSelected = day;
        if (day.getYear() != mShownYear || day.getMonth() != mShownMonth) {
            showMonth(day.getYear(), day.getMonth(), true);
        }
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(marked, true);
        }
    }

    private java.util.Calendar firstOfShownMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShownYear, mShownMonth - 1, 1);
        return first;
    }

    /** The day in grid cell (row, column), including the neighbouring months' days. */
    private Calendar dayInCell(int row, int column) {
        java.util.Calendar cell = firstOfShownMonth();
        int lead = cell.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        cell.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + column - lead);
        return Calendar.of(cell.get(java.util.Calendar.YEAR), cell.get(java.util.Calendar.MONTH) + 1,
                cell.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private int rows() {
        java.util.Calendar first = firstOfShownMonth();
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        return (lead + days + 6) / 7;
    }

    private Calendar dayAt(float x, float y) {
        if (y < mWeekBarHeight || getWidth() == 0) {
            return null;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - mWeekBarHeight) / mRowHeight);
        if (column < 0 || column > 6 || row < 0 || row >= rows()) {
            return null;
        }
        Calendar day = dayInCell(row, column);
        return day.getMonth() == mShownMonth ? day : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (mWeekBarHeight + mRowHeight * 6);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * Draws its own grid. The library leaves the drawing of days to the MonthView subclass named
     * in the layout, so the colours and the rule that a first scheme type over 100 draws strong
     * are only this stub's.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        mPaint.setTypeface(Typeface.DEFAULT);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * i + cellWidth / 2, mWeekBarHeight / 2 + baseline, mPaint);
        }
        Calendar today = today();
        float radius = Math.min(cellWidth, mRowHeight) / 2 - dp(4);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        fm = mPaint.getFontMetrics();
        baseline = -(fm.ascent + fm.descent) / 2;
        int rows = rows();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 7; column++) {
                Calendar day = dayInCell(row, column);
                if (day.getMonth() != mShownMonth) {
                    continue;
                }
                float cx = cellWidth * column + cellWidth / 2;
                float cy = mWeekBarHeight + mRowHeight * row + mRowHeight / 2;
                Calendar marked = mSchemes.get(day.toString());
                boolean enabled = inRange(day) && !isIntercepted(day);
                int textColor = enabled ? Color.rgb(51, 51, 51) : Color.rgb(200, 200, 200);
                if (marked != null && marked.hasScheme()) {
                    boolean strong = marked.getSchemes() != null && !marked.getSchemes().isEmpty()
                            && marked.getSchemes().get(0).getType() > 100;
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(strong ? mSchemeColorStrong : mSchemeColor);
                    canvas.drawCircle(cx, cy, radius, mPaint);
                    textColor = marked.getSchemeColor() != 0 ? marked.getSchemeColor() : Color.WHITE;
                }
                if (day.equals(mSelected)) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(dp(1.5f));
                    mPaint.setColor(mSelectedColor);
                    canvas.drawCircle(cx, cy, radius + dp(2), mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(textColor);
                mPaint.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                canvas.drawText(String.valueOf(day.getDay()), cx, cy + baseline, mPaint);
            }
        }
    }
}
