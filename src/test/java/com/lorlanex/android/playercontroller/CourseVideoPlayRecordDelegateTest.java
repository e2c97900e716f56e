package com.lorlanex.android.playercontroller;

import static org.junit.Assert.assertEquals;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.storage.UniDbProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Resuming a course video: the player's position in the lesson last played of a course is kept
 * in the app's database for the signed-in user, and read back when that lesson is played again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CourseVideoPlayRecordDelegateTest {

    /** The player's state, as the course detail player hands it to the delegate. */
    private static class Player implements CourseVideoPlayRecordDelegate.VideoPlayRecordParamGetter {
        /**
         * Mutable, so the test can change lesson and position between calls to the delegate.
         */
        int lessonId;
        long position;

        /**
         * One hour in ms; the positions used, 125_000 and 250_000, lie within it.
         */
        public long getVideoDuration() { return 3_600_000; }
        public long getVideoCurrentPosition() { return position; }
        public int getGoodsId() { return 77; }
        public String getVideoName() { return "第一讲"; }
        public int getVideoId() { return lessonId; }
        public int getStandardDefinitionValue() { return 0; }
        public int getHighDefinitionValue() { return 1; }
        public String getCourseName() { return "会计"; }
        public int getCourseId() { return 5; }
        public String getChapterName() { return "第一章"; }
        public int getPlayMode() { return 0; }
    }

    private static void signIn(long uid) {
        User user = new User();
        user.setId(uid);
        user.setPassport("tok-" + uid);
        UserStore.getInstance().setUser(user);
        // The last assert relies on the delegate seeing the uid set here.
        ServiceFactory.getAccountService().clearLoginInfo();
    }

    @Before
    public void setUp() {
        // The delegate keeps its records in this database, so it is initialised before each test.
        UniDbProxy.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void positionIsKeptPerUserForTheLessonPlayed() {
        signIn(1042);
        Player player = new Player();
        CourseVideoPlayRecordDelegate delegate = new CourseVideoPlayRecordDelegate(RuntimeEnvironment.getApplication(), player);
        player.lessonId = 31;
        player.position = 125_000;
        delegate.onPlayRecordUpdate();
        player.position = 250_000;
        delegate.onPlayRecordUpdate();

        // The second update replaces the first: 250_000, not 125_000.
        assertEquals(250_000, delegate.getPlayRecordPosition());
        // another lesson of the course has not been played: it starts at the beginning
        player.lessonId = 32;
        // Lesson 32 has no record, so 0.
        assertEquals(0, delegate.getPlayRecordPosition());

        signIn(1043);
        player.lessonId = 31;
        // Same lesson 31, but uid 1043 has no record of it.
        assertEquals("another user's position was used", 0, delegate.getPlayRecordPosition());
    }
}
