/*
 * Runs a wrong-question practice session on the shared exercise screen. The start method packs the
 * category, box, tech, object, question type, title and count into an intent. readIntentExtras
 * lets the base class read them, then sets this screen's header, source label and exercise mode 5.
 * Loading always requests fresh questions through the question presenter, using the
 * chapter-homework request with that mode.
 */
package com.lorlanex.android.tiku.activity.exercise;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.exercise.presenter.HomeworkGetContract;
import com.lorlanex.android.tiku.activity.exercise.presenter.QuestionDestroyPresenterImpl;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.utils.UserHelper;

public class WrongQuestionExerciseActivity extends BaseExerciseActivity {

    public static void start(Activity activity, int categoryId,
                             long boxId, long techId, int objId, int objType,
                             int questionType, String title, int questionNum) {
        Intent intent = new Intent(activity, WrongQuestionExerciseActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_box_id", boxId);
        intent.putExtra("extra_tech_id", techId);
        intent.putExtra("extra_obj_id", objId);
        intent.putExtra("extra_obj_type", objType);
        intent.putExtra("extra_question_type", questionType);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_question_num", questionNum);
        activity.startActivity(intent);
    }

    @Override
    protected HomeworkGetContract.Presenter<HomeworkGetContract.View> createHomeworkGetPresenter() {
        // This presenter is built with only the JApi client, while the daily presenter also takes
        // the Tiku API.
        return new QuestionDestroyPresenterImpl<>(ApiFactory.getInstance().getJApi());
    }

    @Override
    protected int isCurrentShowingAnswer() {
        return 7;
    }

    @Override
    protected void loadPaper() {
        // No local progress is restored here; loading always issues a new server request.
        onPopupDismissed();
    }

    @Override
    protected void onPopupDismissed() {
        // Uses the same chapter-homework request as chapter practice, but passes exerciseMode (set
        // to 5 in readIntentExtras) and not a separate mode extra.
        getPresenter.getChapterHomework(UserHelper.getAuthorization(),
                categoryId,
                techId,
                objId,
                objType,
                getQuestionTypes(),
                exerciseMode,
                questionNum
        );
    }

    @Override
    protected void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        practicesHeader.initExercise(getString(R.string.wrong_exercise));
        source = "错题本";
        // Set after the super call so this value replaces anything the base class assigned while
        // reading extras.
        exerciseMode = 5;
    }

}
