package com.lorlanex.android.tiku.dataloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.storage.PermissionStorage;
import com.lorlanex.android.tiku.storage.PermissionThirdStorage;
import com.lorlanex.android.tiku.storage.bean.Permission;
import com.lorlanex.android.tiku.storage.bean.PermissionTwo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The question boxes' unlock permissions of the user, fetched and kept locally. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CourseDataLoaderTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = TikuTestEnv.withServer(server.url());
        TikuTestEnv.login(42, "pass-42");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The permission tree (permission, its locks, their keys) is stored under the user's keys, and
     * a new fetch replaces the user's old rows.
     */
    @Test
    public void permissionsReplaceTheUsersStoredOnes() throws Exception {
        server.answer("/permissions", 200, "{\"12\":{\"a\":{\"id\":5,\"lock_name\":\"ch1\",\"questionbox_lock_key_list\":"
                + "[{\"key_id\":7,\"key_name\":\"k\"}]}},\"13\":[{\"permission\":true}]}");
        Map<String, String> params = new HashMap<>();
        params.put("token", "pass-42");
        params.put("box_ids", "77");
        TikuTestEnv.Result result = new TikuTestEnv.Result();
        CourseDataLoader.getInstance().loadPermissions(app, () -> "test", result, params);
        assertEquals(2, ((List<?>) result.await().data).size());
        assertTrue(server.last("/permissions").contains("zaltenex_token=pass-42&box_ids=77"));

        assertEquals(2, PermissionStorage.getInstance().findByUser(42).size());
        assertTrue(PermissionStorage.getInstance().findByUidPid("42_13").getPermisson());
        List<PermissionTwo> locks = PermissionStorage.getInstance().findByUidPid("42_12").getPermissionTwos();
        assertEquals(1, locks.size());
        assertEquals("42_12_5", locks.get(0).getUid_pid());
        assertEquals("42_12_5_7", PermissionThirdStorage.getInstance().findAll().get(0).getUid_pid());

        server.answer("/permissions", 200, "{\"13\":[{\"permission\":false}]}");
        result = new TikuTestEnv.Result();
        CourseDataLoader.getInstance().loadPermissions(app, () -> "test", result, params);
        result.await();
        List<Permission> stored = PermissionStorage.getInstance().findByUser(42);
        assertEquals(1, stored.size());
        assertEquals(Boolean.FALSE, stored.get(0).getPermisson());
        assertNull(PermissionStorage.getInstance().findByUidPid("42_12"));
        assertEquals(0, PermissionThirdStorage.getInstance().findAll().size());
    }

    /** Lock 23 of permission 1 and lock 3 of permission 12 are both kept, each under its own permission. */
    @Test
    public void eachPermissionKeepsItsOwnLocks() throws Exception {
        server.answer("/permissions", 200, "{\"1\":{\"a\":{\"id\":23,\"lock_name\":\"ch1\",\"questionbox_lock_key_list\":[]}},"
                + "\"12\":{\"b\":{\"id\":3,\"lock_name\":\"ch2\",\"questionbox_lock_key_list\":[]}}}");
        Map<String, String> params = new HashMap<>();
        params.put("token", "pass-42");
        TikuTestEnv.Result result = new TikuTestEnv.Result();
        CourseDataLoader.getInstance().loadPermissions(app, () -> "test", result, params);
        result.await();

        List<Permission> stored = PermissionStorage.getInstance().findByUserAndIds(42, Arrays.asList("1", "12"));
        assertEquals(2, stored.size());
        for (Permission permission : stored) {
            List<PermissionTwo> locks = permission.getPermissionTwos();
            assertEquals("locks of " + permission.getId(), 1, locks.size());
            assertEquals(permission.getId() == 1 ? "ch1" : "ch2", locks.get(0).getLock_name());
        }
    }
}
