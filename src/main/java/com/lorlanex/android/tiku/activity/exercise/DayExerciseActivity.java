/*
 * Runs a daily exercise session on top of the shared exercise screen. The static start method
 * packs the category, tech and day-count values into the intent, and readIntentExtras reads them
 * back before any loading. loadPaper then asks the daily-homework presenter for the day's
 * questions, using the category pair and tech id. Once they arrive, showHomework logs a statistics
 * event with the category names, the exercise and the day count. After submission, openReport
 * opens the daily report with one more than the day count.
 */
package com.lorlanex.android.tiku.activity.exercise;

import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.exercise.presenter.DayExerciseHomeWorkGetPresenterImpl;
import com.lorlanex.android.tiku.activity.exercise.presenter.DayExerciseHomeworkGetContract;
import com.lorlanex.android.tiku.activity.exercise.presenter.HomeworkGetContract;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework;
import com.lorlanex.android.tiku.storage.CategoriesStorage;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity;
import com.lorlanex.android.tiku.utils.StatAgent;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.jetbrains.annotations.NotNull;

public class DayExerciseActivity extends BaseExerciseActivity implements DayExerciseHomeworkGetContract.View {
    /**
     * Day count taken from the intent (0 when the extra is missing); it is used in the statistics
     * event and, plus one, in the report.
     */
    private int daysCount;
    private int secondCategoryId;
    String fromPage;

    /**
     * Builds the intent that readIntentExtras later reads back, so each extra key written here
     * must match the key read there.
     */
    public static void start(Context context, long techId, int categoryId, int secondCategoryId, int daysCount, String fromPage) {
        Intent intent = new Intent(context, DayExerciseActivity.class);
        intent.putExtra("extra_tech_id", techId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_second_category_id", secondCategoryId);
        intent.putExtra("extra_daysCount", daysCount);
        intent.putExtra("extra_from_page", fromPage);
        context.startActivity(intent);
    }

    @Override
    protected HomeworkGetContract.Presenter<HomeworkGetContract.View> createHomeworkGetPresenter() {
        // onPopupDismissed casts the presenter to this exact type, so changing the class created
        // here breaks that cast at runtime.
        return new DayExerciseHomeWorkGetPresenterImpl(
                ApiFactory.getInstance().getJApi(),
                ApiFactory.getInstance().getTikuApi());
    }

    @Override
    protected void loadPaper() {
        // Daily sessions have no local record to restore, so loading always goes straight to the
        // server request.
        onPopupDismissed();
    }

    /**
     * Fetches the day's homework with the current authorization, both category ids and the tech
     * id; the cast relies on createHomeworkGetPresenter.
     */
    @Override
    protected void onPopupDismissed() {
        ((DayExerciseHomeWorkGetPresenterImpl) getPresenter).getDailyHomework(
                UserHelper.getAuthorization(),
                categoryId,
                secondCategoryId,
                techId
        );
    }

    @Override
    protected void openReport(@NotNull SubmitHomework result) {
        // Opens the daily report for the submitted homework and its per-user id, passing daysCount
        // + 1 (a day count of 3 becomes 4), the current time and true.
        DayExerciseReportActivity.start(
                DayExerciseActivity.this,
                String.valueOf(result.homeworkId),
                String.valueOf(result.user_homework_id),
                categoryId,
                daysCount + 1,
                System.currentTimeMillis(),
                true);
    }

    @Override
    protected void readIntentExtras(Intent intent) {
        // The base class reads its own extras first, so the values set below, such as source,
        // replace whatever it assigned; boxId below is the base class's value.
        super.readIntentExtras(intent);
        categoryId = intent.getIntExtra("extra_category_id", 0);
        secondCategoryId = intent.getIntExtra("extra_second_category_id", 0);
        daysCount = intent.getIntExtra("extra_daysCount", 0);
        practicesHeader.initExercise(getString(R.string.random_exercise));
        // Looks up a stored random-homework record for the current box id; this lookup is what
        // lets an earlier session continue.
        homeworkRecord = EduPrefStore.getRandomHomeworkRecord(this, boxId);
        // Uses the current time in milliseconds as the source id, so each opening of the screen
        // gets a new one.
        sourceId = System.currentTimeMillis();
        fromPage = intent.getStringExtra("extra_from_page");
        source = "每日一练";
    }

    @Override
    protected void onSubmitChanged(boolean submit) {
        super.onSubmitChanged(submit);
    }

    @Override
    protected int isCurrentShowingAnswer() {
        return 8;
    }

    @Override
    protected int getSubmitMode() {
        return 1;
    }

    @Override
    public void showHomework(@NotNull Homework result) {
        // The base class displays the homework first; everything after this only gathers values
        // for a statistics event.
        super.showHomework(result);

        // Falls back to an empty category name when no level-3 category with this id is stored, so
        // the event is still sent.
        Categories categories = CategoriesStorage.getInstance().getLevel3ById(categoryId);
        String categoryName = "";
        if (categories != null) {
            categoryName = categories.getName();
        }
        String categoryStoreName = EduPrefStore.getInstance().getCategoryName(this);
        // fromPage is null when the caller put no from-page extra; it is passed on as is.
        StatAgent.oDayExerciseClick(this, fromPage, String.valueOf(secondCategoryId), categoryStoreName,
                categoryId, categoryName, result.exerciseInfo.id, result.exerciseInfo.name,
                daysCount);
    }

    @Override
    public void showSubmitResult(@NotNull SubmitHomework result) {
        super.showSubmitResult(result);
    }

}
