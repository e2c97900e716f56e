package com.lorlanex.android.tiku.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.lorlanex.android.liveplatform.LiveConfig;
import com.lorlanex.android.platform.config.WXConfig;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.activity.GreenDaoTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer's screens (started by their manifest entries): their switches change what the code reads. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

    @Test
    public void switchesFlipTheLiveEnvironmentAndTheMiniProgramType() throws Exception {
        ScreenTestEnv.startWithStandIn();
        // The switch flips the current state rather than setting a fixed one, so the state is
        // recorded first.
        boolean testEnvironment = LiveConfig.getConfig().isTestEnvironment();
        // This gives the screen a known starting value, and the test ends back at 0.
        WXConfig.sharedValue = 0;
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertEquals("调试 | 直播测试版 | 小程序体验版", ScreenTestEnv.shown(debug));
        // A positive alpha means the title's text is not fully transparent.
        assertTrue(Color.alpha(ScreenTestEnv.findText(debug.getWindow().getDecorView(), "调试").getCurrentTextColor()) > 0);
        ScreenTestEnv.tap(debug, "直播测试版");
        ScreenTestEnv.tap(debug, "小程序体验版");
        // Tapping the labels flipped the live environment and set sharedValue to 2.
        assertEquals(!testEnvironment, LiveConfig.getConfig().isTestEnvironment());
        assertEquals(2, WXConfig.sharedValue);
        // Tapping the switches themselves flips both back, so both ways of tapping toggle.
        ScreenTestEnv.tap(debug.findViewById(R.id.switch_live));
        ScreenTestEnv.tap(debug.findViewById(R.id.switch_miniprogram));
        assertEquals(testEnvironment, LiveConfig.getConfig().isTestEnvironment());
        assertEquals(0, WXConfig.sharedValue);
    }

    @Test
    public void greenDaoScreenSavesAndListsAreas() throws Exception {
        TikuTestEnv.withDb();
        GreenDaoTestActivity screen = Robolectric.buildActivity(GreenDaoTestActivity.class).setup().get();
        // Deleting all first leaves only this test's rows in the listing.
        ScreenTestEnv.tap(screen.findViewById(R.id.deteleAll));
        ScreenTestEnv.tap(screen.findViewById(R.id.save2));
        ScreenTestEnv.tap(screen.findViewById(R.id.btn));
        ScreenTestEnv.tap(screen.findViewById(R.id.all));
        String listed = ScreenTestEnv.findText(screen.getWindow().getDecorView(), "name---", false).getText().toString();
        // Rows are separated by "\r\n"; after save2 and btn the listing holds 4.
        assertEquals(4, listed.split("\r\n").length);
        assertTrue(listed, listed.contains("name---edu_name111ParentName---parent_name11ParentId---3"));
    }
}
