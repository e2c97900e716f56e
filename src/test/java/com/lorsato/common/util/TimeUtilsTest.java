package com.lorsato.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeUtilsTest {

    /** Durations: an hour and more as h:mm:ss, less as m:ss. */
    @Test
    public void durationsFormatByLength() {
        // 3725 s is 1 h 2 min 5 s, with minutes padded to two digits; 125 s is 2 min 5 s, with no
        // hour field.
        assertEquals("1:02:05", TimeUtils.formatDuration(RuntimeEnvironment.getApplication(), 3725));
        assertEquals("2:05", TimeUtils.formatDuration(RuntimeEnvironment.getApplication(), 125));
    }

    /** Day rules follow the calendar day, not 24 hours; ranges name the date once on one day. */
    @Test
    public void dayRulesFollowTheCalendar() {
        Calendar late = Calendar.getInstance();
        late.set(2024, Calendar.MARCH, 5, 23, 59, 0);
        Calendar early = (Calendar) late.clone();
        // 23:59 plus 2 minutes is 00:01 on March 6: only 2 minutes apart, yet different days.
        early.add(Calendar.MINUTE, 2);
        assertFalse(TimeUtils.isSameDay(late.getTimeInMillis(), early.getTimeInMillis()));
        Calendar morning = (Calendar) late.clone();
        morning.set(Calendar.HOUR_OF_DAY, 0);
        morning.set(Calendar.MINUTE, 0);
        // 00:00 and 23:59 on March 5 are almost 24 hours apart, yet the same day.
        assertTrue(TimeUtils.isSameDay(late.getTimeInMillis(), morning.getTimeInMillis()));

        // This is built from now, not from the fixed date, because isTomorrow and isToday compare
        // with the current day.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        assertTrue(TimeUtils.isTomorrow(tomorrow));
        assertFalse(TimeUtils.isToday(tomorrow));

        Calendar end = (Calendar) morning.clone();
        end.set(Calendar.HOUR_OF_DAY, 10);
        end.set(Calendar.MINUTE, 30);
        morning.set(Calendar.HOUR_OF_DAY, 9);
        // 09:00 to 10:30 on March 5: the date is written once, then both times.
        assertEquals("03-05 09:00-10:30", TimeUtils.formatTimeRange(morning.getTimeInMillis(), end.getTimeInMillis()));
        end.add(Calendar.DATE, 1);
        // With the end moved to March 6, each end gets its own date, joined by ～.
        assertEquals("03-05 09:00～03-06 10:30", TimeUtils.formatTimeRange(morning.getTimeInMillis(), end.getTimeInMillis()));
    }
}
