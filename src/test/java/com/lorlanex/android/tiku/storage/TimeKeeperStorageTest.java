package com.lorlanex.android.tiku.storage;

import static org.junit.Assert.assertEquals;

import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The progress in a lesson, kept as the lesson players (VideoDetailActivity, CourseDetailActivity) save and resume it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeKeeperStorageTest {

    /** User 1 in lesson 23 and user 12 in lesson 3 each resume at their own position. */
    @Test
    public void eachUserAndLessonKeepsItsOwnProgress() throws Exception {
        TikuTestEnv.withDb();
        TimeKeeperStorage storage = TimeKeeperStorage.getInstance();
        storage.saveForLesson(progress(23, 40000L), 1);
        storage.saveForLesson(progress(3, 90000L), 12);

        // the players pass the lesson id, then the user id
        assertEquals(Long.valueOf(40000L), storage.findByUserAndLesson(23, 1).getCurrent_position());
        assertEquals(Long.valueOf(90000L), storage.findByUserAndLesson(3, 12).getCurrent_position());
    }

    private static TimeKeeperBean progress(int lessonId, long position) {
        TimeKeeperBean bean = new TimeKeeperBean();
        bean.setLesson_id(lessonId);
        bean.setCourse_id(7);
        bean.setCompleted(0);
        bean.setCurrent_time(0L);
        bean.setCurrent_position(position);
        bean.setTotal_play_time(0L);
        return bean;
    }
}
