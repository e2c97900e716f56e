package com.lorlanex.android.tiku.ui.chapterexercise;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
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
        // One chosen box, for second category 5600 and category 5602, so the screen has a subject.
        // 5602 matches the book's categoryId below.
        List<QuestionBox> boxes = new Gson().fromJson("[{\"id\":3301,\"name\":\"初级会计实务\",\"second_category\":5600,\"category_id\":5602}]",
                new TypeToken<List<QuestionBox>>() {}.getType());
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, boxes);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * A category without books shows that there is nothing; a chapter list the server refuses
     * shows its code.
     */
    @Test
    public void noBookOrARefusedListIsShown() throws Exception {
        // An empty book list leaves nothing to show but the empty text.
        server.answer("/tiku/home/getTeachingBookItemList", 200, "{\"status\":{\"code\":0},\"data\":[]}");
        CategoryChapterExerciseActivity.launch(app, "章节练习");
        View empty = ScreenTestEnv.openStarted(CategoryChapterExerciseActivity.class).getWindow().getDecorView();
        await(() -> texts(empty).contains("暂无内容~"));

        server.answer("/tiku/home/getTeachingBookItemList", 200,
                "{\"status\":{\"code\":0},\"data\":[{\"id\":21,\"name\":\"初级会计实务教材\",\"categoryId\":5602}]}");
        server.answer("/tiku/practice/getChapterItemList", 200, "{\"status\":{\"code\":40001,\"msg\":\"无权限\"}}");
        // A second launch opens a fresh screen, which asks again and now gets one book.
        CategoryChapterExerciseActivity.launch(app, "章节练习");
        View root = ScreenTestEnv.openStarted(CategoryChapterExerciseActivity.class).getWindow().getDecorView();
        // The refusal's code 40001 comes back inside the screen's error text.
        await(() -> texts(root).contains("获取数据异常(40001)，点击屏幕刷新"));
    }
}
