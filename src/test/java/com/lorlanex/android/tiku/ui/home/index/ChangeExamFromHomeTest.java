package com.lorlanex.android.tiku.ui.home.index;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ChangeExamFromHomeTest {

    /**
     * From the home page of 初级会计: the exam's name opens the picker, another exam and its
     * subjects chosen there become the home's exam, its countdown and its subject tabs in the
     * order tapped; the add icon opens the subjects again in that order, and a subject taken out
     * and added again goes to the end, as the tabs then show.
     */
    @Test
    public void anotherExamAndItsSubjectsBecomeTheHomesInTheOrderChosen() throws Exception {
        ScreenTestEnv.startWithStandIn();
        TikuApp app = TikuApp.getInstance2();
        EduPrefStore.getInstance().setSecondCategory(app, "5600");
        EduPrefStore.getInstance().setCategoryName(app, "初级会计");
        List<QuestionBox> boxes = new Gson().fromJson("[{\"id\":3301,\"name\":\"初级会计实务\",\"second_category\":5600,\"category_id\":5602}]",
                new TypeToken<List<QuestionBox>>() {}.getType());
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, boxes);
        EduPrefStore.getInstance().markHomeGuideShown();
        HomeActivity.launch(app);
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        View index = fragment(home, HomeIndexFragment.class).requireView();
        TextView countdown = index.findViewById(R.id.tv_count_down_day);
        await(() -> countdown.getText().length() > 0);
        String countdownBefore = countdown.getText().toString();

        tap(home, "初级会计");
        SelectJustExamActivity picker = ScreenTestEnv.openStarted(SelectJustExamActivity.class);
        RecyclerView exams = picker.findViewById(R.id.select_exam_recycle_view);
        await(() -> exams.getAdapter().getItemCount() > 0);
        tap(picker, "一级建造师");
        EditSubjectActivity subjects = ScreenTestEnv.openStarted(EditSubjectActivity.class);
        await(() -> texts(subjects.getWindow().getDecorView()).contains("工程经济"));
        tap(subjects, "工程法规");
        tap(subjects, "工程经济");
        tap(subjects, "保存");
        await(subjects::isFinishing);

        await(() -> !countdown.getText().toString().equals(countdownBefore));
        assertEquals("一级建造师", ((TextView) index.findViewById(R.id.homeTitleText)).getText().toString());
        assertEquals(Arrays.asList("工程法规", "工程经济"), texts(index.findViewById(R.id.tab_layout)));

        index.findViewById(R.id.icon_add_category).performClick();
        EditSubjectActivity again = ScreenTestEnv.openStarted(EditSubjectActivity.class);
        View list = again.findViewById(R.id.edit_subject_parent_recycler_view);
        await(() -> texts(list).contains("长按拖动可调整科目顺序"));
        assertEquals(Arrays.asList("工程法规", "工程经济"), texts(list).subList(0, 2));
        tap(again, "工程法规");
        tap(again, "工程法规");
        tap(again, "保存");
        await(again::isFinishing);
        assertEquals(Arrays.asList("工程经济", "工程法规"), texts(index.findViewById(R.id.tab_layout)));
        assertEquals("6100", EduPrefStore.getInstance().getCurrentSecondCategory(app));
    }

    private static Fragment fragment(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
