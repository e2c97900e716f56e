package com.lorlanex.android.tiku.ui.selectcategory;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.utils.ActUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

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
        userApi = AccountConfig.userApiBaseUrl;
        AccountConfig.userApiBaseUrl = server.url();
    }

    @After
    public void tearDown() {
        AccountConfig.userApiBaseUrl = userApi;
        server.close();
    }

    /**
     * Changing the exam from the home page: the picker lists the exams of the server's groups;
     * choosing one sends it to the user service as the intent exam, stores it as the current
     * exam and goes on to choose its subjects.
     */
    @Test
    public void choosingAnExamStoresItAndGoesOnToItsSubjects() throws Exception {
        server.answer("/tiku/getCategoryGroupByCode", 200, GROUPS);
        server.answer("/user/updateIntentCourse", 200, "{\"rCode\":1}");

        ActUtils.toCourseMangerAct(ScreenTestEnv.caller(), false, false, false);
        SelectJustExamActivity picker = ScreenTestEnv.openStarted(SelectJustExamActivity.class);
        RecyclerView list = picker.findViewById(R.id.select_exam_recycle_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(picker);
        List<String> shown = texts(list);
        assertEquals(Arrays.asList("初级会计", "中级会计", "一级建造师"), shown);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> EduPrefStore.getInstance().getCurrentSecondCategory(app).equals("5700"));
        assertTrue(server.last("/user/updateIntentCourse"), server.last("/user/updateIntentCourse").contains("5700"));
        assertEquals("中级会计", EduPrefStore.getInstance().getCategoryName(app));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EditSubjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5700L, next.getLongExtra("extra_second_category", 0));
        assertTrue(picker.isFinishing());
    }

    /** The user service refusing the exam keeps the exam chosen before, shows why and stays open. */
    @Test
    public void aRefusedExamKeepsTheExamChosenBefore() throws Exception {
        server.answer("/tiku/getCategoryGroupByCode", 200, GROUPS);
        server.answer("/user/updateIntentCourse", 200, "{\"rCode\":0,\"rMsg\":\"考试不存在\"}");
        ActUtils.toCourseMangerAct(ScreenTestEnv.caller(), false, false, false);
        SelectJustExamActivity picker = ScreenTestEnv.openStarted(SelectJustExamActivity.class);
        RecyclerView list = picker.findViewById(R.id.select_exam_recycle_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(picker);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> server.last("/user/updateIntentCourse") != null);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("考试不存在"));
        assertEquals("5600", EduPrefStore.getInstance().getCurrentSecondCategory(app));
        assertFalse(picker.isFinishing());
    }

    private static void layout(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
