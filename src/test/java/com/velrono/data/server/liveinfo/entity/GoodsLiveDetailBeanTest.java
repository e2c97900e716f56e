package com.velrono.data.server.liveinfo.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GoodsLiveDetailBeanTest {

    /** A live two days ahead is put in the calendar at its own start, and keeps its times. */
    @Test
    public void reminderIsAtTheLivesStart() {
        GoodsLiveDetailBean live = new GoodsLiveDetailBean();
        live.liveTheme = "经济法基础：合同法要点";
        live.startTime = System.currentTimeMillis() + 2 * 24 * 3600 * 1000L;
        live.endTime = live.startTime + 2 * 3600 * 1000L;
        long start = live.startTime;

        LiveSubscriceCalendarInfo info = live.getLivSubscriCalendatInfo();
        assertEquals(start, info.getReminderTime());
        assertEquals(start + 2 * 3600 * 1000L, info.getEndTime());
        assertEquals(start, live.startTime);
    }
}
