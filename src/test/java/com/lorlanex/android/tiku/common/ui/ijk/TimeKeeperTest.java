package com.lorlanex.android.tiku.common.ui.ijk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watch time of a lesson, counted from the player's position each time it is sampled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeKeeperTest {

    private long position;

    /** The user watches 20 s, then drags back to an earlier point: the time already watched stays. */
    @Test
    public void seekingBackKeepsTheWatchedTime() {
        TimeKeeperBean bean = new TimeKeeperBean();
        bean.setLesson_id(7);
        bean.setCurrent_position(0L);
        bean.setCurrent_time(0L);
        bean.setTotal_play_time(0L);
        TimeKeeper keeper = new TimeKeeper(RuntimeEnvironment.getApplication(), TimeKeeper.MODE_NATIVE_VIDEO, bean);
        keeper.setOnVideoEvent(() -> position);

        position = 20000;
        assertEquals(20000, keeper.getDuration());
        position = 5000;
        long watched = keeper.getDuration();
        assertTrue("watched " + watched, watched >= 20000);
    }
}
