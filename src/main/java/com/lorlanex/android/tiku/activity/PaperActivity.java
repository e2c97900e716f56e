/*
 * Shows one exam paper as a pager of pages, one tips page per group followed by one page per
 * question, and lets the user answer, save, resume and submit it. The flow starts in onCreate,
 * which builds the presenter and reads intent extras and any saved record, then computes the
 * mock-exam time window and asks the presenter for the paper. The presenter answers through
 * showPaper, which builds the wrappers and requests the questions, and then through
 * showQuestionList, which binds the questions and creates the pager adapter. The questionWrappers
 * list, wrapperMap and fragmentRefs are shared by the page, answer-card and binding code.
 * Submitting goes from confirmSubmit to checkAndSubmit, then submitPaper and submitExercise, and
 * ends in showUserAnswerBrief or showError.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.velrono.data.server.response.LongRes;
import com.lorlanex.android.platform.model.ButtonType;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.CountTimeView;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.BasePracticesHeader;
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionSettingWindow;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.ITikuApi;
import com.lorlanex.android.tiku.data.JApi;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.dataconverter.ShortAnswerSituationBean;
import com.lorlanex.android.tiku.dataconverter.report.PaperReportDataConverter;
import com.lorlanex.android.tiku.dataloader.presenter.PaperContract;
import com.lorlanex.android.tiku.dataloader.presenter.PaperGetPresenterImpl;
import com.lorlanex.android.tiku.dataloader.presenter.PaperPresenter;
import com.lorlanex.android.tiku.dataloader.presenter.PaperSubmitPresenterImpl;
import com.lorlanex.android.tiku.dataloader.presenter.QuestionListGetPresenterImpl;
import com.lorlanex.android.tiku.frg.QuestionAnswerCardFragment;
import com.lorlanex.android.tiku.frg.QuestionFragment;
import com.lorlanex.android.tiku.frg.QuestionTipsFragment;
import com.lorlanex.android.tiku.model.CategoryModel;
import com.lorlanex.android.tiku.model.PaperExerciseRecord;
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.model.view.IAnswerCard;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.ChapterOrPaperExerciseRecordStorage;
import com.lorlanex.android.tiku.storage.MockExamCache;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardWindow;
import com.lorlanex.android.tiku.ui.exercise.bean.QuestionAnswerCardItemBean;
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes;
import com.lorlanex.android.tiku.ui.assessment.EntranceAssessmentReportActivity;
import com.lorlanex.android.tiku.ui.mockexam.report.MockReportActivity;
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2;
import com.lorlanex.android.tiku.utils.ApiUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.TikuStatAgent;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.TikuCommonListDialog;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the header's time-count listener, for the mock-exam warning and forced submit, and as
 * the presenter's view, receiving the paper, question list, submit result and errors.
 */
public class PaperActivity extends BaseQuestionActivity implements BasePracticesHeader.OnTimeCountListener, PaperContract.View {

    private static final String TAG = "PaperActivity";
    /**
     * Read from the intent; when it is 0, showPaper replaces it with the type carried in
     * paper_info.
     */
    protected int paperType;
    /**
     * Never set from the intent; showPaper fills it from paper_info while it is still 0, and it is
     * then sent with the submit request and the entrance report.
     */
    protected int categoryId;
    /**
     * Comes from the "extra_box_id" extra when present, otherwise from the current question box in
     * preferences; records and submits are keyed by it.
     */
    protected long boxId;
    /**
     * The paper's id from the "paperId" extra, kept apart from the inherited paperId, which
     * submitExercise overwrites with the submit time in milliseconds.
     */
    protected long paperId2;

    /**
     * Stays null until dismissSettingWindow runs after the question list arrives, which is why the
     * key and bottom-bar handlers check it first.
     */
    private PaperAdapter pagerAdapter;

    /**
     * Set from the intent; when true the collect button only shows a toast, and the value is
     * passed on to the V2 report screen.
     */
    private boolean isPackagesPaper;
    /**
     * Non-null only when the activity was started through startWithMockExam; it supplies the exam
     * window, statistics name and apply-update fields.
     */
    private TenThousandExamModel.MockExam mockExam;

    // 试卷内容
    private PaperContent paperContent;
    /**
     * Question ids in pager order, rebuilt by buildQuestionWrappers and joined with commas for the
     * question-list request.
     */
    private ArrayList<Long> questionIds;

    // 做题记录
    private ChapterOrPaperExerciseRecord chapterExerciseRecord;
    /**
     * Parsed from the stored row's JSON when the intent asks for a record; a non-null value means
     * a resumed attempt, which sets the start page, remaining time, answers and time window.
     */
    private PaperExerciseRecord paperExerciseRecord;

    // 试题 Fragment 引用及试题数据
    protected Map<Long, WeakReference<QuestionFragment>> fragmentRefs = new LinkedHashMap<>();
    /**
     * Holds only question wrappers (type 0), never group tips pages, keyed by question id; its
     * running size gives each question its 1-based topic number.
     */
    protected Map<Long, QuestionWrapper> wrapperMap = new LinkedHashMap<>();

    // 是否可作答
    public boolean answerEnabled = true;
    // 针对mock考试  记录考试开始时间 结束时间
    protected long startTime;
    /**
     * Epoch milliseconds taken from the saved record or the mock exam; for other papers both stay
     * 0, so the remaining time comes out as 0.
     */
    protected long endTime;

    // 距考试开始的剩余毫秒数
    private int millisUntilStart;
    /**
     * Only created for mock-exam mode before the start time; onDestroy and the first scoring
     * dialog cancel it.
     */
    private CountDownTimer countDownTimer;
    private CountTimeView countTimeView;

    /**
     * onTimeChange compares the header's remaining seconds, converted to milliseconds, against
     * this value.
     */
    private final int warningThresholdMillis = 300_000;  // 5分钟 = 300秒 = 300_000 毫秒
    protected boolean hasWarnedTimeLeft = false;  // 是否已提示剩余 5 分钟
    /**
     * Makes the forced submit at time zero happen once, even if the header reports zero again.
     */
    protected boolean forceSubmitTriggered = false;
    /**
     * Set by submitPaper and cleared by showError; while true, the five-minute warning is not
     * shown.
     */
    protected boolean isSubmitting = false;

    // 考试剩余毫秒数
    private long remainingMillis;

    private PaperPresenter presenter;

    /**
     * Taken from paper_info in showPaper and written into every question wrapper by
     * applySettingsTo.
     */
    private int textAnalyseConfig;

    // 是否已有主观题评分提示，之后第三个按钮直接交卷
    private boolean submitted;

    /**
     * Only written by refreshQuestion.
     */
    private long pendingPaperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built before the other steps because initPaperTimer ends by calling
        // loadPaperData, which goes through it.
        super.onCreate(savedInstanceState);

        JApi jApi = ApiFactory.getInstance().getJApi();
        ITikuApi tikuApi = ApiFactory.getInstance().getTikuApi();
        presenter = new PaperPresenter<>(new PaperGetPresenterImpl<>(jApi), new QuestionListGetPresenterImpl<>(jApi), new PaperSubmitPresenterImpl<>(tikuApi, jApi));
        presenter.onAttach(this);

        // Must run before initPaperTimer, which reads the paperExerciseRecord and mockExam that
        // this call loads from the intent and storage.
        setupTipsPauseListener();

        initPaperTimer();

        addLayoutListener();
    }

    /**
     * Works out the exam window and the countdown, sets the title, starts loading the paper and
     * prepares the bottom bar and settings window, in that order.
     */
    private void initPaperTimer() {

        // 读取考试开始时间与结束时间
        if (isCurrentShowingAnswer()) {
            startTime = paperExerciseRecord.startTime;
            endTime = paperExerciseRecord.endTime;
        } else {
            if (mockExam != null) {
                startTime = mockExam.mock_start_time;
                endTime = mockExam.mock_end_time;
            }
        }

        // 是否开始考试  试题是否作答展示
        long delay = startTime - System.currentTimeMillis();
        if (delay > 0) {
            millisUntilStart = (int) Math.min(delay, Integer.MAX_VALUE); // 只有大于0，需要展示倒计时，不能作答
        } else {
            millisUntilStart = 0; // 0 表示已经到开始时间 可作答
        }

        long currentTime = System.currentTimeMillis();  //当前时间
        // Example: with an exam from 10:00 to 12:00 opened at 11:30, remainingMillis is 30
        // minutes; opened at 9:00 it is the full two hours; a past end time is clamped to 0.
        remainingMillis = endTime - Math.max(startTime, currentTime);  // 剩余时间 = 结束时间 - max(开始时间, 当前时间)
        if (remainingMillis < 0) {
            remainingMillis = 0;
        }

        // Only mock-exam mode locks answering before the start; the other modes keep the default
        // of true.
        if (practiceMode == 6) {
            this.answerEnabled = millisUntilStart <= 0;
        }

        // 加载标题
        initPaperTitle();

        EduPrefStore.getInstance().setAnswerCardShown(this, false);
        countTimeView = (CountTimeView) findViewById(R.id.count_time_view);
        practicesHeader.setOnTimeCountListener(this);

        // Ticks once a second for the time left before the start, keeping answering off; onFinish
        // turns answering on and starts the header clock, which showPaper leaves stopped while
        // this view is visible.
        if (practiceMode == 6 && millisUntilStart > 0) {
            countTimeView.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(delay, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countTimeView.setTime(millisUntilFinished);
                    PaperActivity.this.answerEnabled = false;
                    onShowAnswerChanged(false);
                }

                @Override
                public void onFinish() {
                    countTimeView.setVisibility(View.GONE);
                    PaperActivity.this.answerEnabled = true;
                    onShowAnswerChanged(true);
                    ToastUtils.showShort(PaperActivity.this, "考试开始");
                    practicesHeader.startTiming(); // 考试开始计时器恢复
                }
            }.start();
        } else {
            countTimeView.setVisibility(View.GONE);
        }

        // 加载内容: 加载试卷
        loadPaperData();

        updatePauseButton();

        initSettingWindow();
    }

    /**
     * A title passed in the intent wins; otherwise the paper type picks a fixed string, and any
     * type not listed leaves the header title unset.
     */
    private void initPaperTitle() {
        practicesHeader.toggleShareView(false);
        String title = getIntent().getStringExtra("extra_title");
        if (!TextUtils.isEmpty(title)) {
            practicesHeader.initPaper(title, practiceMode);
        } else {
            switch (paperType) {
                case 3:
                    practicesHeader.initPaper(getString(R.string.test_exam_paper), practiceMode);
                    break;
                case 2://历年真题
                    practicesHeader.initPaper(getString(R.string.history_exam_paper), practiceMode);
                    break;
                case 4://模拟卷
                    practicesHeader.initPaper(getString(R.string.full_real_machine_exam), practiceMode);
                    break;
                case 6://历史高频考题
                    practicesHeader.initPaper(getString(R.string.high_frequency_exam), practiceMode);
                    break;
                case 5:
                    practicesHeader.initPaper(getString(R.string.jing_jiang), practiceMode);
                    break;
            }
        }
    }

    private boolean isMockExam() {
        return practiceMode == 6;
    }

    /**
     * Submit modes are mock exams and paper types 2, 3 and 5; only they get the subjective-scoring
     * dialog in checkAndSubmit and the direct submit from the third button once submitted is set.
     */
    private boolean isSubmitMode() {
        return isMockExam() || paperType == 2 || paperType == 3 || paperType == 5;
    }

    /**
     * Called by saveRecord just before the record is stored; it does nothing here, so a subclass
     * can add work at that point.
     */
    public void onBeforeSave() {

    }

    /**
     * Copies saved answers onto the freshly built wrappers by question id, skipping missing or
     * empty lists; bindQuestionAnswers later reuses these answer objects, matched by topic
     * position, when the question data is bound.
     */
    private void restoreLastAnswers() {
        Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap = paperExerciseRecord.questionAnswerMap;
        Log.i(TAG, "loadLastAnswers: restore answer size: " + questionAnswerMap.size());
        if (questionAnswerMap.size() > 0) {
            for (QuestionWrapper wrapper : questionWrappers) {
                List<QuestionWrapper.Answer> answers = questionAnswerMap.get(wrapper.questionId);
                if (answers != null && answers.size() > 0) {
                    wrapper.answers = answers;
                }
            }
        }
    }

    /**
     * Button 1 is disabled on the first page and button 4 on the last, starting from the saved
     * page index. For a one-page paper at index 0 the last-page branch matches first, so button 1
     * stays enabled. Without a record only button 1 is touched.
     */
    private void updateNavButtons() {
        if (paperExerciseRecord == null) {
            bottomBar.changeEnable(1, false);
            return;
        }

        int currentIndex = paperExerciseRecord.index;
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
    protected void setShowAnswerForAll(boolean showAnswer) {
        super.setShowAnswerForAll(showAnswer);
    }

    @Override
    public void onPracticeHeaderMiddleRightClick(View v) {
        // 万人模考 禁止设置
        if (practiceMode == 6) {
            return;
        }
        super.onPracticeHeaderMiddleRightClick(v);
    }

    private Fragment createTipsFragment(QuestionWrapper model) {
        return QuestionTipsFragment.newInstance(model);
    }

    /**
     * Timed modes turn the third bottom button into a pause button; checkAndSubmit later turns it
     * back into a submit button.
     */
    private void updatePauseButton() {
        if (practiceMode == 6 || practiceMode == 4) {
            bottomBar.changeDrawable(3, R.mipmap.dn_paper_ic_pause, "暂停");
        }
    }

    /**
     * Shows the loading view when clearing, or when the current page's question data has not
     * arrived yet, and remembers the given box id in pendingPaperId.
     */
    private void refreshQuestion(long boxId, boolean laodWithClear) {
        if (laodWithClear) {
            showLoadingView();
        } else {
            int previousIndex = viewPager.getCurrentItem(); // 获取当前页的位置
            QuestionWrapper wrapper = questionWrappers.get(previousIndex);
            if (wrapper.question == null) {
                showLoadingView();
            }
        }
        pendingPaperId = boxId;
        ArrayUtils.join(",", questionIds);
    }

    /**
     * The box id is passed as a string and parsed into boxId by setupTipsPauseListener. No record
     * flag is set, so a mock exam started here never restores a saved record.
     */
    public static void startWithMockExam(Activity activity, long paperId, int paperType, int exerciseMode, boolean isPackagesPaper, String dishBoxId, TenThousandExamModel.MockExam mockExam) {
        Intent intent = new Intent(activity, PaperActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperType", paperType);
        intent.putExtra("exerciseMode", exerciseMode);
        intent.putExtra("isPackagesPaper", isPackagesPaper);
        intent.putExtra("extra_box_id", dishBoxId);
        intent.putExtra("mockExam", mockExam);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startWithRecord plus a title that overrides the paper-type title in
     * initPaperTitle.
     */
    public static void startWithTitle(Context context, long paperId, int paperType, int exerciseMode, boolean isPackagesPaper, boolean hasExerciseRecord, String title) {
        Intent intent = new Intent(context, PaperActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperType", paperType);
        intent.putExtra("exerciseMode", exerciseMode);
        intent.putExtra("isPackagesPaper", isPackagesPaper);
        intent.putExtra("extra_has_paper_exercise_record", hasExerciseRecord);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    /**
     * When hasExerciseRecord is true, setupTipsPauseListener looks up a stored record for this
     * user, box, type and paper.
     */
    public static void startWithRecord(Context context, long paperId, int paperType, int exerciseMode, boolean isPackagesPaper, boolean hasExerciseRecord) {
        Intent intent = new Intent(context, PaperActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperType", paperType);
        intent.putExtra("exerciseMode", exerciseMode);
        intent.putExtra("isPackagesPaper", isPackagesPaper);
        intent.putExtra("extra_has_paper_exercise_record", hasExerciseRecord);
        context.startActivity(intent);
    }

    /**
     * Long.parseLong throws NumberFormatException when the box id string is not numeric. Paper
     * type 8 records are looked up without the box id, all other types inside the box. The
     * exercise mode defaults to 1 when absent.
     */
    protected void setupTipsPauseListener() {
        Intent intent = getIntent();
        String dishBoxId = getIntent().getStringExtra("extra_box_id");
        if (TextUtils.isEmpty(dishBoxId)) {
            boxId = Long.parseLong(EduPrefStore.getInstance().getCurrentQuestionBoxId(this));
        } else {
            boxId = Long.parseLong(dishBoxId);
        }
        paperId2 = intent.getLongExtra("paperId", 0);
        paperType = intent.getIntExtra("paperType", 0);
        Log.e("TAG", "PaperActivity initData:" + paperType);
        practiceMode = intent.getIntExtra("exerciseMode", 1);
        isPackagesPaper = intent.getBooleanExtra("isPackagesPaper", false);
        if (intent.getBooleanExtra("extra_has_paper_exercise_record", false)) {
            if (paperType == 8) {
                chapterExerciseRecord = ChapterOrPaperExerciseRecordStorage.getInstance().findRecord("" + UserHelper.getUserId(), "" + paperType, "" + paperId2);
            } else {
                chapterExerciseRecord = ChapterOrPaperExerciseRecordStorage.getInstance().findRecordInBox("" + UserHelper.getUserId(), "" + boxId, "" + paperType, "" + paperId2);
            }
            // A missing stored row leaves paperExerciseRecord null, so the attempt starts fresh.
            if (chapterExerciseRecord != null) {
                paperExerciseRecord = PaperExerciseRecord.fromJson(chapterExerciseRecord.getRecordJson());
            }
        }
        mockExam = (TenThousandExamModel.MockExam) intent.getSerializableExtra("mockExam");
    }

    /**
     * True whenever a saved record was parsed, that is, whenever the attempt is a resume.
     */
    protected boolean isCurrentShowingAnswer() {
        return paperExerciseRecord != null;
    }

    /**
     * Modes 4 and 6 run against a clock: they get the pause button, skip auto-save, and use the
     * plain exit dialog instead of the save-and-exit list.
     */
    public boolean isTimedMode() {
        return practiceMode == 4 || practiceMode == 6;
    }

    protected void loadPaperData() {
        // The trailing true flag goes to the presenter unchanged.
        presenter.getPaperContent(UserHelper.getAuthorization(), paperId2, String.valueOf(boxId), true);
    }

    @Override
    public void showPaperError(@NotNull Throwable e) {
        YLog.error(this, " PaperActivity onGetPaperContentFailed ", e);
        loadingView.showError(e);
    }

    @Override
    public void showQuestionListError(@NotNull Throwable e) {
        YLog.error(this, "onGetQuestionListFailed", e);
        loadingView.showError(e);
    }

    /**
     * Leaving without saving deletes any stored record and broadcasts the list-update action so
     * the paper list can refresh.
     */
    @Override
    protected void onExitWithoutSave() {
        super.onExitWithoutSave();
        if (chapterExerciseRecord != null) {
            ChapterOrPaperExerciseRecordStorage.getInstance().delete(chapterExerciseRecord);
            sendBroadcast(new Intent("com.android.tiku.action.UPDATE_PAPER_LIST"));
        }
    }

    /**
     * Snapshots the answers, current page and exam window into a record; the existing stored row,
     * or null for a fresh attempt, goes to getPaperExerciseRecord, and the broadcast lets the
     * paper list refresh.
     */
    @Override
    protected void saveRecord() {
        super.saveRecord();
        Map<Long, List<QuestionWrapper.Answer>> answerMap = getAnswerMap();
        PaperExerciseRecord record = new PaperExerciseRecord(boxId, paperId2, paperType, answerMap, 0, practiceMode, viewPager.getCurrentItem(), startTime, endTime);
        onBeforeSave();
        ChapterOrPaperExerciseRecordStorage.getInstance().save(record.getPaperExerciseRecord(chapterExerciseRecord));
        sendBroadcast(new Intent("com.android.tiku.action.UPDATE_PAPER_LIST"));
    }

    /**
     * keyboardVisible is set only by onKeyboardShown, so a hide reported before any show is
     * ignored. Any exception, such as a page index outside the list, is caught and printed.
     */
    @Override
    protected void onKeyboardHidden() {
        super.onKeyboardHidden();
        try {
            if (!keyboardVisible) {
                LogUtils.d("key board init state, do nothing");
                return;
            }
            if (viewPager != null && pagerAdapter != null && questionWrappers != null && questionWrappers.size() > 0) {
                int currentItem = viewPager.getCurrentItem();
                long questionId = questionWrappers.get(currentItem).questionId;
                EventBus.getDefault()
                        .post(new CommonMessage(CommonMessage.Type.ON_QUESTION_FRAGMENT_GONE_INPUT)
                        .putExtra("qId", Long.valueOf(questionId)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the current page's question id and the keyboard height so the matching question
     * fragment can move its input, then records that the keyboard is visible.
     */
    @Override
    protected void onKeyboardShown(int height) {
        super.onKeyboardShown(height);
        try {
            if (viewPager != null && pagerAdapter != null && questionWrappers != null && questionWrappers.size() > 0) {
                int currentItem = viewPager.getCurrentItem();
                long questionId = questionWrappers.get(currentItem).questionId;
                EventBus.getDefault()
                        .post(new CommonMessage(CommonMessage.Type.ON_QUESTION_FRAGMENT_SHOW_INPUT)
                        .putExtra("qId", Long.valueOf(questionId)).putExtra("height", Integer.valueOf(height)));
                keyboardVisible = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按题组分组生成答题卡数据
    protected List<Pair<String, List<?>>> buildAnswerCardGroups(List<QuestionWrapper> wrappers) {
        List<Pair<String, List<?>>> groups = new ArrayList<>();
        Map<String, List<QuestionAnswerCardItemBean>> groupMap = new LinkedHashMap<>();
        String groupName = "";
        int groupCount = 0;
        for (int i = 0; i < wrappers.size(); i++) {
            QuestionWrapper wrapper = wrappers.get(i);
            PaperContent.Group group = wrapper.group;
            if (group != null) {
                groupCount++;
                groupName = group.group_name;
            }
            if (wrapper.question != null) {
                QuestionAnswerCardItemBean bean = new QuestionAnswerCardItemBean(i, String.valueOf(i + 1 - groupCount), wrapper);
                if (groupMap.containsKey(groupName)) {
                    List<QuestionAnswerCardItemBean> items = groupMap.get(groupName);
                    if (items != null) {
                        items.add(bean);
                    }
                } else {
                    List<QuestionAnswerCardItemBean> items = new ArrayList<>();
                    items.add(bean);
                    groupMap.put(groupName, items);
                }
            }
        }
        for (Map.Entry<String, List<QuestionAnswerCardItemBean>> entry : groupMap.entrySet()) {
            groups.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        return groups;
    }

    /**
     * Opens the answer card only when there are pages. Submit goes through onSubmitChanged with
     * whether every page is answered, an item jumps to its pager position, and reset clears every
     * answer and returns to page 0.
     */
    @Override
    protected void showAnswerCard() {
        EduPrefStore.getInstance().setAnswerCardShown(getApplicationContext(), true);
        ArrayList<QuestionWrapper> wrappers = this.questionWrappers;
        if (wrappers != null && !wrappers.isEmpty()) {
            new AnswerCardWindow(this, buildAnswerCardGroups(this.questionWrappers), new AnswerCardWindow.IAnswerCardWindowListener() {
                @Override
                public void onSubmitClick(@NotNull View view) {
                    boolean allDone = QuestionAnswerCardFragment.isAllAnswered(PaperActivity.this.questionWrappers);
                    PaperActivity.this.onSubmitChanged(allDone);
                }

                @Override
                public void onResetClick(@NotNull View view) {
                    for (QuestionWrapper wrapper : PaperActivity.this.questionWrappers) {
                        wrapper.reset();
                        wrapper.setIsShowAnswer(0);
                    }
                    if (PaperActivity.this.viewPager.getAdapter() != null) {
                        PaperActivity.this.viewPager.getAdapter().notifyDataSetChanged();
                    }
                    PaperActivity.this.viewPager.setCurrentItem(0, false);
                    int mode = PaperActivity.this.practiceMode;
                    // Timed modes restart the clock at the full answer time, which paper_info
                    // gives in minutes: 120 becomes 7,200,000 ms.
                    if (mode == 4 || mode == 6) {
                        PaperActivity.this.practicesHeader.stopTiming();
                        PaperActivity.this.practicesHeader.setAnswerTime(PaperActivity.this.practiceMode,
                                PaperActivity.this.paperContent.paper_info.answer_time * 60L * 1000L);
                        PaperActivity.this.practicesHeader.startTiming();
                    }
                }

                @Override
                public void onItemClick(@NotNull IAnswerCard card) {
                    PaperActivity.this.viewPager.setCurrentItem(card.getQuestionPosition(), false);
                }
            }, getAnswerCardColumns()).showAtLocation(getWindow().getDecorView(), 80, 0, 0);
            hideSoftInput();
        }
    }

    /**
     * Each group adds a type-1 tips page followed by one type-0 page for each non-null question
     * id, so the pager order is group tips, its questions, the next group's tips, and so on.
     */
    protected void buildQuestionWrappers() {
        // 读取试题个数
        title = paperContent.paper_info.title;
        int countQuestions = ExerciseDataConverter.countPaperQuestions(paperContent);
        List<PaperContent.Group> groupList = paperContent.question_list.group_list;
        // A paper with no groups builds no pages and requests no questions.
        if (groupList == null || groupList.size() <= 0) {
            return;
        }

        questionIds = new ArrayList<>();

        for (int gi = 0; gi < groupList.size(); gi++) {
            PaperContent.Group group = groupList.get(gi);
            QuestionWrapper groupWrapper = new QuestionWrapper();
            groupWrapper.group = group;
            groupWrapper.groupIndex = gi;
            groupWrapper.type = 1;
            groupWrapper.setIsShowAnswer((practiceMode == 3) ? 1 : 0);
            questionWrappers.add(groupWrapper);
            // This local list shadows the field, so the field is reached through this.questionIds
            // below.
            List<Long> questionIds = group.getQuestionIdList();
            if (questionIds == null || questionIds.size() <= 0) {
                continue;
            }

            for (int qi = 0; qi < questionIds.size(); qi++) {
                Long qid = questionIds.get(qi);

                if (qid != null) {
                    this.questionIds.add(qid);
                    QuestionWrapper wrapper = new QuestionWrapper();
                    wrapper.titleName = title;
                    wrapper.questionId = qid;
                    wrapper.type = 0;
                    wrapper.answers = new ArrayList<>();
                    wrapper.topicTotalCount = countQuestions;
                    // The numbering runs across groups and starts at 1: if the first group holds
                    // three questions, the second group's first question gets 4.
                    wrapper.startTopicIndex = this.wrapperMap.size() + 1;
                    // Practice mode 3 shows answers on every page from the start.
                    wrapper.setIsShowAnswer((practiceMode == 3) ? 1 : 0);
                    applySettingsTo(wrapper);
                    questionWrappers.add(wrapper);
                    this.wrapperMap.put(wrapper.questionId, wrapper);
                }
            }
        }

        // Example: ids 11, 12 and 13 are requested as "11,12,13"; a paper whose groups hold no ids
        // shows the empty view instead.
        if (this.questionIds != null && this.questionIds.size() > 0) {
            loadQuestionsByIds(ArrayUtils.join(",", this.questionIds));
        } else {
            loadingView.showEmptyView(getString(R.string.common_no_content));
        }
    }

    @Override
    protected void applySettingsTo(QuestionWrapper wrapper) {
        wrapper.setPaperTextAnalyseConfig(textAnalyseConfig);
    }

    protected void loadQuestionsByIds(String ids) {
        if (presenter != null) {
            presenter.loadQuestionListByIds(UserHelper.getAuthorization(), String.valueOf(ids));
        }
    }

    /**
     * Auto-save runs only for untimed papers; timed modes rely on the exit dialog instead.
     */
    @Override
    public void showQuestionList(@NotNull List<? extends Question> list) {
        // 加载答案 显示试题
        bindQuestions((List<Question>) list);
        dismissSettingWindow();

        if (!isTimedMode()) {
            startAutoSaveTimer();
        }
    }

    /**
     * 创建试题分页，有做题记录时恢复上次位置与剩余时间
     */
    protected void dismissSettingWindow() {
        // The adapter is created only after bindQuestions, so the first pages built read wrappers
        // that already hold question data.
        pagerAdapter = new PaperAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        if (isCurrentShowingAnswer()) {
            viewPager.setCurrentItem(paperExerciseRecord.index);

            practicesHeader.setRemainTime(paperExerciseRecord.time);
        }

        // Runs after the saved page is selected, so the enabled state matches the restored index.
        updateNavButtons();

        showHomeworkGuide();

    }

    /**
     * Registers a weak reference by question id so bindQuestions can push data in later. The
     * collect status is requested when this question is not yet in favoriteMap.
     */
    private Fragment createQuestionFragment(QuestionWrapper wrapper, int position) {
        QuestionFragment fragment = QuestionFragment.newInstance(wrapper); // 将试题内容传入到 QuestionFragment 中

        if (!favoriteMap.containsKey(wrapper.questionId)) {
            loadCollectStatus();
        }

        fragment.setQuestionEventListener(questionEventListener);

        fragmentRefs.put(wrapper.questionId, new WeakReference<>(fragment));
        return fragment;
    }

    /**
     * For each returned question, fills its wrapper, pushes the wrapper into a live fragment if
     * one was registered, and drops that reference. Questions whose id is not in wrapperMap are
     * ignored in bindQuestionAnswers.
     */
    protected void bindQuestions(List<Question> questionList) {
        if (questionList != null && questionList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                Question question = questionList.get(i);
                QuestionWrapper wrapper = wrapperMap.get(question.id);
                bindQuestionAnswers(question, wrapper);
                WeakReference<QuestionFragment> questionFragmentRef = fragmentRefs.get(question.id);
                if (questionFragmentRef != null) {
                    QuestionFragment fragmentRef = questionFragmentRef.get();
                    if (fragmentRef != null) {
                        fragmentRef.setModel(wrapper);
                    }
                    fragmentRefs.remove(question.id);
                }
            }
        }
    }

    /**
     * Pairs answers with topics by position: with three topics and one restored answer, answer 0
     * is reused and answers 1 and 2 are created. Every answer is then stamped with its topic,
     * question id and type.
     */
    protected void bindQuestionAnswers(Question question, QuestionWrapper questionWrapper) {
        if (questionWrapper == null) {
            return;
        }

        questionWrapper.question = question;

        ExerciseDataConverter.parseRichTextFields(question);

        List<Question.Topic> topicList = question.topic_list;
        if (topicList != null && topicList.size() > 0) {
            int index = 0;
            for (Question.Topic topic : topicList) {

                QuestionWrapper.Answer answer;
                if (questionWrapper.answers != null && questionWrapper.answers.size() != 0 && questionWrapper.answers.size() >= (index + 1)) {
                    answer = questionWrapper.answers.get(index);
                } else {
                    answer = new QuestionWrapper.Answer();
                    questionWrapper.answers.add(answer);
                }
                answer.topicId = topic.id;

                // 简答题
                if (topic.qtype == 5){
                    if (paperContent != null && paperContent.question_list.getShortAnswerTopicScoreMap() != null
                        && paperContent.question_list.getShortAnswerTopicScoreMap().size() > 0) {
                      answer.setQuestionScore(paperContent.question_list.getManualScore(topic.id));
                    }
                }
                answer.questionId = question.id;
                answer.qtype = topic.qtype;
                if (answer.optionAnswers == null) {
                    answer.optionAnswers = new ArrayList<>();
                }

                if (answer.blankAnswers == null) {
                    // One blank slot per option, or a single slot when the topic has no options;
                    // answers restored with blanks keep theirs.
                    answer.blankAnswers = new String[(topic.option_list != null && topic.option_list.size() != 0) ? topic.option_list.size() : 1];  // 空格的数量
                }
                index++;
            }
        }
        // 试卷标题
        questionWrapper.question.title = questionWrapper.titleName;
    }

    /**
     * costTime is whole seconds from loading to submitting: sourceId set at T and paperId at T +
     * 95,500 ms give 95. Mock exams are reported as type 4 and under the mock category whatever
     * the paper's own type, and they keep the time for updateMockApply.
     */
    private void submitExercise() {
        String answerJson = ExerciseDataConverter.buildAnswerPostJson(questionWrappers); // 将作答内容 拼接成一个 json 格式
        paperId = System.currentTimeMillis();
        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
        long costTime = (paperId - sourceId) / 1000; // 答题耗时
        int paperType = this.paperType;

        String categoryName = null;
        if (mockExam != null) {
            mockExam.answerTime = costTime;
            categoryName = "万人模考";
            paperType = 4;
        } else if (paperType == 5) {
            categoryName = "精讲考点";
        } else {
            categoryName = "真题·模考";
        }

        TikuStatAgent.INSTANCE.submitTest(
                categoryName,
                categoryModel.getSecondCategoryName(),
                String.valueOf(categoryModel.getSecondCategoryId()),
                categoryModel.getCategoryName(),
                String.valueOf(categoryModel.getCategoryId()),
                costTime,
                this.questionWrappers.size()
        );
        ApiUtils.savePracticeDuration(UserHelper.getUserPassport(this), categoryModel.getCategoryId(), boxId, costTime);
        // The result arrives in showUserAnswerBrief on success or in showError on failure.
        presenter.submitPaper(UserHelper.getAuthorization(), boxId, categoryId, paperId2, paperType, sourceId, paperId, answerJson);
    }

    /**
     * Shows loading, switches answer display off and marks the submit in progress before calling
     * submitExercise; showError switches answer display back on.
     */
    protected void submitPaper() {
        showLoading();
        int index = 0;
        onShowAnswerChanged(false);
        isSubmitting = true;
        Map<Long, QuestionWrapper> questionMap = ExerciseDataConverter.mapByQuestionId(questionWrappers);
        if (questionMap != null && questionMap.size() != 0) {
            Set<Long> ids = questionMap.keySet();
            Iterator<Long> iterator = ids.iterator();
            long[] questionIdArray = new long[ids.size()];
            while (iterator.hasNext()) {
                questionIdArray[index] = iterator.next().longValue();
                index++;
            }
            submitExercise();
        } else {
            submitExercise();
        }
    }

    /**
     * A failed submit shows a toast, turns answer display back on and clears isSubmitting, so the
     * five-minute warning can show again.
     */
    @Override
    public void showError(@NotNull Throwable e) {
        YLog.error(this, " PaperActivity onSubmitPaperFailed ", e);
        ToastUtils.show(this, "提交失败", 0);
        onShowAnswerChanged(true);
        isSubmitting = false;
    }

    /**
     * Submits at once when no check is asked for, when the paper is not in submit mode, or when
     * there is no subjective index range. Otherwise it shows a three-button dialog whose hint
     * depends on whether it is shown for the first time.
     */
    private void checkAndSubmit(boolean needCheck) {
        if (!needCheck || !isSubmitMode()) {
            submitPaper();
            return;
        }

        // 获取主观题试题上显示的数字分布情况
        ShortAnswerSituationBean shortAnswerSituation = PaperReportDataConverter.getShortAnswerSituation(questionWrappers);
        if (shortAnswerSituation == null || !shortAnswerSituation.hasIndexRange()) {
            submitPaper();
            return;
        }

        List<ListItemBean> dataItems = new ArrayList<>();
        if (shortAnswerSituation.isManualScoreRequired()){
            dataItems.add(new ListItemBean("放弃评分", ButtonType.TYPE_NEUTRAL));
            dataItems.add(new ListItemBean("手动评分", ButtonType.TYPE_NEUTRAL));
            dataItems.add(new ListItemBean("知道了", ButtonType.TYPE_TIKU_POSITIVE));
        }else{
            dataItems.add(new ListItemBean("继续评分", ButtonType.TYPE_NEUTRAL));
            dataItems.add(new ListItemBean("交卷", ButtonType.TYPE_NEUTRAL));
            dataItems.add(new ListItemBean("知道了", ButtonType.TYPE_TIKU_POSITIVE));
        }

        TikuCommonListDialog<ListItemBean> dialog = new TikuCommonListDialog<>(this);
        dialog.setDialogTitle("友情提醒");
        dialog.setMessage(shortAnswerSituation.buildScoreHint(!submitted));
        dialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener() {

            @Override
            public void onItemClick(ListItemBean item, int position) {
                // When manual scoring is required, position 0 (give up scoring) submits and
                // position 1 (score by hand) reveals answers on every page and then jumps to the
                // first subjective page; position 2 has no branch.
                if (shortAnswerSituation.isManualScoreRequired()){
                    if (position == 0){
                        submitPaper();
                    }else if (position == 1){
                        if (PaperActivity.this.questionWrappers != null) {
                            for (QuestionWrapper wrapper : PaperActivity.this.questionWrappers) {
                                if (wrapper != null) {
                                    showAnswerFor(wrapper);
                                } else {
                                    // A null entry ends the handler early, so the page jump below
                                    // is skipped.
                                    return;
                                }
                            }
                        }
                        PaperActivity.this.viewPager.setCurrentItem(shortAnswerSituation.getFirstIndex());
                    }
                }else{
                    // Otherwise position 0 (continue scoring) jumps to the first subjective page
                    // and, when the last index is above 0, to that inner answer page; position 1
                    // submits.
                    if (position == 0) {
                        int cardIndex = shortAnswerSituation.getFirstIndex();
                        PaperActivity.this.viewPager.setCurrentItem(cardIndex);

                        int optionIndex = shortAnswerSituation.getLastIndex();
                        // Each layout, pager and adapter in the chain is checked for null, and the
                        // inner page count must exceed optionIndex, before the inner pager is
                        // moved.
                        if (optionIndex > 0 && PaperActivity.this.pagerAdapter != null && PaperActivity.this.pagerAdapter.getItem(cardIndex) instanceof QuestionFragment) {
                            QuestionFragment questionFragment = (QuestionFragment) PaperActivity.this.pagerAdapter.getItem(cardIndex);
                            if (questionFragment.getQuestionLayout() != null
                                && questionFragment.getQuestionLayout().getAnswerPanelViewPager() != null
                                && questionFragment.getQuestionLayout().getAnswerPanelViewPager().getAdapter() != null
                                && questionFragment.getQuestionLayout().getAnswerPanelViewPager().getAdapter().getCount() > optionIndex ){
                                questionFragment.getQuestionLayout().getAnswerPanelViewPager()
                                    .setCurrentItem(optionIndex);
                            }
                        }
                    } else if (position == 1) {
                        submitPaper();
                    }
                }
            }
        }).setData(dataItems).showAtCenter();

        // Runs once: the pre-start countdown is cancelled, the third button becomes submit and the
        // separate submit button is hidden. The header clock is paused on every call.
        if (!submitted) {
            submitted = true;

            // 关闭倒计时器, 修改交卷按钮, 隐藏交卷按钮
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            bottomBar.changeDrawable(3, R.mipmap.dn_exercise_ic_bottom_bar_submit, "提交");
            bottomBar.hideSubmit();
        }
        practicesHeader.pauseTiming();
    }

    /**
     * Every change reported from the base class is checked with the scoring dialog.
     */
    @Override
    protected void onSubmitChanged(boolean submittable) {
        super.onSubmitChanged(submittable);
        confirmSubmit(submittable, true);
    }

    /**
     * Once submitted is set, the unfinished warning is skipped. Otherwise an unfinished paper
     * needs confirmation, with a separate message for mock exams, before going on to
     * checkAndSubmit.
     */
    private void confirmSubmit(boolean submittable, boolean check) {
        if (submittable || submitted) {
            checkAndSubmit(check);
        } else if (practiceMode == 6) {
            new CommonDialog.Builder(this)
                            .setTitle(R.string.tips)
                            .setMessage(R.string.tips_unalldone_force_submit)
                            .setPositiveButton("确定", (dialog, which) -> checkAndSubmit(check))
                            .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss())
                            .show();
        } else {
            new CommonDialog.Builder(this)
                            .setTitle(R.string.tips)
                            .setMessage(R.string.tip_unalldone_submit)
                            .setPositiveButton("确定", (dialog, which) -> checkAndSubmit(check))
                            .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss())
                            .show();
        }
    }

    /**
     * Runs after a successful submit: reports statistics, deletes any stored record, broadcasts
     * the list update and calls the onAnswerBriefSaved hook before picking the report screen.
     */
    @Override
    public void showUserAnswerBrief(@NotNull PaperUserAnswerBrief paperUserAnswerBrief) {
        reportAnswerAction(paperUserAnswerBrief.score, paperUserAnswerBrief.answer_num);

        if (chapterExerciseRecord != null) {
            ChapterOrPaperExerciseRecordStorage.getInstance().delete(chapterExerciseRecord);
        }
        sendBroadcast(new Intent("com.android.tiku.action.UPDATE_PAPER_LIST"));

        onAnswerBriefSaved(paperUserAnswerBrief);

        if (practiceMode == 6) {
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.HOME_EXAM_GROUP_MOCK_SUBMIT_PAPER)
                                           .putExtra("extra_paper_id", paperId2)
                                           .putExtra("extra_user_answer_id", String.valueOf(paperUserAnswerBrief.id)));
        }


        // For mock exams the report opens, and the activity finishes, only in onNext of
        // updateMockApply; an error there is logged and the activity stays open.
        if (isMockExam()) {
            EduPrefStore.getInstance().setMockExamSubmitted(this, true);

            long useranswerId = paperUserAnswerBrief.id;
            float userScore = paperUserAnswerBrief.score;
            if (practiceMode == 6) {
                if (mockExam != null) {
                    mockExam.userAnswerId = useranswerId;
                    TenThousandSimExamActivity.lastExamId = mockExam.course_id;
                    EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_SHOW_COURSE_APPLY_DIALOG));

                    //记录报名的万人模考id,用于再次进入万人模考详情页面
                    MockExamCache cache = PrefStore.getInstance().getMockExam(this);
                    boolean find = false;
                    if (cache != null) {
                        find = cache.matchesExam(mockExam); //检查是否存在
                    } else {
                        cache = new MockExamCache();
                    }

                    if (!find) {
                        MockExamCache.CacheModel model = new MockExamCache.CacheModel();
                        model.id = mockExam.id;
                        model.secondCategory = mockExam.second_category;
                        model.paperId = mockExam.paper_id;
                        cache.cacheModels.add(model);

                        PrefStore.getInstance().saveMockExam(this, cache);
                    }

                    JApi jApi = ApiFactory.getInstance().getJApi();
                    jApi.updateMockApply(
                            UserHelper.getUserPassport(this),
                            (int) mockExam.category_id,
                            mockExam.id,
                            mockExam.mock_exam_id,
                            (int) mockExam.second_category,
                            null,
                            mockExam.isResit,
                            userScore,
                            mockExam.answerTime,
                            mockExam.userAnswerId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<LongRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, "updateMockApply onError: ", e);
                        }

                        @Override
                        public void onNext(LongRes longRes) {
                            YLog.debug(this, "updateMockApply onNext: " + longRes.getData());

                            MockReportActivity.startByMock(PaperActivity.this, (int) PaperActivity.this.mockExam.category_id, PaperActivity.this.mockExam.mock_exam_id, PaperActivity.this.mockExam.mockApplyId);

                            finish();
                        }
                    });
                }
            }
        } else if (paperType == PaperListRes.TYPE_ENTRANCE_PAPER) {
            EntranceAssessmentReportActivity.start(this, paperId2, paperUserAnswerBrief.id, categoryId, false);
            finish();
        } else {
            PaperReportActivityV2.launch(this, String.valueOf(paperId2), String.valueOf(paperUserAnswerBrief.id), isPackagesPaper);
            finish();
        }
    }

    @Override
    protected void onSettingWindowCreated(QuestionSettingWindow window) {
        window.toggleRecitationView(false);
        window.toggleAutoSwitchView(true);
        window.toggleShowAnswerView(false);
    }

    @Override
    protected long getSourceId() {
        return paperId2;
    }

    @Override
    protected int getSourceType() {
        return 4;
    }

    @Override
    protected int getAnswerCardColumns() {
        return 3;
    }

    /**
     * Clears the wrapper map and the page list, then reloads the paper.
     */
    @Override
    protected void reloadData() {
        if (this.questionWrappers != null) {
            this.wrapperMap.clear();
            this.questionWrappers.clear();
        }

        // The adapter returns POSITION_NONE for every item, so this notify drops every page before
        // loadPaperData rebuilds the list.
        if (this.pagerAdapter != null) {
            this.pagerAdapter.notifyDataSetChanged();
        }
        loadPaperData();
    }

    /**
     * Ignores a response without paper_info by showing the empty view. Otherwise it fills the type
     * and category only where they are still 0, sets the header's answer time (90 minutes becomes
     * 5,400,000 ms) and builds the pages, which starts the question request.
     */
    @Override
    public void showPaper(PaperContent paperContent) {
        if (paperContent == null || paperContent.paper_info == null) {
            loadingView.showEmptyView(getString(R.string.common_no_content));
            return;
        }
        this.paperContent = paperContent;

        if (paperType == 0) {
            if (paperContent.paper_info.type != 0) {
                paperType = paperContent.paper_info.type;
            }
        }

        textAnalyseConfig = paperContent.paper_info.getTextAnalyseConfig();

        if (categoryId == 0) {
            categoryId = paperContent.paper_info.category_id;
        }
        practicesHeader.setAnswerTime(practiceMode, paperContent.paper_info.answer_time * 60L * 1000L);

        hideLoadingView();

        buildQuestionWrappers();

        //上报数据
        reportTestStart();

        // The load time is kept as the start of the attempt; submitExercise and reportAnswerAction
        // subtract it from the submit time.
        sourceId = System.currentTimeMillis();

        // Restored after buildQuestionWrappers, because it writes into the wrappers that call
        // creates.
        if (isCurrentShowingAnswer()) {
            restoreLastAnswers(); // 根据答题记录恢复之前的用户答题结果
        }

        // While the pre-start countdown is visible, the clock is left for its onFinish to start.
        if (countTimeView.getVisibility() != View.VISIBLE) {
            practicesHeader.startTiming();
        }
    }

    /**
     * For mock exams this also resets remainingMillis to the paper's answer time, 4 hours
     * (14,400,000 ms) when none is set, so onTimeChange keeps running after initPaperTimer
     * computed 0.
     */
    private void reportTestStart() {
        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
        String categoryName = null;
        if (mockExam != null) {
            long answerTime = 0;
            answerTime = paperContent.paper_info.answer_time;
            if (answerTime == 0) {
                remainingMillis = 4 * 60 * 60 * 1000;  // 未设置作答时长时默认4小时
            } else {
                remainingMillis = answerTime * 60 * 1000;
            }

            categoryName = "万人模考";
        } else {
            if (paperType == 5) {
                categoryName = "精讲考点";
            } else {
                categoryName = "真题·模考";
            }
        }

        TikuStatAgent.INSTANCE.startTest(
                categoryName,
                categoryModel.getSecondCategoryName(),
                String.valueOf(categoryModel.getSecondCategoryId()),
                categoryModel.getCategoryName(),
                String.valueOf(categoryModel.getCategoryId()),
                this.questionWrappers.size()
        );
    }

    /**
     * By the time the submit result arrives, paperId holds the submit time set in submitExercise,
     * so costTime is the attempt's length in seconds.
     */
    protected void reportAnswerAction(double score, int answerNum) {
        // 提交数据上报
        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
        long costTime = (paperId - sourceId) / 1000;

        TikuStatAgent.INSTANCE.answerAction(
                categoryModel.getSecondCategoryId(),
                categoryModel.getSecondCategoryName(),
                categoryModel.getCategoryId(),
                categoryModel.getCategoryName(),
                paperId2,
                paperContent.paper_info.title,
                paperType,
                score,
                costTime,
                answerNum,
                sourceId,
                paperId
        );
    }

    @Override
    public void onEventMainThread(CommonMessage message) {
        super.onEventMainThread(message);
        switch (message.type) {
            // The page index adds the group index to the message's position, because each group
            // takes one tips page in the pager ahead of its questions.
            case QUESTION_ANSWER_CARD_ITEM_JUMP: {
                int pos = (int) message.getExtra("position");
                int groupIndex = (int) message.getExtra("group_index");
                viewPager.setCurrentItem(pos + groupIndex);
            }
            break;
            case SUBMIT_HOMEWORK: {
                // 交卷
                confirmSubmit((boolean) message.getExtra("isAllDone"), true);
            }
            break;
        }
    }

    /**
     * Only mock exams with time remaining are watched. Example: 299 seconds left gives 299,000 ms,
     * which is at or below 300,000, so the warning shows once. At 0 the paper is submitted once,
     * guarded by forceSubmitTriggered.
     */
    @Override
    public void onTimeChange(long remainSeconds) {
        if (practiceMode == 6 && remainingMillis > 0) {
            long remainMillis = 1000L * remainSeconds;
            if (!hasWarnedTimeLeft && !isSubmitting && remainMillis <= warningThresholdMillis) {
                ToastUtils.show(this, "离考试结束剩5分钟，请抓紧时间答题", 2000);
                hasWarnedTimeLeft = true;
                YLog.debug("time change: ", "结束前5分钟提示：" + mockExam.mock_start_time + " / "
                        + mockExam.mock_end_time + " / " + remainingMillis + " / " + remainSeconds + " / " + remainMillis);
            }
            // 考试时间到，强制交卷
            if (remainMillis <= 0 && !forceSubmitTriggered) {
                ToastUtils.show(this, "考试已结束，正在交卷", 2000);
                forceSubmitTriggered = true;
                submitPaper();
                YLog.debug("time change: ", "强制交卷：" + mockExam.mock_start_time + " / " + mockExam.mock_end_time + " / "
                        + remainingMillis + " / " + remainSeconds + " / " + remainMillis);
            }
        }
    }

    /**
     * An open pause overlay is closed and the clock resumed instead of leaving. Mode 3 exits
     * directly, and the other modes ask first.
     */
    @Override
    public void onBackPressed() {
        if (tipsPauseView.getVisibility() == View.VISIBLE) {
            tipsPauseView.setVisibility(View.GONE);
            practicesHeader.resumeTiming();
            return;
        }

        if (practiceMode == 3) {
            finish();
        } else {
            bindBottomBarListener();
        }
    }

    /**
     * Timed modes get the exit dialog; others get the save-and-exit list, which leads to
     * saveRecord or onExitWithoutSave.
     */
    protected void bindBottomBarListener() {
        if (isTimedMode()) {
            showExitDialog();
        } else {
            showSaveExitListDialog();
        }
    }

    //交卷后跳转
    public void onAnswerBriefSaved(PaperUserAnswerBrief answerBrief) {

    }

    /**
     * After submitting, the submit button is hidden on the last page. In mode 2 the third button
     * shows whether the answer is visible and is disabled once it is, until submitted is set.
     * Share shows in mode 3 or on answered pages.
     */
    @Override
    protected void onPageChangedTo(int position) {
        super.onPageChangedTo(position);

        if (pagerAdapter == null || this.questionWrappers == null || this.questionWrappers.size() == 0) {
            return;
        }
        if (position == this.questionWrappers.size() - 1 && submitted) {
            bottomBar.hideSubmit();
        }

        QuestionWrapper model = questionWrappers.get(position);

        if (model != null) {
            if (practiceMode == 2) {
                bottomBar.changeStatus(3, model.isShowAnswer == 1);
                bottomBar.changeEnable(3, model.isShowAnswer != 1 || submitted);
            }
            practicesHeader.toggleShareView(practiceMode == 3 || model.isShowAnswer == 1);
        }
    }

    /**
     * Stops at the first page; each move back sends two analytics events to each of the two
     * services.
     */
    @Override
    public void onBottomBarFirstClick() {
        if (pagerAdapter == null || this.questionWrappers == null || this.questionWrappers.size() == 0) {
            return;
        }
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            return;
        }
        MobclickAgent.onEvent(this, "Previous");
        HiidoUtil.onEvent(this, "Previous");
        MobclickAgent.onEvent(this, "ZT_Previous");
        HiidoUtil.onEvent(this, "ZT_Previous");
        viewPager.setCurrentItem(--position);
    }

    /**
     * Moves one page forward unless the current index equals the adapter count.
     */
    @Override
    public void onBottomBarLastClick() {
        if (pagerAdapter == null || this.questionWrappers == null || this.questionWrappers.size() == 0) {
            return;
        }
        int position = viewPager.getCurrentItem();
        if (position == pagerAdapter.getCount()) {
            return;
        }

        MobclickAgent.onEvent(this, "ZT_Next");
        viewPager.setCurrentItem(++position);
    }

    /**
     * Collecting is refused for packaged papers; otherwise the current page's collect state is
     * toggled and the button refreshed.
     */
    @Override
    public void onBottomBarSecondClick() {
        super.onBottomBarSecondClick();

        if (this.isPackagesPaper) {
            ToastUtils.showShort(this, "套餐专享试卷题目暂不支持收藏");
            return;
        }

        int position = viewPager.getCurrentItem();
        if (position >= this.questionWrappers.size()) {
            return;
        }

        QuestionWrapper wrapper = this.questionWrappers.get(position);

        toggleCollect(wrapper);

        refreshCollectButton(wrapper);
    }

    /**
     * Ignored before a mock exam starts. In submit modes after the first dialog it submits. Timed
     * modes open the pause overlay with the unfinished question count and the header's remaining
     * time divided by 60, pausing the clock. Other modes reveal the current answer.
     */
    @Override
    public void onBottomBarThirdClick() {
        if (!answerEnabled) {
            return;
        }

        int position = viewPager.getCurrentItem();
        if (position >= this.questionWrappers.size()) {
            return;
        }

        if (isSubmitMode() && submitted) {
            onBottomBarSubmitClicked(null);
            return;
        }

        if (practiceMode == 4 || practiceMode == 6) {
            int answerCount = 0;
            for (QuestionWrapper wrapper : this.questionWrappers) {
                if (!wrapper.isFinish() && wrapper.type == 0) {
                    answerCount++;
                }
            }
            tipsPauseView.setMessage(getString(R.string.paper_pause_message, answerCount, practicesHeader.getRemainTime() / 60L));
            tipsPauseView.setVisibility(View.VISIBLE);
            practicesHeader.pauseTiming();
        } else {
            QuestionWrapper wrapper = this.questionWrappers.get(position);
            practicesHeader.toggleShareView(true);
            showAnswerFor(wrapper);
            MobclickAgent.onEvent(this, "ZT_ViewAnswers");
        }
    }

    /**
     * Cancelling the countdown here keeps its callbacks from touching views after the activity is
     * gone; the presenter is detached before the base class is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        practicesHeader.stopTiming();
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

    /**
     * Builds one fragment per wrapper: a question fragment for type 0 and a tips fragment for type
     * 1; only the current fragment is resumed.
     */
    private class PaperAdapter extends FragmentStatePagerAdapter {

        public PaperAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Positions past the end of the list report type 2.
         */
        public int getItemType(int position) {
            if (position < questionWrappers.size()) {
                return questionWrappers.get(position).type;
            }
            return 2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

            if (position >= questionWrappers.size()) {
                return;
            }

            fragmentRefs.remove(questionWrappers.get(position).questionId);
        }

        @Override
        public int getCount() {
            return questionWrappers.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Other types, and positions outside the list, return null.
            if (position < questionWrappers.size()) {
                QuestionWrapper model = questionWrappers.get(position);
                int viewType = model.type;
                if (viewType == 0) {
                    // 将指定的question表单传进去 进行UI渲染
                    return createQuestionFragment(model, position);
                } else if (viewType == 1) {
                    return createTipsFragment(model);
                }
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, which the reset
            // and reload paths rely on.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Called by the presenter contract; nothing is done here.
     */
    @Override
    public void onEmpty() {

    }
}
