package com.lorlanex.android.tiku.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.KnowledgeStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;

import appserver.AppServer;
import appserver.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

/** The data the app keeps for itself: the bundled chapters of the first start and the sync of old records. */
@RunWith(RobolectricTestRunner.class)
public class SyncAndLocalDataTest {

    /** The first start (consent given, permissions allowed) puts the bundled chapters and knowledge points into db_edu. */
    @Test
    public void firstStartImportsTheBundledChaptersAndKnowledge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");
        // Clearing the singletons makes getInstance open the stores anew instead of keeping a
        // database from an earlier test.
        for (Class<?> store : new Class<?>[]{ChapterStorage.class, KnowledgeStorage.class}) {
            // the store of an earlier test's database is dropped
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Starts the splash with the launcher's intent, as a first start from the home screen
        // would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        ScreenTestEnv.tap(splash, "同意");
        // Robolectric shows no system permission dialog. The grant is recorded and the result is
        // handed to the activity by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The results array has two entries, which assumes exactly two permissions were asked for.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // 3.5 s of looper time lets the splash's delayed work and the import run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));

        assertEquals(2, ChapterStorage.getInstance().getAllChapters().size());
        Chapter first = ChapterStorage.getInstance().getChapterById(1401L);
        assertEquals("第一章 会计概述", first.getName());
        // Ids are stored between commas, with one comma at each end.
        assertEquals(",3301,", first.getBoxIdString());
        assertEquals(",140101,140102,", first.getKnowledgeIdString());
        assertEquals(Integer.valueOf(5602), KnowledgeStorage.getInstance().getById(140201).getCategoryId());
    }

    /** The home page finds the user's records of the old question bank and has them synced. */
    @Test
    public void homePageSyncsTheUsersOldRecords() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        Robolectric.buildActivity(HomeActivity.class).setup();
        SyncService sync = server.service(SyncService.class);
        // Waits until the server has received both of the user's old records.
        ScreenTestEnv.await(() -> sync.migrated.size() == 2);
        assertEquals(20001, sync.migrated.get(0).get("uid").getAsLong());
    }
}
