// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves: written
// from the project's callers. Wheels for year, month, day (and hour, minute, second), kept inside
// the allowed range; returnData() hands the chosen date to the app's listener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    /** Numbers from min to max. */
    private static class NumberAdapter implements WheelAdapter {
        final int min;
        final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = Math.max(min, max);
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Object getItem(int index) {
            return index >= 0 && index < getItemsCount() ? min + index : 0;
        }

        @Override
        public int indexOf(Object o) {
            return o instanceof Integer ? (Integer) o - min : -1;
        }
    }

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final WheelView[] mWheels = new WheelView[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(TimePickerBuilder options) {
        super(options.context, options.dialog);
        mOptions = options;
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : yearStart(2100);
        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(mContext).inflate(options.layoutRes, mRoot, false);
            mRoot.addView(content);
            if (options.customListener != null) {
                options.customListener.customLayout(content);
            }
            List<WheelView> found = new ArrayList<>();
            collectWheels(content, found);
            for (int i = 0; i < 6; i++) {
                int id = mContext.getResources().getIdentifier(IDS[i], "id", mContext.getPackageName());
                View view = id != 0 ? content.findViewById(id) : null;
                mWheels[i] = view instanceof WheelView ? (WheelView) view : (i < found.size() ? found.get(i) : null);
            }
        } else {
            addTitleBar("", android.graphics.Color.BLACK, options.submitColor, options.submitColor);
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 6; i++) {
                mWheels[i] = new WheelView(mContext);
                row.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            mRoot.addView(row);
        }
        for (int i = 0; i < 6; i++) {
            WheelView wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setCyclic(false);
            wheel.setLabel(options.labels[i]);
            wheel.setTextXOffset(options.textXOffsets[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (field < 2) {
                        setTime(currentTime());
                    }
                }
            });
        }
        setTime(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, 0, 1);
        return calendar;
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    private int value(int i, int fallback) {
        WheelView wheel = mWheels[i];
        if (wheel == null || !(wheel.getAdapter() instanceof NumberAdapter)) {
            return fallback;
        }
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /** The date the wheels show now. */
    private Calendar currentTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int year = value(0, mStart.get(Calendar.YEAR));
        int month = value(1, 1) - 1;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        int day = Math.min(value(2, 1), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(year, month, day, value(3, 0), value(4, 0), value(5, 0));
        return calendar;
    }

    /** Sets every wheel's range (kept between start and end date) and shows time on it. */
    private void setTime(Calendar time) {
        Calendar t = (Calendar) time.clone();
        if (t.before(mStart)) {
            t = (Calendar) mStart.clone();
        } else if (t.after(mEnd)) {
            t = (Calendar) mEnd.clone();
        }
        // Built field by field: each field's range depends on the fields before it.
        Calendar built = Calendar.getInstance();
        built.clear();
        built.set(Calendar.YEAR, mStart.get(Calendar.YEAR));
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = built.getActualMinimum(field) + offset;
            int max = built.getActualMaximum(field) + offset;
            if (field == Calendar.YEAR) {
                min = mStart.get(Calendar.YEAR);
                max = mEnd.get(Calendar.YEAR);
            }
            if (atStart) {
                min = Math.max(min, mStart.get(field) + offset);
            }
            if (atEnd) {
                max = Math.min(max, mEnd.get(field) + offset);
            }
            int value = Math.max(min, Math.min(max, t.get(field) + offset));
            atStart = atStart && value == mStart.get(field) + offset;
            atEnd = atEnd && value == mEnd.get(field) + offset;
            built.set(field, value - offset);
            WheelView wheel = mWheels[i];
            if (wheel != null) {
                wheel.setAdapter(new NumberAdapter(min, max));
                wheel.setCurrentItem(value - min);
            }
        }
    }

    /** Hands the date on the wheels to the app's listener. */
    public void returnData() {
        if (mOptions.listener != null) {
            mOptions.listener.onTimeSelect(currentTime().getTime(), mSubmitView);
        }
    }

    @Override
    protected void onSubmit(View clicked) {
        returnData();
    }
}
