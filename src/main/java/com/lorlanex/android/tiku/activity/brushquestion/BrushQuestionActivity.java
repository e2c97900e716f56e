/*
 * Runs a brush-question challenge. A random set of questions is requested for the category and
 * tech id, wrapped into per-question answer holders, and shown one at a time in the question
 * panel. Each option status from the panel goes to navigateQuestion, which either moves to the
 * next question or ends the run. Ending submits the answered questions through the submit
 * presenter; after a successful submit, or straight away when none were passed, report data is
 * built, cached on disk and the report screen opens. A handler tick shows the elapsed time since
 * startTime every second, and a settings popup switches theme and text size.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.BaseQuestionActivity;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.message.ThemeMessage;
import com.lorlanex.android.tiku.common.ui.BasePracticesHeader;
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionSettingWindow;
import com.lorlanex.android.tiku.common.ui.question.BrushOptionPanel;
import com.lorlanex.android.tiku.common.ui.question.BrushQuestionPanel;
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.dataconverter.report.HomeworkReportDataConverter;
import com.lorlanex.android.tiku.model.CategoryModel;
import com.lorlanex.android.tiku.model.DataToSolution;
import com.lorlanex.android.tiku.model.HomeworkAnswerDetail;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.ui.paper.BrushPracticeHeader;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.ApiUtils;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.TikuStatAgent;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.Utils;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BrushQuestionActivity extends BaseBrushActivity implements BasePracticesHeader.OnPracticeHeaderItemClickListener,
        BrushOptionPanel.OnBrushQuestionAnswerSelectedListener {

    BrushPracticeHeader header;

    private BrushQuestionPanel questionPanel;

    private View rootView;

    private Homework homework;

    /**
     * One wrapper per loaded question, in server order. currentIndex indexes this list and is only
     * ever increased.
     */
    private ArrayList<QuestionWrapper> wrappers = new ArrayList<>();

    private int currentIndex = 0;

    /**
     * 共计的题目数量，用于展示编号的不准求
     * */
    public int questionTotal;

    /**
     * Rebuilt on each submit from the first submitCount wrappers and used only to build the posted
     * answer JSON.
     */
    private List<QuestionWrapper> submitWrappers = new ArrayList<>();

    /**
     * Set true only when the last question gets a true status. In that case saveAndReport marks
     * every reported question, the last one included, with 2.
     */
    private boolean finished = false;

    private UIHandler uiHandler;
    /**
     * Message id of the self-repeating one-second elapsed-time tick.
     */
    private static final int MSG_TIMER = 0x25;

    private String pageTitle;

    private void dismissSettingWindow() {
        if (settingWindow != null && settingWindow.isShowing()) {
            settingWindow.dismiss();
        }
    }

    /**
     * Appends one wrapper per question and does nothing for null or empty input. startTopicIndex
     * numbers questions from 1, while each topic's questionIndex keeps counting across questions.
     * For example, two questions with 2 and 1 topics get startTopicIndex 1 and 2 and topic indexes
     * 1, 2, 3.
     */
    private void buildWrappers(List<Question> questions) {
        if (questions == null || questions.size() <= 0) {
            return;
        }
        questionTotal = questions.size();
        int index = 1;
        int qIndex = 1;
        for (Question question : questions) {

            QuestionWrapper wrapper = new QuestionWrapper();
            // Rich-text fields are parsed on the question object itself before it is stored in the
            // wrapper.
            ExerciseDataConverter.parseRichTextFields(question);
            wrapper.question = question;
            wrapper.questionId = question.id;
            wrapper.startTopicIndex = qIndex;
            qIndex++;

            wrapper.answers = new ArrayList<>();
            wrapper.topicTotalCount = questionTotal;

            List<Question.Topic> topics = question.topic_list;
            if (topics != null && topics.size() > 0) {
                for (Question.Topic topic : topics) {
                    QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
                    answer.topicId = topic.id;
                    answer.questionId = question.id;
                    answer.questionIndex = index;
                    index++;

                    answer.qtype = topic.qtype;
                    answer.optionAnswers = new ArrayList<>();

                    // One blank slot per option, or a single slot when the topic has no options,
                    // so blankAnswers is never zero-length.
                    int blackAnswerJSonLength = topic.option_list == null || topic.option_list.size() == 0 ? 1 : topic.option_list.size();
                    answer.blankAnswers = new String[blackAnswerJSonLength];
                    wrapper.answers.add(answer);
                }
            }

            wrappers.add(wrapper);
        }
    }

    protected QuestionSettingWindow settingWindow;
    /**
     * Both theme choices re-apply the theme, refresh the resume theme state and post a CHANGETHEME
     * event on the default EventBus for other subscribers. The size choices only refresh the
     * resume state.
     */
    private QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate settingDelegate =
            new QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate() {
        @Override
        public void onRadioButtonDayClick() {
            MobclickAgent.onEvent(BrushQuestionActivity.this, "Daytime_mode");
            HiidoUtil.onEvent(BrushQuestionActivity.this, "Daytime_mode");
            applyTheme();
            applyThemeWhenResumed(false);
            EventBus.getDefault().post(new ThemeMessage(ThemeMessage.Type.CHANGETHEME));
        }

        @Override
        public void onRadioButtonNightClick() {
            MobclickAgent.onEvent(BrushQuestionActivity.this, "night_mode");
            HiidoUtil.onEvent(BrushQuestionActivity.this, "night_mode");
            applyTheme();
            applyThemeWhenResumed(false);
            EventBus.getDefault().post(new ThemeMessage(ThemeMessage.Type.CHANGETHEME));
        }

        @Override
        public void onDisplayListSizeBigClick() {
            applyThemeWhenResumed(false);
        }

        @Override
        public void onDisplayListCollectClick() {
            // Collect only closes the popup, and getCollectStatus always reports false.
            settingWindow.dismiss();
        }

        @Override
        public void onDisplayListRectifyClick() {
            // Uses the question on screen; does nothing when no questions are loaded.
            if (wrappers.isEmpty()) {
                return;
            }
            ActUtils.toCommitQBugAct(BrushQuestionActivity.this, wrappers.get(currentIndex).questionId, 3,
                    categoryId,
                    false);
        }

        @Override
        public boolean getCollectStatus() {
            return false;
        }

        @Override
        public void onDisplayListShowAnswerChecked(boolean checked) {

        }

        @Override
        public void onDisplayListAutoSwitchChecked(boolean checked) {

        }

        @Override
        public void onDisplayListSizeNormalClick() {
            applyThemeWhenResumed(false);
        }

        @Override
        public void onDisplayListSizeSmallClick() {
            applyThemeWhenResumed(false);
        }
    };

    /**
     * Turns off the popup's show-answer and auto-switch views; the matching delegate callbacks are
     * empty.
     */
    private void initSettingWindow() {
        settingWindow = new QuestionSettingWindow(this, settingDelegate);
        settingWindow.toggleShowAnswerView(false);
        settingWindow.toggleAutoSwitchView(false);
    }

    @Override
    public void onBackPressed() {
        // Confirming finishes the activity without submitting or building a report, while cancel
        // only closes the dialog.
        new CommonDialog.Builder(this).setTitle(R.string.tips)
                .setMessage(R.string.tip_unalldone_exit)
                .setPositiveButton("确定", (dialog1, which) -> finish())
                .setNegativeButton(R.string.common_cancel, (dialog12, which) -> dialog12.dismiss()).show();
    }

    /**
     * Number of leading wrappers sent by the last submitBrush, passed on to the report screen. It
     * stays 0 if no submit ran.
     */
    private int submitCount;

    /**
     * Shows currentIndex, the number of questions passed, in the header. The colour span and the
     * 17dp size span start at character offset 3 and cover as many characters as
     * Utils.getCountOfNumber returns, so the format string must place the number at offset 3. For
     * currentIndex 12 and a count of 2, they cover offsets 3 to 5.
     */
    private void updateRightNumText() {
        int a = (currentIndex);
        int count = Utils.getCountOfNumber(a);
        String text = getString(R.string.brush_question_challenge_question_right_num_notice2, a);
        SpannableStringBuilder spaBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.brush_question_right_number_color));
        spaBuilder.setSpan(foregroundColorSpan, 3, 3 + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 17));
        spaBuilder.setSpan(absoluteSizeSpan, 3, 3 + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        header.getTvRight().setText(spaBuilder);
    }

    /**
     * toRight is the option status from the panel. True moves forward one question, or at the last
     * question marks the run finished and submits every wrapper. False ends the run: the questions
     * before the current one are submitted, or at index 0, where none were passed, the report is
     * built directly with no server call.
     */
    private void navigateQuestion(boolean toRight) {
        if (toRight) {
            if (currentIndex < wrappers.size() - 1) {
                currentIndex++;
                updateRightNumText();
                // The header count is updated first, then the panel gets the wrapper at the new
                // index.
                questionPanel.setModel(wrappers.get(currentIndex), null, this);
                showCurrentQuestion();
            } else {
                finished = true;
                endTime = System.currentTimeMillis();
                submitBrush(true);
            }
        } else {
            finished = false;
            header.toggleShareView(false);
            endTime = System.currentTimeMillis();
            if (currentIndex > 0) {
                submitBrush(false);
            } else {
                saveAndReport(false);
            }
        }
    }

    /**
     * Posts the answers of the first submitCount wrappers. With isSubmit true that is every
     * wrapper; otherwise it is currentIndex, which leaves out the question on screen, so at index
     * 3 wrappers 0 to 2 are sent. The result arrives in showSubmitSuccess or showSubmitFailure.
     */
    private void submitBrush(boolean isSubmit) {
        showLoading();
        submitWrappers.clear();

        /**
         * finish = true
         * 0加载下一道题完成，用户点击下一道
         * currentIndex=wrappers.size()-1
         *
         * finish = false
         * 1点击下一道，加载下一道题完成
         * currentIndex= wrappers.size-1
         * 用户点击返回键
         * */
        submitCount = isSubmit ? wrappers.size() : currentIndex;
        Log.d("submitBrush", "submitBrushQuestion: " + submitCount);
        for (int i = 0; i < submitCount; i++) {
            QuestionWrapper wrapper = wrappers.get(i);
            submitWrappers.add(wrapper);
        }
        String postJson = ExerciseDataConverter.buildAnswerPostJson(submitWrappers);
        // Whole seconds by integer division, so 2500 ms gives 2.
        long time = (endTime - startTime) / 1000;
        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
        TikuStatAgent.INSTANCE.submitTest("刷题挑战",
                categoryModel.getSecondCategoryName(),
                String.valueOf(categoryModel.getSecondCategoryId()),
                categoryModel.getCategoryName(),
                String.valueOf(categoryModel.getCategoryId()), time, wrappers.size());

        // The statistics event and the practice duration are both recorded before the submit call,
        // whatever its outcome.
        ApiUtils.savePracticeDuration(UserHelper.getUserPassport(
                this), categoryModel.getCategoryId(), categoryId, time);
        submitPresenter.submitBrushAnswer(UserHelper.getAuthorization(), categoryId, techId,0, startTime, endTime, postJson);
    }

    /**
     * Logs the error and swaps in an empty-state message. Tapping the loading view calls loadData
     * again.
     */
    @Override
    public void showLoadFailure(Throwable error) {
        YLog.error(this, " BrushQuestionActivity onGetBrushQuestionFailed ", error);
        super.showLoadFailure(error);
        loadingView.showEmptyView("没有找到题目");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brush_question;
    }

    @Override
    protected void loadData() {
        // The result arrives later in showBrushQuestion or showLoadFailure, and the type list and
        // count are fixed values.
        presenter.loadRandomBrush(UserHelper.getAuthorization(), categoryId, techId, "0,1,2,3,4",200);
    }

    @Override
    protected void initViews() {
        // header is already assigned here because the base onCreate runs initListeners before
        // initViews.
        super.initViews();
        header.setOnPracticeHeaderItemClickListener(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Views are looked up here, not in initViews, and applyTheme needs header and loadingView
        // to be set before it runs.
        pageTitle = getIntent().getStringExtra("extra_page_title");
        loadingView = (LoadingDataStatusView) findViewById(R.id.loadingStatusView);
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        header = findViewById(R.id.practices_header);
        header.initExercise(getResources().getString(R.string.brush_act_title_notice));
        header.toggleShareView(false);
        initSettingWindow();
        rootView = findViewById(R.id.brush_root_view_layout);
        questionPanel = (BrushQuestionPanel) findViewById(R.id.brush_question_panel);
        questionPanel.setiEnvironment(this);
        questionPanel.setQuestionEventListener(questionEventListener);
        applyTheme();
        // Created here so it exists before showBrushQuestion posts the first timer message.
        uiHandler = new UIHandler(this);
    }


    /**
     * onQuestionUpdated opens the correction screen for the given question id, and
     * onQuestionSwitched shares the page for the next question id.
     */
    protected IQuestionEventListener questionEventListener = new IQuestionEventListener() {
        @Override
        public void onQuestionUpdated(long questionId) {
            //去纠错评论
            ActUtils.toCommitQBugAct(BrushQuestionActivity.this, questionId, 3, categoryId,
                    false);
        }

        @Override
        public void onQuestionSwitched(long nextQuestionId) {
            BaseQuestionActivity.shareParserPage(BrushQuestionActivity.this, nextQuestionId, rootView);
        }
    };

    /**
     * Builds wrappers from the loaded homework and shows the one at currentIndex. When no wrappers
     * were built, nothing is shown.
     */
    protected void bindHomework() {
        buildWrappers(homework.questionList);
        if (wrappers.size() > 0) {
            questionPanel.setModel(wrappers.get(currentIndex), null, this);
            showCurrentQuestion();
        }
    }

    /**
     * The report gets the submitted marks only after the server accepts the submit.
     */
    @Override
    public void showSubmitSuccess() {
        super.showSubmitSuccess();
        ToastUtils.showShort(this, "提交挑战记录成功");
        saveAndReport(true);
    }

    private void showCurrentQuestion() {
    }

    /**
     * Builds report data for questions 0 through currentIndex. When submitted, the last of those
     * is marked 0 (2 if the challenge finished) and earlier ones 2; otherwise all are marked 0.
     */
    public void saveAndReport(boolean isSubmitted) {
        HomeworkAnswer homeworkAnswer = new HomeworkAnswer();
        ArrayList<HomeworkAnswerDetail> details = new ArrayList<>();

        // Includes the question on screen. At currentIndex 3 four questions are reported, and with
        // finished false and isSubmitted true they are marked 2, 2, 2 and 0.
        int length = currentIndex + 1;
        for (int i = 0; i < length; i++) {
            QuestionWrapper wrapper = wrappers.get(i);
            HomeworkAnswerDetail detail = new HomeworkAnswerDetail();
            List<HomeworkAnswerDetail.AnswerDetail> answerDetails = new ArrayList<>();
            detail.question_id = wrapper.questionId;
            detail.qType = wrapper.type;
            if (wrapper.answers != null) {
                for (QuestionWrapper.Answer answer : wrapper.answers) {
                    HomeworkAnswerDetail.AnswerDetail answerDetail = new HomeworkAnswerDetail.AnswerDetail();
                    answerDetail.answer = answer.optionAnswers;
                    answerDetail.question_id = answer.questionId;
                    answerDetail.topic_id = answer.topicId;
                    if (isSubmitted) {
                        if (i == length - 1 && !finished) {
                            answerDetail.is_right = 0;
                        } else {
                            answerDetail.is_right = 2;
                        }
                    } else {
                        answerDetail.is_right = 0;
                    }
                    // The list is assigned only inside the loop, so a wrapper with null or empty
                    // answers leaves answer_detail unset.
                    detail.answer_detail = answerDetails;
                    answerDetails.add(answerDetail);
                }
            }
            if (isSubmitted) {
                if (i == length - 1 && !finished) {
                    detail.is_right = 0;
                } else {
                    detail.is_right = 2;
                }
            } else {
                detail.is_right = 0;
            }
            details.add(detail);
        }
        homeworkAnswer.homeworkAnswerDetail = details;
        // Cuts the homework's own question list down to the reported questions before the
        // converter reads it.
        homework.questionList = homework.questionList.subList(0, length);
        HomeworkReportDataConverter converter = new HomeworkReportDataConverter(homeworkAnswer, homework, "刷题挑战");
        DataToSolution data = new DataToSolution();
        data.type = 3;
        List<ReportQuestionItem> questionItems = converter.getQuestionItems();
        // The converter's items are cut to the same length and copied into an ArrayList for the
        // parcelable data.
        List<ReportQuestionItem> sub = questionItems.subList(0, length);
        ArrayList<ReportQuestionItem> reportQuestionItems = new ArrayList<>();
        reportQuestionItems.addAll(sub);
        data.gridItems = reportQuestionItems;
        data.homeinfo = converter.getHomework();
        data.homeworkAnswer = converter.getHomeworkAnswer();

        // Written to disk under the key solution_cache before openReport, which passes only
        // counts, times, the category id and the title, not this data.
        SimpleDiskLruCache lruCache = new SimpleDiskLruCache(this);
        lruCache.setParcelable("solution_cache", data);
        openReport(submitCount);
    }


    /**
     * Started for a result with request code 2. A techId of 0 lets loadIds fall back to the
     * category's first material.
     */
    public static void start(Activity context, int categoryId, long techId,String pageTitle) {
        Intent intent = new Intent(context, BrushQuestionActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_tech_id", techId);
        intent.putExtra("extra_page_title", pageTitle);
        context.startActivityForResult(intent, 2);
    }

    /**
     * The panel's option status drives navigation: true moves forward and false ends the run.
     */
    @Override
    public void OnBrushQuestionOptionStatus(boolean status) {
        navigateQuestion(status);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        header.applyTheme();
        getThemePlugin().applyBackgroundColor(loadingView, R.color.bg_question_panel);
    }

    @Override
    public void onPracticeHeaderDeleteClick(View view) {

    }

    @Override
    public void onPracticeHeaderMiddleRightClick(View view) {

    }

    @Override
    protected void handleUiMessage(Activity act, Message msg) {
        super.handleUiMessage(act, msg);
        // Each tick shows the time since startTime and posts the next tick 1000 ms later, so the
        // loop keeps running until onDestroy removes the pending messages.
        if (msg.what == MSG_TIMER) {
            long time = System.currentTimeMillis() - startTime;
            Log.e("TAG", "BrushQuestionActivity onHandleMessage :" + time);
            questionPanel.getHeaderQuestionIndex().setRightTimeText(TimeUtils.formatDuration(time));
            uiHandler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // super detaches both presenters, and removing all handler messages here stops the timer
        // loop.
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPracticeHeaderLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onPracticeHeaderSettingClick(View view) {
        if (settingWindow.isShowing()) {
            settingWindow.dismiss();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Places the popup 169dp in from the right edge of the screen and lifts it 15dp over
            // the header. On a 1080px-wide screen at density 3, xOff is 1080 - 507 = 573.
            int xOff = (int) (dm.widthPixels - DpUtils.dp2px(getResources(), 169.0F));
            int yOff = -DpUtils.dp2px(this, 15.0F);
            settingWindow.showAsDropDown(
                    header,
                    xOff,
                    yOff);
        }
    }


    @Override
    public void onPracticeHeaderShareClick(View view) {
        // Shares the page of the question currently on screen.
        BaseQuestionActivity.shareParserPage(BrushQuestionActivity.this, wrappers.get(currentIndex).questionId, rootView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the popup if it is showing when the activity stops.
        dismissSettingWindow();
    }

    /**
     * The parameter is the submitted count, not the currentIndex field, and the duration passed is
     * endTime - startTime in milliseconds. The activity finishes right after starting the report.
     */
    private void openReport(int currentIndex) {
        BrushReportActivity.start(this, currentIndex, startTime, endTime - startTime,categoryId,pageTitle);
        finish();
    }

    @Override
    public void showBrushQuestion(Homework info, OpPkAnswerInfo opPkAnswerInfo) {
        // A null homework shows the empty-state message. Otherwise wrappers are built and shown
        // before startTime is set, so elapsed time and durations count from when the first
        // question appears.
        if (info == null) {
            loadingView.showEmptyView("没有找到题目");
        } else {
            super.showBrushQuestion(info, opPkAnswerInfo);
            homework = info;
            bindHomework();
            startTime = System.currentTimeMillis();
            CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
            TikuStatAgent.INSTANCE.startTest("刷题挑战",
                    categoryModel.getSecondCategoryName(),
                    String.valueOf(categoryModel.getSecondCategoryId()),
                    categoryModel.getCategoryName(),
                    String.valueOf(categoryModel.getCategoryId()), wrappers.size());
        }
        // Scheduled in both branches, so the tick loop also starts when no homework arrived.
        uiHandler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
    }

}
