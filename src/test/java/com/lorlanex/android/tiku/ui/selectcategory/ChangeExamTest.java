package com.lorlanex.android.tiku.ui.selectcategory;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.utils.ActUtils;

import appserver.AppServer;
import appserver.ExamService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChangeExamTest {

    /**
     * A signed-in user changes the exam from the home page: the exam tapped in the picker becomes
     * the user's intent exam at the server, and the subjects are kept in the order the user
     * chose them, the first becoming the current question box.
     */
    @Test
    public void theExamChosenIsTheUsersAndItsSubjectsKeepTheirOrder() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        TikuApp app = TikuApp.getInstance2();

        ActUtils.toCourseMangerAct(ScreenTestEnv.caller(), false, false, false);
        SelectJustExamActivity picker = ScreenTestEnv.openStarted(SelectJustExamActivity.class);
        RecyclerView exams = picker.findViewById(R.id.select_exam_recycle_view);
        await(() -> exams.getAdapter().getItemCount() > 0);
        tap(picker, "一级建造师");
        await(() -> EduPrefStore.getInstance().getCurrentSecondCategory(app).equals("6100"));
        assertEquals(Long.valueOf(6100), server.service(ExamService.class).chosenExam(server.accounts().byId(20001)));

        EditSubjectActivity subjects = ScreenTestEnv.openStarted(EditSubjectActivity.class);
        View list = subjects.findViewById(R.id.edit_subject_parent_recycler_view);
        await(() -> texts(list).contains("工程经济"));
        tap(subjects, "工程法规");
        tap(subjects, "工程经济");
        tap(subjects, "保存");
        await(subjects::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(subjects).getResultCode());
        List<Long> chosen = new ArrayList<>();
        for (QuestionBox box : EduPrefStore.getInstance().getEditSubjectChosenBoxes(app, 6100)) {
            chosen.add(box.getId());
        }
        assertEquals(Arrays.asList(4102L, 4101L), chosen);
        assertEquals("4102", EduPrefStore.getInstance().getCurrentQuestionBoxId(app));
    }
}
