package com.lorlanex.android.tiku.dataloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.dataconverter.ChapterExerciseConverter;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.model.TempErrorRecordTotal;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.KnowledgeStorage;
import com.lorlanex.android.tiku.storage.QuestionCollectStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.QuestionCollect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The question bank's loaders against a local server, the API host set in "domain_config". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonDataLoaderTest {

    /**
     * A one-method interface given as a lambda that always names the "test" environment.
     */
    private static final IEnvironment ENV = () -> "test";

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The application under test points at the local server, with the user logged in as 42
        // whose token is "pass-42".
        app = TikuTestEnv.withServer(server.url());
        TikuTestEnv.login(42, "pass-42");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The chapters of a box come back for the user; a failing status, "no data" and HTTP errors fail. */
    @Test
    public void chapterListIsLoadedForTheUser() throws Exception {
        server.answer("/chapter_list", 200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":["
                + "{\"id\":3,\"name\":\"Ledger\",\"parentId\":0},{\"id\":4,\"name\":\"Entries\",\"parentId\":3}]}");
        TikuTestEnv.Result result = new TikuTestEnv.Result();
        CommonDataLoader.getInstance().getChapterList("77", "5", null, app, ENV, result);
        // The result's data is untyped, so the list is cast here.
        List<Chapter> chapters = (List<Chapter>) result.await().data;
        assertEquals(2, chapters.size());
        assertEquals("Entries", chapters.get(1).getName());
        assertEquals(Integer.valueOf(3), chapters.get(1).getParentId());
        String request = server.last("/chapter_list");
        assertTrue(request, request.contains("zaltenex_token=pass-42"));
        // With a null mode the request sends mode=0. The box and teach-book ids appear in that
        // order.
        assertTrue(request, request.contains("box_id=77&tech_id=5&mode=0"));
        assertTrue(request, request.contains("_os=1"));

        // Any other non-zero code fails with the server's message. Code 30001 is read as empty,
        // and an HTTP 500 fails.
        server.answer("/chapter_list", 200, "{\"status\":{\"code\":40001,\"msg\":\"box closed\"}}");
        result = new TikuTestEnv.Result();
        CommonDataLoader.getInstance().getChapterList("77", "5", "1", app, ENV, result);
        assertSame(DataFailType.DATA_FAIL, result.await().fail);
        assertEquals("box closed", result.fail.getMsg());

        server.answer("/chapter_list", 200, "{\"status\":{\"code\":30001,\"msg\":\"none\"}}");
        result = new TikuTestEnv.Result();
        CommonDataLoader.getInstance().getChapterList("77", "5", "1", app, ENV, result);
        assertSame(DataFailType.DATA_EMPTY, result.await().fail);

        server.answer("/chapter_list", 500, "{}");
        result = new TikuTestEnv.Result();
        CommonDataLoader.getInstance().getChapterList("77", "5", "1", app, ENV, result);
        assertSame(DataFailType.DATA_FAIL, result.await().fail);
    }

    /**
     * Syncing the knowledge of a box's chapters (as the chapter exercise screen does) stores the
     * chapters with their knowledge ids and the knowledge; a chapter that fails makes the sync
     * report failure but keeps the rest; a second sync replaces what the first stored.
     */
    @Test
    public void chapterKnowledgeSyncStoresChaptersAndKnowledge() throws Exception {
        // The trailing "&" keeps "chapter_id=3" from also matching longer ids such as 30.
        server.answerWhen("/knowledge_by_chapter_id", "chapter_id=3&", 200, "{\"status\":{\"code\":0},\"data\":{\"list\":["
                + "{\"id\":101,\"name\":\"Debit\",\"category_id\":9},{\"id\":102,\"name\":\"Credit\",\"category_id\":9}]}}");
        server.answerWhen("/knowledge_by_chapter_id", "chapter_id=4&", 500, "{}");
        List<Chapter> chapters = Arrays.asList(chapter(3, 0), chapter(4, 3));

        // False because chapter 4's request fails, yet both chapters are still stored.
        assertFalse(CommonDataLoader.syncChapterKnowledge(chapters, "pass-42", "77", "5", "9", "0", ENV));
        assertTrue(server.last("/knowledge_by_chapter_id").contains("box_id=77&teach_book_id=5&mode=0"));
        assertEquals(2, ChapterStorage.getInstance().findByBoxIdString("77").size());
        // The stored form wraps the ids in commas. The joined form of the same chapters has no
        // outer commas.
        assertEquals(",101,102,", ChapterStorage.getInstance().getChapterById(3L).getKnowledgeIdString());
        // Chapter 4 failed, so only chapter 3's knowledge is joined.
        assertEquals("101,102", ChapterExerciseConverter.joinKnowledgeIds(chapters));
        assertEquals("Credit", KnowledgeStorage.getInstance().getById(102).getName());

        server.answerWhen("/knowledge_by_chapter_id", "chapter_id=3&", 200, "{\"status\":{\"code\":0},\"data\":{\"list\":["
                + "{\"id\":101,\"name\":\"Debit\",\"category_id\":9}]}}");
        server.answerWhen("/knowledge_by_chapter_id", "chapter_id=4&", 200, "{\"status\":{\"code\":0},\"data\":{\"list\":["
                + "{\"id\":103,\"name\":\"Journal\",\"category_id\":9}]}}");
        // Fresh chapter objects, so the joined ids come from this sync alone.
        List<Chapter> again = Arrays.asList(chapter(3, 0), chapter(4, 3));
        assertTrue(CommonDataLoader.syncChapterKnowledge(again, "pass-42", "77", "5", "9", "0", ENV));
        assertEquals(2, ChapterStorage.getInstance().findByBoxIdString("77").size());
        assertEquals("101,103", ChapterExerciseConverter.joinKnowledgeIds(again));
        // Knowledge 102 is gone: the second sync replaces the stored knowledge instead of adding
        // to it.
        assertNull(KnowledgeStorage.getInstance().getById(102));
        assertEquals("Journal", KnowledgeStorage.getInstance().getById(103).getName());
    }

    /** The user's collect marks of a box's questions are synced into the local table. */
    @Test
    public void questionCollectStatesAreStoredForTheUser() throws Exception {
        server.answer("/is_question_collect", 200, "{\"status\":{\"code\":0},\"data\":{\"11\":true,\"12\":false}}");
        TikuTestEnv.Result result = new TikuTestEnv.Result();
        CommonDataLoader.getInstance().syncQuestionCollectStates(app, ENV, "77", "11,12", result);
        result.await();
        // This endpoint takes the token as "passport", not "zaltenex_token".
        assertTrue(server.last("/is_question_collect").contains("passport=pass-42&box_id=77&question_ids=11,12"));

        List<QuestionCollect> stored = QuestionCollectStorage.getInstance().findByQIdsAndUser("11,12", 42);
        assertEquals(2, stored.size());
        for (QuestionCollect collect : stored) {
            assertEquals(collect.getQId() == 11L, collect.getCollected());
            // The key is the question id followed by the user id: question 11 and user 42 give
            // "1142".
            assertEquals(collect.getQId() + "42", collect.getQId_uId());
        }
        // Another user's lookup gives null, not an empty list.
        assertNull(QuestionCollectStorage.getInstance().findByQIdsAndUser("11,12", 0));
    }

    /** The wrong-question totals name only the boxes that hold wrong questions. */
    @Test
    public void errorRecordTotalsKeepBoxesWithWrongQuestions() throws Exception {
        server.answer("/error_record_total", 200,
                "{\"status\":{\"code\":0},\"data\":{\"77\":{\"total\":3},\"78\":{\"total\":0}}}");
        TikuTestEnv.Result result = new TikuTestEnv.Result();
        CommonDataLoader.getInstance().getErrorRecordTotals(app, ENV, "77,78", result);
        List<TempErrorRecordTotal> totals = (List<TempErrorRecordTotal>) result.await().data;
        assertEquals(1, totals.size());
        assertEquals("77", totals.get(0).box_id);
        assertEquals(3, totals.get(0).total);
        assertTrue(server.last("/error_record_total").contains("zaltenex_token=pass-42&box_ids=77,78"));
    }

    /**
     * parentId 0 marks a top-level chapter. Chapter 4 uses 3 to sit under chapter 3.
     */
    private static Chapter chapter(long id, int parentId) {
        Chapter chapter = new Chapter();
        chapter.setId(id);
        chapter.setName("chapter " + id);
        chapter.setParentId(parentId);
        return chapter;
    }
}
