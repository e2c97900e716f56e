package com.lorlanex.android.tiku.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConfig;
import com.velrono.data.server.entity.Category;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.storage.UniDbProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** The background jobs of MyIntentService, the data layer set up as TikuApp.initPayAndData does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyIntentServiceTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = TikuTestEnv.attach();
        OkHttpHelper.init(3, app);
        DataApiFactory.setConfig(DataConfig.Builder.newBuilder().setSchId(2).build());
        // DataApiFactory is pointed at the local TestServer, so every request the service makes is
        // counted in server.requests.
        DataApiFactory.init("agent", "5.1.2", "app-1", server.url());
        // The category table lives in the database that UniDbProxy opens, so it must be
        // initialised before the service writes to it.
        UniDbProxy.init(app);
    }

    @After
    public void tearDown() {
        // Each test gets its own server, and closing it here keeps it from outliving the test.
        server.close();
    }

    /**
     * The exam categories are downloaded into the local table when there are none, and not again
     * while the stored ones are less than a day old.
     */
    @Test
    public void categoriesAreDownloadedWhenMissing() throws Exception {
        // Two categories are answered: id 2 ("Accounting", level 2) has parent_id 1.
        server.answer("/mobile/v2/categories/all_lists", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":["
                + "{\"id\":1,\"name\":\"Finance\",\"level\":1},{\"id\":2,\"name\":\"Accounting\",\"level\":2,\"parent_id\":1}]}");
        MyIntentService service = Robolectric.buildService(MyIntentService.class).create().get();

        service.dispatchAction(updateCategory());
        // The download runs off the test thread, so wait for both rows to arrive.
        TikuTestEnv.await(() -> DbStore.getInstance().getCategoryStorage().countAll() == 2);
        Category accounting = DbStore.getInstance().getCategoryStorage().getCategoryById(2);
        assertEquals("Accounting", accounting.name);
        assertEquals(1, accounting.parent_id);
        // The stored update time is what stops the next download within a day.
        assertTrue(PrefStore.getInstance().getCategoryUpdateTime() > 0);
        assertEquals(1, server.requests.size());

        service.dispatchAction(updateCategory());
        // A request that never comes cannot be awaited, so the test waits it out instead.
        Thread.sleep(300);
        assertEquals(1, server.requests.size());
    }

    /** The refresh that the start enqueues (TikuApp.initPrivacySdks), against the stand-in: its exam tree is kept. */
    @Test
    @Config(application = TikuApp.class)
    public void categoriesComeFromTheStandIn() throws Exception {
        ScreenTestEnv.startWithStandIn();
        Robolectric.buildService(MyIntentService.class).create().get().dispatchAction(updateCategory());
        // The count is only checked to be positive, since the tree's size is set by the server's
        // data.
        TikuTestEnv.await(() -> DbStore.getInstance().getCategoryStorage().countAll() > 0);
        Category exam = DbStore.getInstance().getCategoryStorage().getCategoryById(5600);
        // Name, parent_id and level are compared in one string: exam 5600 has parent 10 at level
        // 2.
        assertEquals("初级会计 10 2", exam.name + " " + exam.parent_id + " " + exam.level);
        List<Category> subjects = DbStore.getInstance().getCategoryStorage().getShownByParentId(5600);
        // The first subject has sort 2 and the second sort 1, so this list is not in ascending
        // sort order.
        assertEquals("初级会计实务 2, 经济法基础 1", subjects.get(0).name + " " + subjects.get(0).sort + ", " + subjects.get(1).name + " " + subjects.get(1).sort);
    }

    /** The intent that MyIntentService.startUpdateCategory enqueues. */
    private Intent updateCategory() throws Exception {
        // The action name is read by reflection, and setAccessible lets it be read whatever its
        // access.
        Field action = MyIntentService.class.getDeclaredField("ACTION_UPDATE_CATEGORY");
        action.setAccessible(true);
        // get(null) is used because the field is static.
        return new Intent(app, MyIntentService.class).setAction((String) action.get(null));
    }
}
