package com.lorlanex.android.tiku.ui.selectcategory;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.ActUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectJustExamActivityTest {

    /** Two groups of exams, as the exam service sends them. */
    static final String GROUPS = "{\"status\":{\"code\":0},\"data\":{\"id\":1,\"name\":\"题库\",\"unitList\":["
            + "{\"id\":10,\"name\":\"财会类\",\"unitContentList\":[{\"id\":1,\"categoryId\":5600,\"categoryName\":\"初级会计\"},"
            + "{\"id\":2,\"categoryId\":5700,\"categoryName\":\"中级会计\"}]},"
            + "{\"id\":20,\"name\":\"建筑类\",\"unitContentList\":[{\"id\":3,\"categoryId\":6100,\"categoryName\":\"一级建造师\"}]}]}}";

    private TestServer server;
    private TikuApp app;
    private String userApi;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // The base URL is static, so the original is saved here and put back in tearDown for later
        // tests in the same process.
        userApi = AccountConfig.userApiBaseUrl;
        AccountConfig.userApiBaseUrl = server.url();
    }

    @After
    public void tearDown() {
        AccountConfig.userApiBaseUrl = userApi;
        server.close();
    }

    /** The user service refusing the exam keeps the exam chosen before, shows why and stays open. */
    @Test
    public void aRefusedExamKeepsTheExamChosenBefore() throws Exception {
        server.answer("/tiku/getCategoryGroupByCode", 200, GROUPS);
        // The reply's rMsg is what the toast must show.
        server.answer("/user/updateIntentCourse", 200, "{\"rCode\":0,\"rMsg\":\"考试不存在\"}");
        ActUtils.toCourseMangerAct(ScreenTestEnv.caller(), false, false, false);
        SelectJustExamActivity picker = ScreenTestEnv.openStarted(SelectJustExamActivity.class);
        await(() -> ScreenTestEnv.shown(picker).contains("中级会计"));
        ScreenTestEnv.tap(picker, "中级会计");
        // The toast is awaited only after the update has been requested, so it is the reply's
        // toast and not an earlier one.
        await(() -> server.last("/user/updateIntentCourse") != null);
        // the toast (the system shows its window; Robolectric lays none out)
        await(() -> ShadowToast.getLatestToast() != null);
        // The message is read from the toast's own view, since no window is laid out for it.
        assertEquals("考试不存在", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString());
        // The current exam is still 5600, the one chosen before 中级会计 was tapped.
        assertEquals("5600", EduPrefStore.getInstance().getCurrentSecondCategory(app));
        assertFalse(picker.isFinishing());
    }
}
