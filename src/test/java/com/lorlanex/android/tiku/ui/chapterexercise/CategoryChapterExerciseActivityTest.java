package com.lorlanex.android.tiku.ui.chapterexercise;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryChapterExerciseActivityTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        List<QuestionBox> boxes = new Gson().fromJson("[{\"id\":3301,\"name\":\"初级会计实务\",\"second_category\":5600,\"category_id\":5602}]",
                new TypeToken<List<QuestionBox>>() {}.getType());
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, boxes);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The chapter list of the chosen box, as the home's chapter card opens it: the first book of
     * the category is loaded, then its chapters; tapping a chapter not yet practised starts the
     * chapter exercise of that chapter.
     */
    @Test
    public void tappingAChapterStartsItsExercise() throws Exception {
        server.answer("/tiku/home/getTeachingBookItemList", 200,
                "{\"status\":{\"code\":0},\"data\":[{\"id\":21,\"name\":\"初级会计实务教材\",\"categoryId\":5602}]}");
        server.answer("/tiku/practice/getChapterItemList", 200, "{\"status\":{\"code\":0},\"data\":["
                + "{\"id\":1401,\"name\":\"第一章 总论\",\"parentId\":0,\"parentIds\":\"0,\",\"sort\":1,\"questionTotal\":12,\"doneTotal\":0,\"rightPercent\":0},"
                + "{\"id\":1402,\"name\":\"第二章 会计要素\",\"parentId\":0,\"parentIds\":\"0,\",\"sort\":2,\"questionTotal\":30,\"doneTotal\":5,\"rightPercent\":80}]}");

        CategoryChapterExerciseActivity.launch(app, "章节练习");
        CategoryChapterExerciseActivity screen = ScreenTestEnv.openStarted(CategoryChapterExerciseActivity.class);
        View root = screen.getWindow().getDecorView();
        await(() -> texts(root).contains("第二章 会计要素"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("第一章 总论") && shown.contains("0/12") && shown.contains("5/30"));
        String request = server.last("/tiku/practice/getChapterItemList");
        assertTrue(request, request.contains("categoryId=5602") && request.contains("bookId=21"));
        assertTrue(server.last("/tiku/home/getTeachingBookItemList").contains("passport=pass-9001"));

        RecyclerView list = ScreenTestEnv.find(root, RecyclerView.class);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChapterExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3301L, started.getLongExtra("extra_box_id", 0));
        assertEquals(5602, started.getIntExtra("extra_category_id", 0));
        assertEquals(21L, started.getLongExtra("extra_tech_id", 0));
        assertEquals(1401, started.getIntExtra("extra_obj_id", 0));
        assertEquals("章节练习·第一章 总论", started.getStringExtra(Intent.EXTRA_TITLE));
    }

    /**
     * A category without books shows that there is nothing; a chapter list the server refuses
     * shows its code, and tapping the error page loads the list again.
     */
    @Test
    public void noBookOrARefusedListIsShownAndCanBeRetried() throws Exception {
        server.answer("/tiku/home/getTeachingBookItemList", 200, "{\"status\":{\"code\":0},\"data\":[]}");
        CategoryChapterExerciseActivity.launch(app, "章节练习");
        View empty = ScreenTestEnv.openStarted(CategoryChapterExerciseActivity.class).getWindow().getDecorView();
        await(() -> texts(empty).contains("暂无内容~"));

        server.answer("/tiku/home/getTeachingBookItemList", 200,
                "{\"status\":{\"code\":0},\"data\":[{\"id\":21,\"name\":\"初级会计实务教材\",\"categoryId\":5602}]}");
        server.answer("/tiku/practice/getChapterItemList", 200, "{\"status\":{\"code\":40001,\"msg\":\"无权限\"}}");
        CategoryChapterExerciseActivity.launch(app, "章节练习");
        View root = ScreenTestEnv.openStarted(CategoryChapterExerciseActivity.class).getWindow().getDecorView();
        await(() -> texts(root).contains("获取数据异常(40001)，点击屏幕刷新"));

        server.answer("/tiku/practice/getChapterItemList", 200, "{\"status\":{\"code\":0},\"data\":["
                + "{\"id\":1401,\"name\":\"第一章 总论\",\"parentId\":0,\"parentIds\":\"0,\",\"sort\":1,\"questionTotal\":12,\"doneTotal\":0,\"rightPercent\":0}]}");
        int sent = server.requests.size();
        root.findViewById(R.id.status_view).findViewById(R.id.rl_no_data).performClick();
        await(() -> server.requests.size() > sent + 1);
        await(() -> texts(root).contains("第一章 总论"));
    }
}
