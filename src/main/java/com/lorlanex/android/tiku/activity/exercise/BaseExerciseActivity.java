/*
 * Runs a question-practice screen on top of BaseQuestionActivity. onCreate attaches the
 * homework-get, material and submit presenters and reads the intent extras. If techId is not
 * positive it first fetches a material list and picks a random techId; otherwise it calls the
 * subclass's loadPaper directly. Homework delivered to showHomework (or taken from a saved record
 * by restoreFromRecord) is turned into QuestionWrapper entries, has earlier answers restored, and
 * is paged one QuestionFragment per wrapper. Bottom-bar clicks and EventBus messages then
 * navigate, collect, reveal answers and submit. The questionWrappers list and the sourceId and
 * paperId timestamps are shared by every step, and the timestamps give the durations sent with the
 * submission.
 */
package com.lorlanex.android.tiku.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.lorsato.utils.CollectionUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.BaseQuestionActivity;
import com.lorlanex.android.tiku.activity.exercise.presenter.HomeWorkGetPresenterImpl;
import com.lorlanex.android.tiku.activity.exercise.presenter.HomeworkGetContract;
import com.lorlanex.android.tiku.activity.exercise.presenter.HomeworkSubmitContract;
import com.lorlanex.android.tiku.activity.exercise.presenter.HomeworkSubmitPresenterImpl;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionNumSelectPopupWindow;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.frg.QuestionFragment;
import com.lorlanex.android.tiku.model.CategoryModel;
import com.lorlanex.android.tiku.model.HomeworkRecord;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract;
import com.lorlanex.android.tiku.presenter.MaterialPresenterImpl;
import com.lorlanex.android.tiku.storage.MaterialeStorage;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2;
import com.lorlanex.android.tiku.utils.ApiUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.TikuStatAgent;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseExerciseActivity extends BaseQuestionActivity
        implements IEnvironment, HomeworkGetContract.View,
        MaterialChapterKnowledgeContract.IMaterialMvpView,
        HomeworkSubmitContract.View {

    /**
     * Submit-mode values for the submit presenter; getSubmitMode returns 0 unless a subclass
     * overrides it.
     */
    public static final int SUBMIT_MODE_NORMAL = 0;
    public static final int SUBMIT_MODE_CHAPTER = 1;
    public static final int SUBMIT_MODE_PAPER = 2;

    private static final String TAG = "ExerciseActivity";

    /**
     * Saved progress: restoreFromRecord takes the homework, techId and page index from it, and
     * restoreAnswers copies its per-question answers by question id.
     */
    protected HomeworkRecord homeworkRecord;

    //请求参数
    protected int exerciseMode;
    /**
     * questionType defaults to -1 when the extra is absent, which getQuestionTypes expands into
     * the full comma-separated type list.
     */
    protected int questionType;
    protected int questionNum;
    /**
     * Taken from the intent, otherwise from the stored current question box id; it is also what
     * getSourceId returns.
     */
    protected long boxId;
    protected int objId;
    protected int objType;
    protected int categoryId;

    /**
     * Page the pager opens on in initPager; it is only set from homeworkRecord.index here, and
     * updateBottomBarState compares it with the page count.
     */
    protected int currentIndex;

    protected ChapterOrPaperExerciseRecord chapterRecord;
    protected String source; //统计来源页名称
    protected PopupWindow questionNumPopupWindow;
    protected Homework homework;
    protected QuestionNumSelectPopupWindow questionNumPopup;
    protected QuestionAdapter pagerAdapter;
    protected long techId;

    /**
     * Ids of pages the user has reached, with duplicates kept because it is a plain list; they are
     * posted as recited questions when leaving in mode 3.
     */
    protected List<Long> answeredQuestionIds = new ArrayList<>();

    protected HomeworkGetContract.Presenter<HomeworkGetContract.View> getPresenter;
    MaterialChapterKnowledgeContract.IMaterialPresenter<MaterialChapterKnowledgeContract.IMaterialMvpView> materialPresenter;
    protected HomeworkSubmitContract.Presenter<HomeworkSubmitContract.View> submitPresenter;


    /**
     * Callback for postReciteQuestions in onBackPressed; both outcomes only write a log line, and
     * the activity finishes without waiting for either.
     */
    private IBaseLoadHandler dataLoadHandler = new IBaseLoadHandler() {
        @Override
        public void onDataBack(Object resultData) {
            LogUtils.e("post recite success---------------------------");
        }

        @Override
        public void onDataFail(DataFailType failType) {
            LogUtils.e("post recite failure---------------------------");
        }
    };

    /**
     * Only mode 3 swaps bottom-bar item 3 to the collect drawable and label; other modes keep
     * whatever the base layout set.
     */
    private void updateCollectButton() {
        if (exerciseMode == 3) {
            bottomBar.changeDrawable(
                    3,
                    R.drawable.selector_bottom_collect,
                    getString(R.string.collection));
        }
    }
    protected abstract void loadPaper();

    /**
     * Order matters: restoreAnswers walks the wrappers that wrapQuestions just built, and
     * initPager must come after both so the adapter count and the saved currentIndex refer to the
     * filled list.
     */
    private void setupQuestions() {
        wrapQuestions(homework.questionList);

        restoreAnswers();

        //setup paper data
        initPager();

        //add default answered ids
        if (questionWrappers != null && questionWrappers.size() > 0) {
            // The first question is recorded up front; ids for later pages are added in
            // onPageChangedTo.
            answeredQuestionIds.add(questionWrappers.get(0).questionId);
        }

        //auto save
        if (exerciseMode == 1) {
            // Only mode 1 starts the base class's auto-save timer.
            startAutoSaveTimer();
        }
    }

    private void initPager() {
        // The activity title is handed to the adapter, which stamps it onto each question as its
        // fragment is created.
        pagerAdapter = new QuestionAdapter(getSupportFragmentManager(), title);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        updateBottomBarState();
    }

    /**
     * Replaces a wrapper's fresh answer slots only when the saved list for that question id is
     * non-empty, so questions missing from the record keep the empty slots built by wrapQuestions;
     * a null record or map leaves everything untouched.
     */
    private void restoreAnswers() {
        if (homeworkRecord == null) {
            return;
        }

        Map<Long, List<QuestionWrapper.Answer>> map = homeworkRecord.questionAnswerMap;
        if (map == null) {
            return;
        }

        Log.i(TAG, "restoreLastAnswers: restore answer size: " + map.size());

        if (map.size() > 0) {
            for (QuestionWrapper wrapper : questionWrappers) {
                long qid = wrapper.questionId;
                List<QuestionWrapper.Answer> answers = map.get(qid);
                if (answers != null && answers.size() > 0) {
                    wrapper.answers = answers;
                }
            }
        }
    }

    /**
     * The last-page test comes first, so a single-page paper (index 0, count 1) enables item 1 and
     * disables item 4. With 5 pages, index 0 does the reverse, and index 2 enables both.
     */
    private void updateBottomBarState() {
        if (currentIndex == pagerAdapter.getCount() - 1) {
            bottomBar.changeEnable(1, true);
            bottomBar.changeEnable(4, false);
        } else if (currentIndex == 0) {
            bottomBar.changeEnable(1, false);
            bottomBar.changeEnable(4, true);
        } else {
            bottomBar.changeEnable(1, true);
            bottomBar.changeEnable(4, true);
        }
    }

    @Override
    protected void onKeyboardHidden() {
        super.onKeyboardHidden();
        com.lorlanex.android.tiku.utils.LogUtils.i("onHideKeyboard ");
        try {
            // Ignores hide events until onKeyboardShown has set keyboardVisible, so the initial
            // layout pass does not post a hide message.
            if (!keyboardVisible) {
                com.lorlanex.android.tiku.utils.LogUtils.d("key board init state, do nothing");
                return;
            }
            if (viewPager == null || pagerAdapter == null || questionWrappers == null
                    || questionWrappers.size() <= 0) {
                return;
            }

            // Any failure while looking up the current wrapper or posting is printed and
            // swallowed, so a keyboard event never crashes the screen.
            int index = viewPager.getCurrentItem();
            QuestionWrapper wrapper = questionWrappers.get(index);
            long qId = wrapper.questionId;

            // The message carries the question id so that only the fragment showing that question
            // reacts.
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_QUESTION_FRAGMENT_GONE_INPUT)
                    .putExtra("qId", qId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to questionWrappers without clearing it, so a second call adds the questions again.
     * Question numbers restart at 1 per call, while answer numbers run across all topics. Example:
     * two questions with 2 and 1 topics get startTopicIndex 1 and 2 and answer questionIndex 1, 2
     * and 3, and both get topicTotalCount 2. A null or empty list adds nothing.
     */
    protected void wrapQuestions(List<Question> questions) {
        if (questions == null || questions.size() <= 0) {
            return;
        }

        int questionIndex = 1;
        int answerIndex = 1;

        int total = questions.size();
        for (Question question : questions) {
            QuestionWrapper wrapper = new QuestionWrapper();

            // Rich-text fields are parsed on the Question object itself before the wrapper keeps a
            // reference to it.
            ExerciseDataConverter.parseRichTextFields(question);

            wrapper.question = question;
            wrapper.questionId = question.id;
            wrapper.startTopicIndex = questionIndex++;
            wrapper.answers = new ArrayList<>();
            wrapper.topicTotalCount = total;
            // In mode 3 every question starts with its answer already shown.
            wrapper.setIsShowAnswer(exerciseMode == 3 ? 1 : 0);

            List<Question.Topic> topics = question.topic_list;
            if (topics != null && topics.size() > 0) {
                for (Question.Topic topic : topics) {

                    QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
                    answer.topicId = topic.id;
                    answer.questionId = question.id;
                    answer.questionIndex = answerIndex++;
                    answer.qtype = topic.qtype;
                    answer.optionAnswers = new ArrayList<>();
                    // One blank-answer slot per option, or a single slot when the topic has no
                    // option list or an empty one.
                    answer.blankAnswers = CollectionUtils.createList(topic.option_list == null || topic.option_list.size() == 0 ? 1 : topic.option_list.size());

                    wrapper.answers.add(answer);
                }
            }

            // Lets the base class apply the current user settings to each wrapper before it
            // becomes visible in the list.
            applySettingsTo(wrapper);

            questionWrappers.add(wrapper);
        }
    }

    @Override
    protected long getSourceId() {
        return boxId;
    }

    /**
     * Default value passed to the homeworkAction statistic in showSubmitResult; subclasses may
     * override it.
     */
    protected int isCurrentShowingAnswer() {
        return -1;
    }

    @Override
    protected int getSourceType() {
        return 3;
    }

    @Override
    protected void reloadData() {

        if (techId <= 0) {
            materialPresenter.getMaterialList(UserHelper.getAuthorization(), categoryId);
        } else {
            loadPaper();
        }
    }

    @Override
    protected void saveRecord() {

    }

    @Override
    public void onEmpty() {
        if (null != loadingView) {//防止空指针
            loadingView.showEmptyView();
        }
    }

    /**
     * Factory hook called once from onCreate, so subclasses can supply another presenter before it
     * is attached.
     */
    protected HomeworkGetContract.Presenter<HomeworkGetContract.View> createHomeworkGetPresenter() {
        // 作业获取
        return new HomeWorkGetPresenterImpl<>(ApiFactory.getInstance().getJApi());
    }

    /**
     * Turns answer display back on after submitHomework had turned it off before sending.
     */
    @Override
    public void showSubmitError(@NotNull Throwable e) {
        ToastUtils.show(this, "提交失败", Toast.LENGTH_SHORT);
        onShowAnswerChanged(true);
        YLog.error(this, " BaseExerciseActivity onSubmitHomeworkFailed ", e);
    }

    /**
     * Also stores the presenter in the field; onCreate then assigns the same returned instance
     * again.
     */
    protected HomeworkSubmitContract.Presenter<HomeworkSubmitContract.View> createHomeworkSubmitPresenter() {
        // 作业提交
        submitPresenter = new HomeworkSubmitPresenterImpl<>(ApiFactory.getInstance().getJApi());
        return submitPresenter;
    }

    @Nullable
    protected String getQuestionTypes() {
        String reqQuesIds = questionType == -1 ? "0,1,2,3,4,5,6" : String.valueOf(questionType);
        return reqQuesIds;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
    }

    /**
     * Does nothing without a record. currentIndex is set before setupQuestions so the pager opens
     * on the saved page; sourceId is not reset here, unlike in showHomework.
     */
    protected void restoreFromRecord() {
        if (homeworkRecord != null) {
            homework = homeworkRecord.mHomework;
            techId = homeworkRecord.techId;
            currentIndex = homeworkRecord.index;
            setupQuestions();
        }
    }

    protected void showQuestionNumPopup() {
        // isFinishing is checked both before building the popup and again before showing it, so no
        // window is attached to an activity that is closing.
        if (isFinishing()) {
            return;
        }
        questionNumPopup = new QuestionNumSelectPopupWindow(BaseExerciseActivity.this);
        questionNumPopup.setOnQuestionNumSelectClickListener(new QuestionNumSelectPopupWindow.QuestionNumSelectClickListener() {
            @Override
            public void onSaveClickListener() {
                MobclickAgent.onEvent(BaseExerciseActivity.this, "conserve");
                HiidoUtil.onEvent(BaseExerciseActivity.this, "conserve");

                questionNumPopupWindow.dismiss();

                //reset session timestamp
                sourceId = System.currentTimeMillis();
            }
        });
        // The popup fills the screen, and every dismissal, by save or otherwise, is routed to the
        // subclass's onPopupDismissed.
        questionNumPopupWindow = new PopupWindow(questionNumPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        questionNumPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismissed();
            }
        });
        if (isFinishing()) {
            return;
        }
        questionNumPopupWindow.showAsDropDown(findViewById(R.id.v_top));
        questionNumPopupWindow.setAnimationStyle(R.anim.popupwindow);
        questionNumPopupWindow.update();
    }

    protected abstract void onPopupDismissed();

    //submit homework
    protected void submitHomework() {
        // Needs homework to be loaded because exerciseInfo is read for the request. The answer
        // JSON is built before loading is shown and answers are hidden.
        String answerJson = ExerciseDataConverter.buildAnswerPostJson(questionWrappers);
        showLoading();
        onShowAnswerChanged(false);

        // paperId marks the submit time, and the duration is in whole seconds with truncation:
        // sourceId 1,000,000 and paperId 1,125,500 give 125,500 ms, which becomes 125 s.
        paperId = System.currentTimeMillis();
        long time = paperId - sourceId;
        time = (time / 1000);

        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
        TikuStatAgent.INSTANCE.submitTest(source, categoryModel.getSecondCategoryName(), String.valueOf(categoryModel.getSecondCategoryId()),
                categoryModel.getCategoryName(), String.valueOf(categoryModel.getCategoryId()),
                time, questionWrappers.size());

        // The same second count is saved as practice duration and sent with the submit request
        // along with both timestamps.
        ApiUtils.savePracticeDuration(UserHelper.getUserPassport(this), categoryModel.getCategoryId(), boxId, time);
        submitPresenter.submitHomework(UserHelper.getAuthorization(), getSubmitMode(), categoryId, techId,
                homework.exerciseInfo.id, sourceId, paperId, answerJson, homework.exerciseInfo.name);
    }

    protected int getSubmitMode() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        if (questionNumPopup != null && questionNumPopup.isShown()) {
            finish();
            return;
        }
        //if paper's not loaded, we need to return directly
        if (questionWrappers == null || questionWrappers.size() == 0) {
            finish();
            return;
        }

        if (exerciseMode == 3) {
            //发送已做过的题
            QuestionDataLoader.getInstance().postReciteQuestions(this, boxId, techId,
                    objId, objType, answeredQuestionIds, dataLoadHandler);

            finish();
        } else if (exerciseMode == 1) {

            showSaveExitListDialog();
        } else {
            showExitDialog();

        }
    }

    @Override
    public void onBottomBarFirstClick() {//上一题
        if (pagerAdapter == null || questionWrappers == null || questionWrappers.size() == 0) {
            return;
        }

        int cur = viewPager.getCurrentItem();
        // Already on the first page, so there is nothing before it and no statistic is sent.
        if (cur == 0) {
            return;
        }

        MobclickAgent.onEvent(this, "ZT_Previous");

        viewPager.setCurrentItem(cur - 1);
    }

    @Override
    public void onBottomBarLastClick() {//下一题
        if (pagerAdapter == null || questionWrappers == null || questionWrappers.size() == 0) {
            return;
        }

        int cur = viewPager.getCurrentItem();
        // The current item is never equal to the count, so this passes on the last page too;
        // ViewPager then clamps cur + 1 to the last index.
        if (cur == pagerAdapter.getCount()) {
            return;
        }
        MobclickAgent.onEvent(this, "ZT_Next");

        viewPager.setCurrentItem(cur + 1);
    }

    @Override
    public void onBottomBarSecondClick() {
        super.onBottomBarSecondClick();

        int pos = viewPager.getCurrentItem();
        // Guards against a pager position beyond the wrapper list before toggling the collect
        // state and redrawing the button for that question.
        if (pos >= questionWrappers.size()) return;
        QuestionWrapper wrapper = questionWrappers.get(pos);
        toggleCollect(wrapper);
        refreshCollectButton(wrapper);
    }

    @Override
    public void onBottomBarThirdClick() {
        int pos = viewPager.getCurrentItem();
        if (pos >= questionWrappers.size()) return;
        // Reveals the share view together with the answer for the current question.
        practicesHeader.toggleShareView(true);
        QuestionWrapper wrapper = questionWrappers.get(pos);
        showAnswerFor(wrapper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPresenter = createHomeworkGetPresenter();
        getPresenter.onAttach(this);
        materialPresenter = new MaterialPresenterImpl<>(ApiFactory.getInstance().getJApi());
        materialPresenter.onAttach(this);
        submitPresenter = createHomeworkSubmitPresenter();
        submitPresenter.onAttach(this);

        readIntentExtras(getIntent());
        practicesHeader.toggleShareView(exerciseMode == 3);
        settingWindow.toggleShowAnswerView(exerciseMode != 3);
        updateCollectButton();
        addLayoutListener();

        if (techId <= 0) {
            materialPresenter.getMaterialList(UserHelper.getAuthorization(), categoryId);
        } else {
            loadPaper();
        }
    }

    @Override
    protected void onDestroy() {
        // Presenters are detached before super.onDestroy so late responses do not reach a
        // destroyed view.
        if (getPresenter != null) {
            getPresenter.onDetach();
        }
        if (materialPresenter != null) {
            materialPresenter.onDetach();
        }
        if (submitPresenter != null) {
            submitPresenter.onDetach();
        }
        super.onDestroy();

    }


    @Override
    public void onError(@NotNull Throwable e) {
        // Loading failures replace the content with the error view, which offers a retry path that
        // ends in reloadData.
        loadingView.showErrorView(e);
        YLog.error(this, " BaseExerciseActivity onError ", e);
    }

    @Override
    public void onEventMainThread(CommonMessage qem) {
        super.onEventMainThread(qem);
        switch (qem.type) {
            case SUBMIT_HOMEWORK:
                // Fully answered papers are submitted directly; otherwise the user must confirm in
                // the dialog, and cancelling does nothing.
                boolean isAllDone = (boolean) qem.getExtra("isAllDone");
                if (isAllDone) {
                    submitHomework();
                } else {
                    //提示尚有未做完题目, 是否提交
                    CommonDialog.Builder builder = new CommonDialog.Builder(this);
                    builder.setTitle(R.string.tips);
                    builder.setMessage(R.string.tip_unalldone_submit);
                    builder.setLeftButton(R.string.common_cancel, null);
                    builder.setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(@Nullable CommonDialog dialog, int which) {
                            submitHomework();
                        }
                    });
                    builder.setCancelable(true)
                            .show();
                }
                break;
            case QUESTION_ANSWER_CARD_ITEM_JUMP:
                // Jump requests from the answer card move the pager straight to the given
                // position.
                int index = (int) qem.getExtra("position");
                viewPager.setCurrentItem(index);
                break;
        }
    }

    @Override
    protected void setShowAnswerForAll(boolean showAnswer) {
        super.setShowAnswerForAll(showAnswer);
    }

    @Override
    protected void onAutoShowAnswerChanged(boolean isAutoShow) {
        super.onAutoShowAnswerChanged(isAutoShow);
    }

    @Override
    public void showHomeworkError(@NotNull Throwable e) {
        YLog.error(this, " BaseExerciseActivity onGetHomeworkFailed ", e);
        loadingView.showErrorView(e);
    }

    @Override
    protected void onSubmitChanged(boolean isAutoSubmit) {
        super.onSubmitChanged(isAutoSubmit);
        // Same rule as the SUBMIT_HOMEWORK event: true submits at once, false asks for
        // confirmation first.
        if (isAutoSubmit) {
            submitHomework();
        } else {
            //提示尚有未做完题目, 是否提交
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(R.string.tips);
            builder.setMessage(R.string.tip_unalldone_submit);
            builder.setLeftButton(R.string.common_cancel, null);
            builder.setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(@Nullable CommonDialog dialog, int which) {
                    submitHomework();
                }
            });
            builder.setCancelable(true)
                    .show();
        }
    }

    @Override
    protected void onPageChangedTo(int position) {
        super.onPageChangedTo(position);
        if (pagerAdapter == null || questionWrappers == null || questionWrappers.size() == 0) {
            return;
        }

        // Each visited page adds its id. Bottom item 3 shows as active and becomes disabled once
        // that question's answer is shown, and the share view is visible in mode 3 or when the
        // answer is shown.
        QuestionWrapper wrapper = questionWrappers.get(position);
        if (wrapper != null) {
            answeredQuestionIds.add(wrapper.questionId);

            bottomBar.changeStatus(3, wrapper.isShowAnswer == 1);

            bottomBar.changeEnable(3, wrapper.isShowAnswer != 1);

            practicesHeader.toggleShareView(exerciseMode == 3 || wrapper.isShowAnswer == 1);
        }
    }

    @Override
    protected void onKeyboardShown(int height) {
        super.onKeyboardShown(height);
        try {
            if (viewPager == null || pagerAdapter == null || questionWrappers == null
                    || questionWrappers.size() <= 0) {
                return;
            }

            int index = viewPager.getCurrentItem();
            QuestionWrapper wrapper = questionWrappers.get(index);
            long qId = wrapper.questionId;

            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_QUESTION_FRAGMENT_SHOW_INPUT)
                    .putExtra("qId", qId)
                    .putExtra("height", height));
            // keyboardVisible is set only after the message was posted, which arms
            // onKeyboardHidden.
            keyboardVisible = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showHomework(@NotNull Homework homework) {
        // Timing starts when the homework arrives, before the null check, so even an empty result
        // resets sourceId.
        sourceId = System.currentTimeMillis();
        if (homework == null) {
            loadingView.showEmptyView();
            return;
        }
        this.homework = homework;
        setupQuestions();
        showHomeworkGuide();
    }

    @Override
    protected void applySettingsTo(QuestionWrapper wrapper) {
        super.applySettingsTo(wrapper);
    }

    protected void openReport(@NotNull SubmitHomework submitResult) {
        // Ids are passed as strings to the report screen together with the category.
        ExerciseReportActivityV2.start(this, String.valueOf(submitResult.homeworkId),
                String.valueOf(submitResult.user_homework_id), categoryId);
    }

    @Override
    public void showSubmitResult(@NotNull SubmitHomework submitResult) {
        // Reuses the paperId set in submitHomework, so the interval matches the submitted duration
        // in whole seconds.
        long interval = paperId - sourceId;
        interval = (interval / 1000);

        CategoryModel category = CategoryModel.create(getApplicationContext());
        TikuStatAgent.INSTANCE.homeworkAction(
                category.getSecondCategoryId(),
                category.getSecondCategoryName(),
                category.getCategoryId(),
                category.getCategoryName(),
                isCurrentShowingAnswer(),
                0.0D,
                interval,
                sourceId,
                paperId);


        //提交成功之后发送消息
        EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL)
                .putExtra("extra_category_id", categoryId)
                .putExtra("extra_paper_id", objId));

        openReport(submitResult);
        finish();
    }

    protected void readIntentExtras(Intent i) {
        // Extras fall back to defaults: techId 0 leads to a material lookup, and a missing title
        // takes the activity's own title.
        techId = i.getLongExtra("extra_tech_id", 0);
        exerciseMode = i.getIntExtra("extra_exercise_mode", -1);
        title = i.getStringExtra("extra_title");
        if (TextUtils.isEmpty(title)) {
            title = (String) getTitle();
        }

        boxId = i.getLongExtra("extra_box_id", 0);
        objId = i.getIntExtra("extra_obj_id", 0);
        objType = i.getIntExtra("extra_obj_type", 0);

        questionType = i.getIntExtra("extra_question_type", -1);
        // Non-positive box ids fall back to the stored current box id, parsed with Long.parseLong,
        // which throws if the stored text is not numeric.
        if (boxId <= 0) {
            String lastBoxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(this);
            boxId = Long.parseLong(lastBoxId);
        }

        questionNum = i.getIntExtra("extra_question_num", 0);
        if (questionNum <= 0) {
            questionNum = EduPrefStore.getInstance().getSelectQuestionNum(this);
        }

        String secondCategory = EduPrefStore.getInstance().getCurrentSecondCategory(this);
        String categoryName = EduPrefStore.getInstance().getCategoryName(this);

        String categoryIdStr = EduPrefStore.getInstance().getCurrentQuestionCategoryId(this);
        categoryId = i.getIntExtra("extra_category_id", 0);
        // A missing category extra falls back to the stored category id string; the start-test
        // statistic always sends that stored string, not the intent value.
        if (categoryId <= 0) {
            categoryId = Integer.parseInt(categoryIdStr);
        }
        String orgName = ServiceFactory.getAppService().getOrgName(categoryId);
        PropertiesUtils.getInstance().getProperties(this, Constants.ORG_NAME);

        TikuStatAgent.INSTANCE.startTest(
                source,
                categoryName,
                secondCategory,
                orgName,
                categoryIdStr,
                questionNum);

    }

    @Override
    public void showMaterialList(List<? extends Materiale> entities) {
        if (null != entities && entities.size() > 0) {
            MaterialeStorage.getInstance().saveMateriales((List) entities);
            int index = (int) Math.floor(Math.random() * entities.size());
            techId = entities.get(index).getId();
            loadPaper();
        } else {
            loadingView.showEmptyView("没有内容");
            practicesHeader.setEnable(false);
        }
    }

    /**
     * Pages over the live questionWrappers list, so its count follows whatever the activity has
     * added.
     */
    private class QuestionAdapter extends FragmentStatePagerAdapter {

        private final String title;

        public QuestionAdapter(FragmentManager fm, String title) {
            // With this behavior only the visible fragment reaches the resumed state; neighbours
            // are created but stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.title = title;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return questionWrappers.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Requests collect statuses when this question's id is not yet in favoriteMap, and
            // overwrites the question's title before the fragment is built.
            QuestionWrapper wrapper = questionWrappers.get(position);
            if (!favoriteMap.containsKey(wrapper.questionId)) {
                loadCollectStatus();
            }
            wrapper.question.title = title;
            //here we only return question only
            QuestionFragment questionFragment = QuestionFragment.newInstance(wrapper);
            questionFragment.setQuestionEventListener(questionEventListener);

            return questionFragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
