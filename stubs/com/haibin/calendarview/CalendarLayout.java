// Stand-in for CalendarView (com.haibin.calendarview), a library no registry serves: written from
// the project's callers. The container of a CalendarView and the content below it (a vertical
// LinearLayout; it does not fold the month into a week).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
