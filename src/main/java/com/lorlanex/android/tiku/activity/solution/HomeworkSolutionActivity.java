/*
 * Shows the answer explanations for a homework, one question per pager page. When the intent
 * carries a positive homework id and answer id, loadData asks the presenter for the report, and
 * showHomeWorkReport turns it into a DataToSolution of type 3. Otherwise loadData reads a
 * DataToSolution from the disk cache. Both paths then run createSettingWindow,
 * dismissSettingWindow and onQuestionStatisticsLoaded, which builds the page wrappers and the
 * pager. The presenter is created and attached in initExtra and detached in onDestroy.
 */
package com.lorlanex.android.tiku.activity.solution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel;
import com.lorlanex.android.tiku.dataconverter.SolutionDataConverter;
import com.lorlanex.android.tiku.dataconverter.report.HomeworkReportDataConverter;
import com.lorlanex.android.tiku.model.DataToSolution;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.QuestionStatistic;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;
import com.lorlanex.android.tiku.presenter.report.HomeWorkReportContract;
import com.lorlanex.android.tiku.presenter.report.HomeworkReportPresenterImpl;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeworkSolutionActivity extends BaseSolutionActivity implements HomeWorkReportContract.View{

    /**
     * Both ids default to 0 when the intent lacks them, and loadData goes to the network only when
     * both are positive.
     */
    private long homeworkId;
    private long userAnswerId;
    /**
     * Falls back to the current question box id from preferences when the extra is null or empty.
     */
    private String boxId;
    /**
     * loadData calls this without a null check, so it must be created in initExtra before any
     * report request.
     */
    private HomeworkReportPresenterImpl reportPresenter;

    /**
     * Shows the loading view, then builds the solution pages if questions are present.
     */
    private void dismissSettingWindow() {
        showLoadingView();
        // Callers reach this only after createSettingWindow has checked that solutionData,
        // homeinfo and questionList are non-null.
        List<Question> questions = solutionData.homeinfo.questionList;

        if (null == questions || questions.size() == 0) {
            resetStateView();
        } else {
            // No statistics request is made here: null is passed as the statistics map.
            onQuestionStatisticsLoaded(null);
        }
    }


    private void createSettingWindow() {
        // The first grid item's group name is replaced with the paper title, before the null
        // checks below.
        if (null != solutionData && solutionData.gridItems != null && solutionData.gridItems.size() > 0) {
            solutionData.gridItems.get(0).groupName = paperTitle;
        }
        if (null == solutionData || null == solutionData.homeinfo || null == solutionData.homeinfo.questionList) {
            resetStateView();
        } else {
            dismissSettingWindow();
        }
    }


    public static void start(Context context, long homeworkId, long studentAnswerId, String boxId) {
        Intent intent = new Intent(context, HomeworkSolutionActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
        // start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_homework_id", homeworkId);
        intent.putExtra("extra_user_answer_id", studentAnswerId);
        intent.putExtra("extra_box_id", boxId);
        intent.putExtra("extra_title", "答案解析");
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // For example, startForResult sets neither id, so both read as 0 and the cached solution
        // is used.
        if(userAnswerId > 0 && homeworkId > 0){
            reportPresenter.getHomeWorkReport(UserHelper.getAuthorization(), String.valueOf(userAnswerId), String.valueOf(homeworkId), boxId, 0);
        }else {
            // createSettingWindow handles a null result by resetting the state view.
            solutionData = diskCache.getParcelable("solution_cache", DataToSolution.CREATOR);
            createSettingWindow();
        }
    }


    @Override
    protected void initExtra() {
        super.initExtra();
        reportPresenter = new HomeworkReportPresenterImpl(ApiFactory.getInstance().getTikuApi(), ApiFactory.getInstance().getJApi());
        reportPresenter.onAttach(this);
    }


    @Override
    protected void initViews() {
        super.initViews();
        header.setTitle(paperTitle);
    }


    @Override
    protected String getPaperIdString() {
        // Reads the box id from preferences directly and ignores the boxId field taken from the
        // intent.
        return EduPrefStore.getInstance().getCurrentQuestionBoxId(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        homeworkId = intent.getLongExtra("extra_homework_id", 0);
        userAnswerId = intent.getLongExtra("extra_user_answer_id", 0);
        boxId = intent.getStringExtra("extra_box_id");
        if(TextUtils.isEmpty(boxId)){
            boxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(this);
        }
        // initViews later shows the title in the header.
        paperTitle = intent.getStringExtra("extra_title");
    }

    @Override
    protected int getPaperType() {
        return 3;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against destruction before initExtra has created the presenter.
        if (null != reportPresenter) {
            reportPresenter.onDetach();
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        loadingView.showError(e);
        YLog.error(this, " HomeworkSolutionActivity onError ",e);
    }


    /**
     * Passes only a title, so loadData takes the disk cache path.
     */
    public static void startForResult(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, HomeworkSolutionActivity.class);
        intent.putExtra("extra_title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onQuestionStatisticsLoaded(HashMap<Long, QuestionStatistic> qsHashMap) {
        hideLoadingView();
        DataToSolution data = solutionData;
        // The statistics map may be null, as it is when called from dismissSettingWindow.
        questionWrappers = SolutionDataConverter.buildSolutionWrappers(data.homeinfo.questionList,
                data.homeworkAnswer.homeworkAnswerDetail, qsHashMap, paperTitle);
        data = solutionData;
        // Type 2 keeps only the questions whose ids are in wrongIds, and type 1 opens at the saved
        // position. Type 3, set by showHomeWorkReport, shows every question from the first page.
        if (data.type == 2)
            questionWrappers = SolutionDataConverter.filterWrappersByIds(questionWrappers, data.wrongIds);
        setupPager();
        // setCurrentItem has to come after setupPager, once the pager has its pages.
        if (solutionData.type == 1)
            viewPager.setCurrentItem(solutionData.position);
    }

    @Override
    public void showHomeWorkReport(@NotNull ExerciseReportModel model) {
        HomeworkAnswer homeworkAnswer = model.getHomeworkAnswer();
        Homework homework = model.getHomeinfo();
        // The converter supplies the grid items, homework and answer, with a fixed group label.
        HomeworkReportDataConverter dataConverter = new HomeworkReportDataConverter(homeworkAnswer, homework, "章节练习");
        solutionData = new DataToSolution();
        solutionData.type = 3;
        solutionData.position = 0;
        // This cast throws ClassCastException unless getQuestionItems returns an ArrayList.
        solutionData.gridItems = (ArrayList<ReportQuestionItem>) dataConverter.getQuestionItems();
        solutionData.homeinfo = dataConverter.getHomework();
        solutionData.homeworkAnswer = dataConverter.getHomeworkAnswer();
        createSettingWindow();
    }
}
