package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivityTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.storage.bean.QuestionCollect;
import com.lorlanex.android.tiku.storage.QuestionCollectStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityV2Test {

    /**
     * The closing brace is left off on purpose: each reply appends ",\"data\":..." and a final
     * "}". For example, OK + ",\"data\":{}}" gives {"status":{"code":0},"data":{}}.
     */
    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
        // Run after start, so WebUrl is rebuilt for this test's server rather than keeping a host
        // from an earlier one.
        resetHosts();
        // Clears the toasts Robolectric recorded in earlier tests.
        ShadowToast.reset();
        server.answer("/statistic_by_question_ids", 200, OK + ",\"data\":{"
                + "\"5010\":{\"topic_id\":5010,\"question_id\":501,\"last_answer\":\"[\\\"A\\\"]\",\"right_num\":3}}}");
        server.answer("/qbox_api/v1/question/get_question_list", 200, OK + ",\"data\":["
                + question(501, 0, "会计的基本职能是", "B", "预测", "核算与监督") + ","
                + question(502, 0, "会计主体是", "A", "特定单位", "法律主体") + "]}");
        // Both questions start as not collected.
        server.answer("/is_question_collect", 200, OK + ",\"data\":{\"501\":false,\"502\":false}}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The hosts WebUrl keeps from an earlier test's server are dropped (ScreenTestEnv leaves them). */
    public static void resetHosts() throws Exception {
        java.lang.reflect.Field instance = com.lorlanex.android.tiku.net.WebUrl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The box id "3301" passed here is expected back as box_id in the collect request.
     */
    private static CollectionActivityV2 open(long[] ids, int type, Long techId) throws Exception {
        CollectionActivityV2.start(ScreenTestEnv.caller(), ids, type, "3301", techId, 0, "答案解析");
        CollectionActivityV2 screen = ScreenTestEnv.openStarted(CollectionActivityV2.class);
        ViewPager pager = screen.findViewById(R.id.vp_solution);
        // Waits until the pager has one page per id, so each test starts with every page built.
        ScreenTestEnv.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == ids.length);
        return screen;
    }

    /** The toast shown last reads the text (a toast's view is not drawn in the activity's window). */
    public static boolean toastShows(String text) {
        return com.zaltenex.newclass.LocalApi.lastToast().contains(text);
    }

    /**
     * A collected question as the collection list opens it: its statistics and its details come
     * from the server by id and are shown one a page; collecting it sends the box and the question
     * and stores the question as collected for the user.
     */
    @Test
    public void showsTheQuestionsAndCollectsOne() throws Exception {
        CollectionActivityV2 screen = open(new long[]{501, 502}, CollectionActivityV2.TYPE_DEFAULT, null);
        // The ids go to the server comma-joined, in the order given to open.
        assertTrue(server.last("/statistic_by_question_ids").contains("question_ids=501,502"));
        assertTrue(server.last("/qbox_api/v1/question/get_question_list").contains("question_ids=501,502"));
        ScreenTestEnv.await(() -> ScreenTestEnv.shown(screen).contains("会计"));

        server.answer("/add_collect", 200, OK + ",\"data\":\"success\"}");
        ViewPager pager = screen.findViewById(R.id.vp_solution);
        long shown = pager.getCurrentItem() == 0 ? 502 : 501; // the newest (last id) is shown first
        ScreenTestEnv.tap(screen.findViewById(R.id.ctv_collect));
        ScreenTestEnv.await(() -> toastShows("收藏成功"));
        String request = server.last("/add_collect");
        // The collected question is the page shown at the time of the tap, not always the first
        // id.
        assertTrue(request, request.contains("box_id=3301") && request.contains("question_id=" + shown)
                && request.contains("is_collect=0"));
        List<QuestionCollect> stored = QuestionCollectStorage.getInstance().findByQIdsAndUser(String.valueOf(shown), 9001);
        assertEquals(1, stored.size());
        assertEquals(Boolean.TRUE, stored.get(0).getCollected());
    }

    /**
     * A wrong question of a teaching book: removing it looks up its knowledge points and sends
     * them with the book and the category; the page goes. Without a book nothing is sent.
     */
    @Test
    public void removesAWrongQuestion() throws Exception {
        server.answer("/knowledge_points_by_qids", 200, OK + ",\"data\":[{\"id\":1,\"knowledge_id\":11,\"question_id\":501}]}");
        server.answer("/remove_error_questions", 200, OK + ",\"data\":{\"code\":0}}");
        CollectionActivityV2 screen = open(new long[]{501, 502}, CollectionActivityV2.TYPE_WRONG, 41L);
        ScreenTestEnv.await(() -> ScreenTestEnv.shown(screen).contains("会计主体是"));
        ScreenTestEnv.tap(screen.findViewById(R.id.practices_header_iv_delete));
        ScreenTestEnv.await(() -> toastShows("删除成功"));
        String request = server.last("/remove_error_questions");
        assertTrue(request, request.contains("passport=pass-9001") && request.contains("categoryId=5602")
                && request.contains("techId=41") && request.contains("objIds=[11]") && request.contains("objType=2"));
        assertTrue(server.last("/knowledge_points_by_qids").contains("question_ids="));
        // Only the removed question's page goes; the other stays on the screen.
        ScreenTestEnv.await(() -> !ScreenTestEnv.shown(screen).contains("会计主体是"));
        assertTrue(ScreenTestEnv.shown(screen), ScreenTestEnv.shown(screen).contains("会计的基本职能是"));

        CollectionActivityV2 noBook = open(new long[]{501}, CollectionActivityV2.TYPE_WRONG, null);
        // Cleared after opening, so a null from last() below shows that the tap itself sent
        // nothing.
        server.requests.clear();
        ScreenTestEnv.tap(noBook.findViewById(R.id.practices_header_iv_delete));
        // There is no await: the refusal toast is expected right after the tap, with no request
        // made.
        assertTrue(toastShows("无法移除该错题"));
        assertNull(server.last("/knowledge_points_by_qids"));
    }
}
