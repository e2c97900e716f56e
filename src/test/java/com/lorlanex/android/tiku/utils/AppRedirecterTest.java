package com.lorlanex.android.tiku.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Links of banners, pushes and web pages opened in the app (AppRedirecter, RedirectManager first). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppRedirecterTest {

    private Activity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        TikuApp app = TikuTestEnv.attach();
        TikuTestEnv.run(app, "initRouter");
        TikuTestEnv.login(42, "pass-42");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadow = Shadows.shadowOf(activity);
    }

    /** An app link opens its screen: by RedirectManager's handlers, else by host and path. */
    @Test
    public void appLinkOpensItsScreen() {
        assertTrue(AppRedirecter.redirect(activity, "app://my_course", null, null, null, null));
        assertEquals(MyCourseActivityV2.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        assertTrue(AppRedirecter.redirect(activity, "app://redirect/exercise?chapter=Ledger", null, null, null, null));
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(CategoryChapterExerciseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ledger", intent.getStringExtra("arrow_title"));

        assertFalse(AppRedirecter.redirect(activity, "app://redirect/nothing", null, null, null, null));
        assertFalse(AppRedirecter.redirect(activity, "", null, null, null, null));
        assertNull(shadow.getNextStartedActivity());
    }

    /** A web link opens the in-app browser; a web view keeps loading web links itself. */
    @Test
    public void webLinkOpensTheBrowserPage() {
        assertTrue(AppRedirecter.redirect(activity, "https://example.org/news", null, null, null, null));
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/news", intent.getStringExtra("extra_url"));

        assertFalse(AppRedirecter.shouldOverrideUrl(activity, "https://example.org/news"));
        assertNull(shadow.getNextStartedActivity());
        assertTrue(AppRedirecter.shouldOverrideUrl(activity, "app://my_course"));
        assertEquals(MyCourseActivityV2.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** A live section link that ends in a page name, not a live id, opens the browser page. */
    @Test
    public void liveLinkWithoutAnIdOpensTheBrowserPage() {
        String url = "https://m.lorlanex.com/zhibo/mobile/section/index";
        assertTrue(AppRedirecter.redirect(activity, url, null, null, null, null));
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("extra_url"));
    }
}
