package com.lorlanex.android.tiku.ui.collection;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** Job 21: questions collected on the question screen, found in the me tab's 我的收藏. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {

    /** The question screen's collect (0) or uncollect (1) of a question of box 3301. */
    private static void collect(long questionId, String action) throws InterruptedException {
        AtomicInteger answered = new AtomicInteger();
        CommonDataLoader.getInstance().addCollect(ScreenTestEnv.caller(), () -> "favourites", "3301", String.valueOf(questionId), action,
                new IBaseLoadHandler<Object>() {
                    @Override
                    public void onDataBack(Object data) {
                        answered.incrementAndGet();
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        answered.incrementAndGet();
                    }
                });
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return answered.get() > 0;
        });
    }

    private static String newest(String awaited) throws Exception {
        QuestionBox box = new QuestionBox();
        box.setId(3301L);
        box.setCategory_id(5602);
        box.setName("初级会计实务");
        EduPrefStore.getInstance().setSecondCategory(RuntimeEnvironment.getApplication(), "5600");
        EduPrefStore.getInstance().setCurrentQuestionBoxId(RuntimeEnvironment.getApplication(), "3301");
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(RuntimeEnvironment.getApplication(), 5600, Collections.singletonList(box));
        MyCollectionActivity.start(ScreenTestEnv.caller());
        MyCollectionActivity favourites = ScreenTestEnv.openStarted(MyCollectionActivity.class);
        View root = favourites.getWindow().getDecorView();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView list = ScreenTestEnv.find(root, RecyclerView.class);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
            }
            return texts(root).toString().contains(awaited);
        });
        return texts(root).toString();
    }

    /** Two questions collected show newest first; one uncollected leaves the list. */
    @Test
    public void collectedQuestionsAreListedNewestFirst() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        collect(10001, "0");
        collect(10003, "0");
        collect(10004, "0");
        collect(10004, "1");
        String shown = newest("共2题");
        assertTrue(shown, shown.indexOf("会计基本假设") < shown.indexOf("会计的基本职能") && shown.contains("会计的基本职能")
                && shown.contains("第一章 会计概述"));
    }
}
