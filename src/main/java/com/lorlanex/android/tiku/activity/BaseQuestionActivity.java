/*
 * Abstract base for a paged question screen. onCreate inflates a binding holding a header, a
 * ViewPager, a bottom bar, a pause overlay and a loading view, then wires their click callbacks
 * back into this class. questionWrappers backs the pager, and the pager's current index selects
 * the wrapper whose favorite state, answer visibility and share snapshot are acted on. Favorite
 * states are kept in favoriteMap: two server callback classes fill it, and page changes read it to
 * repaint bottom-bar slot 2. Subclasses supply reloadData, getSourceType and getSourceId and may
 * fill the empty hooks. Once startAutoSaveTimer runs, a UI-handler loop calls saveRecord, and
 * onDestroy removes that loop, the EventBus registration and the layout listener.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import com.velrono.data.server.faq.entity.HomeWorkListDialogItemBean;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.brushquestion.WXApi;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.message.BaseMessage;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.QuestionMessage;
import com.lorlanex.android.tiku.common.message.ThemeMessage;
import com.lorlanex.android.tiku.common.ui.BasePracticesHeader;
import com.lorlanex.android.tiku.common.ui.PopWindow.CollectPopupWindow;
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionSettingWindow;
import com.lorlanex.android.tiku.common.ui.PracticesHeader;
import com.lorlanex.android.tiku.common.ui.question.BottomBar;
import com.lorlanex.android.tiku.common.ui.question.TipsPauseView;
import com.lorlanex.android.tiku.databinding.ActQuestionBinding;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.executor.HtmlParseExecutor;
import com.lorlanex.android.tiku.frg.QuestionAnswerCardFragment;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.view.IAnswerCard;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.exercise.SettingManager;
import com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardWindow;
import com.lorlanex.android.tiku.ui.exercise.bean.QuestionAnswerCardItemBean;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.ActivationWindowUtil;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.Utils;
import com.lorlanex.android.tiku.widgets.GuidePedometer;
import com.lorlanex.android.tiku.widgets.GuideWindow;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 为了防止映射错乱，将Activity 称为 questionPager，将其中的条目叫做question
 * 这样会大大提高可读性，防止上错题目的问题
 * <p>
 *     questionPager for ViewPager
 * </p>
 */
public abstract class BaseQuestionActivity extends BaseActivity implements BasePracticesHeader.OnPracticeHeaderItemClickListener, BottomBar.OnBottomBarItemClickListener {
    private static final String TAG = "BaseQuestionActivity";

    /**
     * Values for practiceMode. In this class MODE_FOUR and MODE_SIX make refreshCollectButtonAt
     * and CollectLoadHandler skip the favorite-button repaint. MODE_THREE lets CollectLoadHandler
     * repaint even when the current answer is hidden. The other modes get no special handling
     * here.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;

    /**
     * Message.what value that handleUiMessage recognizes. The auto-save loop keeps itself alive by
     * re-posting it.
     */
    private static final int MSG_AUTO_SAVE = 1;

    protected ViewPager viewPager;
    protected PracticesHeader practicesHeader;
    protected BottomBar bottomBar;
    protected TipsPauseView tipsPauseView;


    //当前收藏的状态
    protected boolean isCollected;
    // 模式 mode refer to constants above
    protected int practiceMode;
    protected long sourceId;
    protected long paperId;
    protected String title;
    protected QuestionSettingWindow settingWindow;

    /**
     * Indexed by pager position throughout this class. Every lookup first checks getCurrentItem
     * against its size, so an empty list turns most actions into no-ops.
     */
    protected ArrayList<QuestionWrapper> questionWrappers = new ArrayList<>();
    /**
     * Question id to favorited flag. An id with no entry is shown as not favorited, and
     * toggleCollect sends an add for it.
     */
    protected Map<Long, Boolean> favoriteMap = new HashMap<>(); //收藏map

    private ActQuestionBinding binding;
    private PopupWindow popupWindow;
    private CollectPopupWindow collectPopupWindow;
    /**
     * Created first in onCreate; it carries the delayed MSG_AUTO_SAVE messages that onDestroy
     * clears.
     */
    private BaseActivity.UIHandler uiHandler;
    /**
     * Holds the id string of the question last passed to loadCollectStatus.
     */
    String questionIdText;
    protected boolean keyboardVisible;

    /**
     * Stays null until addLayoutListener runs. The share paths pass it to shareParserPage, which
     * snapshots it, so that call must come first.
     */
    private ViewGroup questionRoot;

    /**
     * Receives events from the setting drop-down and maps each one onto this activity's theme,
     * answer-display, favorite or error-report actions.
     */
    private final QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate settingDelegate = new QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate() {
        @Override
        public void onRadioButtonDayClick() {
            MobclickAgent.onEvent(BaseQuestionActivity.this, "Daytime_mode");
            HiidoUtil.onEvent(BaseQuestionActivity.this, "Daytime_mode");
            // Restyles this activity at once. The later calls mark the theme for re-application
            // and post CHANGETHEME so every other subscriber restyles too.
            applyTheme();

            applyThemeWhenResumed(false);
            EventBus.getDefault().post(new ThemeMessage(ThemeMessage.Type.CHANGETHEME));
        }

        @Override
        public void onSettingRecitationChecked(boolean isRecitation) {
            setShowAnswerForAll(isRecitation);
        }

        @Override
        public boolean getCollectStatus() {
            return BaseQuestionActivity.this.isCollected;
        }

        @Override
        public void onDisplayListShowAnswerChecked(boolean isChecked) {
            onAutoShowAnswerChanged(isChecked);
        }

        @Override
        public void onDisplayListAutoSwitchChecked(boolean isChecked) {

        }

        @Override
        public void onDisplayListCollectClick() {
            // The favorite entry only closes the window here; no favorite is toggled.
            settingWindow.dismiss();
        }

        @Override
        public void onDisplayListRectifyClick() {
            int position = viewPager.getCurrentItem();
            // The bounds check keeps an empty or not-yet-loaded list from throwing.
            if (position >= 0 && position < questionWrappers.size()) {
                long questionId = questionWrappers.get(position).questionId;
                int sourceType = getSourceType();
                long sourceId = getSourceId();
                ActUtils.toCommitQBugAct(BaseQuestionActivity.this, questionId, sourceType, sourceId, false);
            }
        }

        // All three font-size entries trigger the same re-application and pass no size value.
        @Override
        public void onDisplayListSizeSmallClick() {
            applyThemeWhenResumed(false);
        }

        @Override
        public void onDisplayListSizeNormalClick() {
            applyThemeWhenResumed(false);
        }

        @Override
        public void onDisplayListSizeBigClick() {
            applyThemeWhenResumed(false);
        }

        @Override
        public void onRadioButtonNightClick() {
            MobclickAgent.onEvent(BaseQuestionActivity.this, "night_mode");
            HiidoUtil.onEvent(BaseQuestionActivity.this, "night_mode");
            // Mirrors the day-mode handler, with a different analytics event name.
            applyTheme();

            applyThemeWhenResumed(false);
            EventBus.getDefault().post(new ThemeMessage(ThemeMessage.Type.CHANGETHEME));
        }
    };

    private boolean isCurrentShowingAnswer() {
        int position = viewPager.getCurrentItem();
        if (position < 0 || position >= questionWrappers.size()) {
            return false;
        }

        QuestionWrapper wrapper = questionWrappers.get(position);
        return (practiceMode == MODE_THREE && wrapper.questionId != 0) || (wrapper.questionId != 0 && wrapper.isShowAnswer == 1);
    }

    private void dismissSettingWindow(){
        if (settingWindow != null && settingWindow.isShowing()){
            settingWindow.dismiss();
        }
    }

    /**
     * The bottom bar reports its clicks to this activity's OnBottomBarItemClickListener methods.
     */
    private void bindBottomBarListener() {
        bottomBar.setOnItemClickListener(this);
    }

    private void setupTipsPauseListener() {
        tipsPauseView.setOnContinueClickListener(new TipsPauseView.OnContinueClickListener() {
            @Override
            public void onContinueClick(View view) {
                MobclickAgent.onEvent(BaseQuestionActivity.this, "rest");
                HiidoUtil.onEvent(BaseQuestionActivity.this, "rest");

                // Restarts the timer that onPracticeHeaderMiddleRightClick stopped when the pause
                // overlay was shown.
                practicesHeader.resumeTiming();
            }
        });
    }

    private void init() {
        // The HTML executor is initialized here and destroyed in onDestroy. SettingManager gets
        // the application context before the setting window is built and before applySettingsTo
        // reads it.
        HtmlParseExecutor.init();
        practicesHeader.setOnPracticeHeaderItemClickListener(this);
        SettingManager.getInstance().init(getApplicationContext());
        initSettingWindow();
        setupTipsPauseListener();
        bindBottomBarListener();

        binding.tvAnswerCard.setOnClickListener((v) -> {
            showAnswerCard();
        });
        binding.practicesViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Runs as soon as a swipe starts, so a keyboard opened on one page does not stay
                // up over the next.
                hideSoftInput();
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //底部按钮的状态刷新
                if (position + 1 >= viewPager.getAdapter().getCount()) {
                    bottomBar.changeEnable(4, false);
                    bottomBar.showSubmit();
                } else {
                    bottomBar.hideSubmit();
                    if (!practicesHeader.available) {
                        practicesHeader.setAvailable(true);
                    }
                    if (position == 0) {
                        bottomBar.changeEnable(1, false);
                        if (!bottomBar.isEnable(4)) {
                            bottomBar.changeEnable(4, true);
                        }
                    } else {
                        if (!bottomBar.isEnable(1)) {
                            bottomBar.changeEnable(1, true);
                        }

                        if (!bottomBar.isEnable(4)) {
                            bottomBar.changeEnable(4, true);
                        }
                    }
                }
                // The favorite button is repainted before the subclass hook runs, so the hook
                // already sees the new page's state.
                refreshCollectButtonAt(position);
                onPageChangedTo(position);
            }
        });
    }

    protected void onPageChangedTo(int position){

    }

    /**
     * The argument is the action that was sent, not the resulting state. 1 means a removal
     * succeeded; anything else means an add succeeded. Nothing is shown once the activity is
     * finishing.
     */
    private void showCollectToast(int collectStatus) {
        if (isFinishing()) {
            return;
        }
        if (collectStatus == 1) {
            ToastUtil.showSuccessMessage(BaseQuestionActivity.this, "取消收藏成功");
        } else {
            ToastUtil.showSuccessMessage(BaseQuestionActivity.this, "收藏成功");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before anything can post MSG_AUTO_SAVE.
        uiHandler = new BaseActivity.UIHandler(this);
        binding = ActQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        practicesHeader = binding.practicesHeader;
        viewPager = binding.practicesViewPager;
        tipsPauseView = binding.llytPause;
        // loadingView is inherited, and the binding's status view is assigned to it.
        loadingView = binding.loadingStatusView;
        bottomBar = binding.bottomNavi;
        // Tapping the loading view, including its error or empty states, asks the subclass to
        // fetch the data again.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });

        // Runs after every bound view field is set, because applyTheme dereferences the binding,
        // the header and the bottom bar.
        applyTheme();
        init();

        // Registered last, so onEventMainThread can only fire once the views are ready.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {

        // Drops pending auto-save messages so saveRecord cannot run after destruction.
        uiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        HtmlParseExecutor.getInstance().destroy();
        // The flag is checked first because questionRoot stays null if addLayoutListener was never
        // called.
        if (layoutListenerAdded) {
            questionRoot.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
        if (settingWindow != null && settingWindow.isShowing()){
            settingWindow.dismiss();
        }
        super.onDestroy();

    }

    /**
     * EventBus delivers messages to a method with this name on the main thread. Only the
     * activation-tip message type reacts here, by anchoring a popup on the decor view.
     */
    public void onEventMainThread(CommonMessage message) {
        if (message.type == CommonMessage.Type.SOLUTION_TIP_ACTIVATION_AIDEO) {
            ActivationWindowUtil.showBackTipPopupWindow(this, getWindow().getDecorView());
        }
    }

    /**
     * Completion callback for an add or remove request. collectAction uses the same 0/1 meaning as
     * in toggleCollect.
     */
    private class AddOrDeleteCollectHandler implements IBaseLoadHandler {
        private int collectAction;
        private long questionId;

        public AddOrDeleteCollectHandler(int collectAction, long questionId) {
            this.collectAction = collectAction;
            this.questionId = questionId;
        }

        @Override
        public void onDataBack(Object o) {
            String result = (String) o;
            int position = viewPager.getCurrentItem();
            // The reply is compared to "success" without regard to case. Any other reply goes to
            // onDataFail, which does nothing.
            if ("success".equals(result.toLowerCase())) {

                showCollectToast(collectAction);
                // The map is updated even if the user has swiped away. Action 0 stores true and
                // action 1 stores false.
                favoriteMap.put(questionId, collectAction == 0);
                if (position >= questionWrappers.size()) {
                    return;
                }
                QuestionWrapper question = questionWrappers.get(position);

                // The bottom bar is repainted only if the visible page still shows the question
                // this request was for.
                if (question.questionId == questionId) {
                    isCollected = collectAction == 0;
                    String collectText = isCollected ? getString(R.string.unfavorite) : getString(R.string.favorite);
                    bottomBar.changeDrawable(2, R.drawable.dn_selector_exercise_bottom_bar_collect, collectText);
                    bottomBar.changeStatus(2, isCollected);
                    bottomBar.changeText(2, collectText);
                }

                int userId = UserHelper.getUserId(BaseQuestionActivity.this);
                // The server result is stored locally only after the server reports success.
                CommonDataLoader.getInstance().saveQuestionCollect(questionId, userId, collectAction == 0);

            } else {
                onDataFail(DataFailType.DATA_FAIL);
            }

        }

        @Override
        public void onDataFail(DataFailType type) {
            //ignore
        }
    }

    /**
     * Receives server favorite states for the question passed to loadCollectStatus and merges them
     * into favoriteMap.
     */
    private class CollectLoadHandler implements IBaseLoadHandler {

        private long questionId;

        public CollectLoadHandler(long questionId) {
            this.questionId = questionId;
        }

        @Override
        public void onDataBack(Object o) {
            Map<Long, Boolean> collectStatus = (Map<Long, Boolean>) o;
            // A null or empty map is handled as DATA_EMPTY, which clears isCollected when the page
            // has not changed.
            if (collectStatus == null || collectStatus.size() == 0) {
                onDataFail(DataFailType.DATA_EMPTY);
            } else {
                favoriteMap.putAll(collectStatus);
                int position = viewPager.getCurrentItem();
                // A pager position past the end of the list counts as not favorited.
                if (position >= questionWrappers.size()) {
                    isCollected = false;
                    return;
                }
                QuestionWrapper question = questionWrappers.get(position);
                if (question.questionId == questionId) {
                    // Takes the state for this handler's question from the reply. The button is
                    // then repainted only when the current answer is visible or the mode is
                    // MODE_THREE.
                    isCollected = collectStatus.get(questionId);
                    if (practiceMode == MODE_FOUR || practiceMode == MODE_SIX) {
                        return;
                    }
                    if (practiceMode == MODE_THREE || questionWrappers.get(position).isShowAnswer == 1) {

                        refreshCollectButton(questionWrappers.get(position));
                    }
                }
            }
        }

        @Override
        public void onDataFail(DataFailType type) {
            // Clears isCollected only if the user has not moved to another question meanwhile.
            int position = viewPager.getCurrentItem();
            QuestionWrapper question = questionWrappers.get(position);
            if (question.questionId == questionId) {
                isCollected = false;
            }
        }
    }


    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Collects answers only from wrappers whose answer list is non-empty and whose hasAnswers() is
     * true, keyed by question id. A repeated id keeps the last wrapper's answers. The method
     * returns null only when questionWrappers itself is null.
     */
    protected Map<Long, List<QuestionWrapper.Answer>> getAnswerMap() {
        if (questionWrappers != null) {
            HashMap<Long, List<QuestionWrapper.Answer>> answerMap = new HashMap<>();
            for (QuestionWrapper wrapper : questionWrappers) {
                List<QuestionWrapper.Answer> answers = wrapper.answers;
                if (answers != null && answers.size() > 0 && wrapper.hasAnswers()) {
                    answerMap.put(wrapper.questionId, wrapper.answers);
                }
            }
            Log.i(TAG, "getAnswerMap: save answer size: " + answerMap.size());
            return answerMap;
        }
        return null;
    }

    protected void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the content view's window token, and flag 0 requests a plain hide.
            inputMethodManager.hideSoftInputFromWindow(this.getContentView().getWindowToken(), 0);
        }
    }

    /**
     * The window is built once and then reused, but the subclass hook runs on every call.
     */
    protected void initSettingWindow() {
        if (settingWindow == null) {
            settingWindow = new QuestionSettingWindow(this, settingDelegate);
        }
        onSettingWindowCreated(settingWindow);
    }

    protected void onSettingWindowCreated(QuestionSettingWindow w) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissSettingWindow();
    }

    @Override
    public void onPracticeHeaderDeleteClick(View v) {

    }

    @Override
    public void onPracticeHeaderLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onPracticeHeaderMiddleRightClick(View v) {
        // Shows the pause overlay and stops the header timer. The overlay's continue button
        // resumes the timer.
        tipsPauseView.setVisibility(View.VISIBLE);
        practicesHeader.stopTiming();
    }

    @Override
    public void onPracticeHeaderSettingClick(View v) {
        if (viewPager == null) {
            return;
        }
        // The setting button toggles the drop-down, which opens anchored below the header.
        if (settingWindow.isShowing()) {
            settingWindow.dismiss();
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            settingWindow.showAsDropDown(practicesHeader);
        }
    }

    @Override
    public void onPracticeHeaderShareClick(View v) {
        int position = viewPager.getCurrentItem();
        // Shares the current question. This needs questionRoot, so addLayoutListener must already
        // have run.
        if (position >= 0 && position < questionWrappers.size()) {
            shareParserPage(this, questionWrappers.get(position).questionId, questionRoot);
        }
    }

    @Override
    public void onBottomBarSubmitClicked(View view) {
        // The subclass gets whether every wrapper is answered and decides what submit does.
        onSubmitChanged(QuestionAnswerCardFragment.isAllAnswered(questionWrappers));
    }
    @Override
    public void onBottomBarSecondClick() {

    }

    protected void onSubmitChanged(boolean isAllAnswered){

    }

    protected void startAutoSaveTimer() {
        // Taking the current time here delays the first save. Checks run every 10 s, and with a
        // start at t = 0 the save fires at the check where 120 s have passed.
        lastSaveTime = System.currentTimeMillis();
        uiHandler.sendEmptyMessageDelayed(MSG_AUTO_SAVE, 10 * 1000);
    }

    protected void showAnswerCard() {
        // The shown flag is written before the empty check, so it is set even when no card opens.
        EduPrefStore.getInstance().setAnswerCardShown(this, true);
        if (questionWrappers == null || questionWrappers.isEmpty()) {
            return;
        }

        List<Pair<String, List<IAnswerCard>>> alAnswerCardItemBeanAll = new ArrayList<>();
        List<IAnswerCard> alChoice = new ArrayList<>(0);
        List<IAnswerCard> alMulti = new ArrayList<>(0);
        List<IAnswerCard> alBlank = new ArrayList<>(0);
        List<IAnswerCard> alCAsus = new ArrayList<>(0);
        List<IAnswerCard> alShortAnswer = new ArrayList<>(0);
        List<IAnswerCard> alMaterial = new ArrayList<>(0);
        List<IAnswerCard> alAudition = new ArrayList<>(0);

        // Counts every wrapper with a non-null group up to and including the current one. These
        // are subtracted from the display number.
        int groupCount = 0;

        for (int position = 0; position < questionWrappers.size(); position++) {
            QuestionWrapper item = questionWrappers.get(position);
            if (item.group != null) {
                groupCount++;
            }
            Question question = item.question;
            if (question == null) {
                continue;
            }
            //排除组
            QuestionAnswerCardItemBean bean = new QuestionAnswerCardItemBean(position, String.valueOf(position + 1 - groupCount), item);
            // Questions are bucketed by qtype 0 to 6. Any other qtype falls to default and is left
            // off the card.
            switch (question.qtype) {
                case 0:
                    alChoice.add(bean);
                    break;
                case 1:
                    alMulti.add(bean);
                    break;
                case 2:
                    alBlank.add(bean);
                    break;
                case 3:
                    alCAsus.add(bean);
                    break;
                case 4:
                    alShortAnswer.add(bean);
                    break;
                case 5:
                    alMaterial.add(bean);
                    break;
                case 6:
                    alAudition.add(bean);
                    break;
                default:
                    break;
            }
        }

        // Sections are added in fixed qtype order, and a type with no questions gets no section.
        if (alChoice.size() > 0) {
            alAnswerCardItemBeanAll.add(new Pair<>(QType.getQuestionTypeString(0), alChoice));
        }
        if (alMulti.size() > 0) {
            alAnswerCardItemBeanAll.add(new Pair<>(QType.getQuestionTypeString(1), alMulti));
        }
        if (alBlank.size() > 0) {
            alAnswerCardItemBeanAll.add(new Pair<>(QType.getQuestionTypeString(2), alBlank));
        }
        if (alCAsus.size() > 0) {
            alAnswerCardItemBeanAll.add(new Pair<>(QType.getQuestionTypeString(3), alCAsus));
        }
        if (alShortAnswer.size() > 0) {
            alAnswerCardItemBeanAll.add(new Pair<>(QType.getQuestionTypeString(4), alShortAnswer));
        }
        if (alMaterial.size() > 0) {
            alAnswerCardItemBeanAll.add(new Pair<>(QType.getQuestionTypeString(5), alMaterial));
        }
        if (alAudition.size() > 0) {
            alAnswerCardItemBeanAll.add(new Pair<>(QType.getQuestionTypeString(6), alAudition));
        }
        new AnswerCardWindow(this, alAnswerCardItemBeanAll, new AnswerCardWindow.IAnswerCardWindowListener() {

            @Override
            public void onSubmitClick(@NotNull View view) {
                boolean isAllAnswered = QuestionAnswerCardFragment.isAllAnswered(questionWrappers);
                onSubmitChanged(isAllAnswered);
            }

            @Override
            public void onResetClick(@NotNull View view) {//清空答题
                // Clears every wrapper's answers and hides every answer, rebinds the pages, and
                // jumps to the first page without animation.
                for (QuestionWrapper wrapper : questionWrappers) {
                    wrapper.reset();
                    wrapper.setIsShowAnswer(0);
                }
                if (viewPager.getAdapter() != null) {
                    viewPager.getAdapter().notifyDataSetChanged();
                }
                viewPager.setCurrentItem(0, false);
            }

            @Override
            public void onItemClick(@NotNull IAnswerCard card) {//答题卡跳转
                // Jumps to the bean's stored pager position, not its display number, because group
                // entries make the two differ.
                if (card instanceof QuestionAnswerCardItemBean) {
                    viewPager.setCurrentItem(card.getQuestionPosition(), false);
                }
            }

        }, getAnswerCardColumns()).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Hides any open keyboard once the card is on screen.
        hideSoftInput();
    }

    protected int getAnswerCardColumns() {
        // Default column count of the answer card; subclasses may override it.
        return 2;
    }

    protected void saveRecord() {
    }

    protected void showExitDialog() {
        // Confirm finishes the activity without calling saveRecord or onExitWithoutSave, and
        // cancel only dismisses the dialog.
        new CommonDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(R.string.tip_unalldone_exit)
                .setPositiveButton("确定", (dialog, which) -> {
                    finish();
                })
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss()).show();
    }

    protected void showSaveExitListDialog() {
        final CommonListDialog<HomeWorkListDialogItemBean> dialog = new CommonListDialog<>(this);
        dialog.setTitle(R.string.tips);
        dialog.setMessage(getResources().getString(R.string.tip_unalldone_exit));
        // Item index decides the action: 0 saves then finishes, 1 runs the no-save hook then
        // finishes, and 2 only closes the dialog.
        dialog.setData(new HomeWorkListDialogItemBean[]{
                new HomeWorkListDialogItemBean(0, getString(R.string.save_and_exit)),
                new HomeWorkListDialogItemBean(1, "直接退出"),
                new HomeWorkListDialogItemBean(2, "取消")
        });
        dialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemBean data, int position) {
                switch (position) {
                    case 0:
                        saveRecord();
                        finish();
                        break;
                    case 1:
                        onExitWithoutSave();
                        finish();
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.showAtCenter();
    }

    protected void onExitWithoutSave() {

    }

    protected void showHomeworkGuide() {
        // The guide appears only when checkAndMarkFirstTime returns false for this key.
        if (EduPrefStore.checkAndMarkFirstTime(this, "TAG_SHOW_HOMEWORK_GUIDE")) {
            return;
        }

        if (isFinishing()) return;

        final View rootView = findViewById(R.id.question_root);
        if (rootView == null) {
            return;
        }
        // Posting to the root view delays the guide until the root is attached and laid out, so
        // GuideWindow has a real anchor.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                GuideWindow.show(BaseQuestionActivity.this, rootView, new GuideWindow.GuideViewFactory() {
                    @Override
                    public View onCreateView(final GuidePedometer pedometer, int index) {
                        // Only step 0 supplies a view. Its next button completes the pedometer,
                        // and every later index returns null.
                        if (index == 0) {
                            View view = getLayoutInflater().inflate(R.layout.homework_guide_layout, null);
                            View button = view.findViewById(R.id.btn_next);
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pedometer.onComplete();
                                }
                            });
                            return view;
                        }
                        return null;
                    }
                });
            }
        });
    }

    /**
     * 通过viewpager的position获取收藏的状态
     */
    protected void loadCollectStatus() {
        int position = viewPager.getCurrentItem();
        // Returns early on an empty list or a position past the end.
        if (position < 0 || position > questionWrappers.size() - 1) {
            return;
        }
        long questionId = questionWrappers.get(position).questionId;
        questionIdText = String.valueOf(questionId);
        IBaseLoadHandler handler = new CollectLoadHandler(questionId);
        // An id of 0 gives the text "0", so no request is sent for it. Otherwise the query uses
        // the current question box id.
        if (!TextUtils.isEmpty(questionIdText) && !questionIdText.equals("0")) {
            String questionBoxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(this);
            CommonDataLoader.getInstance().syncQuestionCollectStates(this, this, questionBoxId, questionIdText, handler);
        }

    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Re-colors the pager background and the answer-card label, then lets the header and
        // bottom bar restyle themselves.
        getThemePlugin().applyColor(viewPager, R.color.bg_question_panel);
        getThemePlugin().applyColor(binding.tvAnswerCard, R.color.bottom_bar_text_color);
        getThemePlugin().applyDrawable(binding.tvAnswerCard,R.drawable.selector_answer_card);
        practicesHeader.applyTheme();
        bottomBar.applyTheme();
    }


    @Override
    protected void handleUiMessage(Activity activity, Message msg) {
        super.handleUiMessage(activity, msg);
        switch (msg.what) {
            case MSG_AUTO_SAVE:
                long currentTime = System.currentTimeMillis();
                // A save happens only when at least 120 000 ms have passed since lastSaveTime, and
                // lastSaveTime then moves to now. For example, after a save at 130 s, the next one
                // comes at the 250 s check.
                if (currentTime - lastSaveTime >= 120 * 1000) {
                    YLog.info(this, "auto save record");
                    saveRecord();
                    lastSaveTime = currentTime;
                }
                // Re-posted whether or not a save happened, so the loop runs until onDestroy
                // removes it.
                uiHandler.sendEmptyMessageDelayed(MSG_AUTO_SAVE, 10 * 1000);
        }
    }

    //重新拉取数据
    protected abstract void reloadData();

    protected abstract int getSourceType();

    protected abstract long getSourceId();

    protected void onShowAnswerChanged(boolean isShowAnswer) {

    }

    /**
     * Sets slot 3's status and every wrapper's show flag together. It rebinds the pages and
     * repaints the favorite button only when the current position lies inside the list.
     */
    protected void setShowAnswerForAll(boolean isShowAnswer) {
        bottomBar.changeStatus(3, isShowAnswer);
        if (questionWrappers != null) {
            for (QuestionWrapper wrapper : questionWrappers) {
                wrapper.setIsShowAnswer(isShowAnswer ? 1 : 0);
            }
        }
        int position = viewPager.getCurrentItem();
        if (position >= questionWrappers.size()) {
            return;
        }
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        refreshCollectButtonAt(position);
    }


    /**
     * Unlike setShowAnswerForAll, this returns before touching any wrapper when the list is empty
     * or the position is out of range. Turning it off clears only the auto flag, so answers
     * already marked shown stay shown.
     */
    protected void onAutoShowAnswerChanged(boolean isShow) {
        bottomBar.changeStatus(3, isShow);
        int position = viewPager.getCurrentItem();
        if (position >= questionWrappers.size()) {
            return;
        }

        for (QuestionWrapper q : questionWrappers) {
            q.setAutoShowAnswer(isShow);
        }

        QuestionWrapper question = questionWrappers.get(position);

        // Enabling reveals the current question at once and toggles the header's share view on.
        if (isShow) {
            practicesHeader.toggleShareView(true);
            showAnswerFor(question);
        }

        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        refreshCollectButtonAt(position);
    }


    /**
     * Repaints slot 2 from favoriteMap, treating a missing entry as not favorited. It does nothing
     * past the list end or in MODE_FOUR and MODE_SIX.
     */
    protected void refreshCollectButtonAt(int position) {
        if (position >= questionWrappers.size()) {
            return;
        }

        if (practiceMode == BaseQuestionActivity.MODE_FOUR || practiceMode == BaseQuestionActivity.MODE_SIX) {
            return;
        }

        QuestionWrapper question = questionWrappers.get(position);
        boolean isCollected = false;
        if (favoriteMap.containsKey(question.questionId)) {
            isCollected = favoriteMap.get(question.questionId);
        }

        String collectText = isCollected ? getString(R.string.unfavorite) : getString(R.string.favorite);
        bottomBar.changeDrawable(2, R.drawable.dn_selector_exercise_bottom_bar_collect, collectText);
        bottomBar.changeStatus(2, isCollected);
    }

    /**
     * Copies the global auto-show and show-answer settings from SettingManager into one wrapper.
     * It converts the boolean to the 1/0 form that isShowAnswer uses.
     */
    protected void applySettingsTo(QuestionWrapper question) {
        question.setAutoShowAnswer(SettingManager.getInstance().isAutoShowAnswer());
        question.setIsShowAnswer(SettingManager.getInstance().isShowAnswer() ? 1 : 0);
    }

    /**
     * Same repaint as refreshCollectButtonAt, but with no bounds or mode checks; the caller picks
     * the wrapper.
     */
    protected void refreshCollectButton(QuestionWrapper qw) {
        boolean isCollected = false;
        if (favoriteMap.containsKey(qw.questionId)) {
            isCollected = favoriteMap.get(qw.questionId);
        }

        String collectText = isCollected ? getString(R.string.unfavorite) : getString(R.string.favorite);
        bottomBar.changeDrawable(2, R.drawable.dn_selector_exercise_bottom_bar_collect, collectText);
        bottomBar.changeStatus(2, isCollected);

    }

    protected void toggleCollect(QuestionWrapper question) {
        // The position check only stops calls on an empty list. The request itself is for the
        // question argument, whichever page is showing.
        int position = viewPager.getCurrentItem();
        if (position >= questionWrappers.size()) {
            return;
        }

        int collectAction = 0;
        if (favoriteMap.containsKey(question.questionId)) {
            // Chooses the action from the current state. For example, favoriteMap {42: true} gives
            // action 1 (remove), and a missing id gives 0 (add).
            collectAction = favoriteMap.get(question.questionId) ? 1 : 0;
        }

        //1取消收藏，0收藏
        IBaseLoadHandler handle = new AddOrDeleteCollectHandler(collectAction, question.questionId);
        CommonDataLoader.getInstance().addCollect(this, this, EduPrefStore.getInstance()
                .getCurrentQuestionBoxId(this), String.valueOf(question.questionId), String.valueOf(collectAction), handle);
    }

    protected void showAnswerFor(QuestionWrapper question) {
        if (question == null) {
            return;
        }
        BaseMessage bottomShowAnswer = new QuestionMessage(QuestionMessage.Type.bottom_show_answer);
        // The wrapper is marked shown before posting. The message carries qId so subscribers can
        // match it to their question.
        question.setIsShowAnswer(1);
        bottomShowAnswer.putExtra("qId", question.questionId);
        EventBus.getDefault().post(bottomShowAnswer);
    }

    /**
     * Gives pages two entry points: an update report opens the same ActUtils.toCommitQBugAct
     * screen as the setting window's rectify item, and a switch shares the given question.
     */
    protected IQuestionEventListener questionEventListener = new IQuestionEventListener() {
        @Override
        public void onQuestionUpdated(long questionId) {
            int sourceType = getSourceType();
            long sourceId = getSourceId();
            ActUtils.toCommitQBugAct(BaseQuestionActivity.this, questionId, sourceType, sourceId, false);
        }

        @Override
        public void onQuestionSwitched(long questionId) {
            shareParserPage(BaseQuestionActivity.this, questionId, questionRoot);
        }
    };
    protected void onKeyboardHidden(){

    }

    protected void onKeyboardShown(int heightDiff){

    }
    /**
     * Compares the height of the whole window's root view with questionRoot's height. For example,
     * a root of 2000 px, questionRoot at 1940 px and a content top of 60 px give 60 <= 60, which
     * counts as hidden. If questionRoot shrinks to 1200 px, the difference is 800 and
     * onKeyboardShown gets 740. It runs on every layout pass, so the hooks can fire repeatedly.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int heightDiff = questionRoot.getRootView().getHeight() - questionRoot.getHeight();

            int statusBarHeight = BaseQuestionActivity.this.getWindow().findViewById(android.R.id.content).getTop();
            if (heightDiff <= statusBarHeight) {
                //隐藏
                BaseQuestionActivity.this.onKeyboardHidden();
            } else {
                //弹出
                BaseQuestionActivity.this.onKeyboardShown(heightDiff - statusBarHeight);
            }
        }
    };

    /**
     * Guards both the single registration in addLayoutListener and the removal in onDestroy.
     */
    private boolean layoutListenerAdded = false;

    /**
     * Call this after the content view is set, because it looks up question_root. Later calls
     * return at once.
     */
    protected void addLayoutListener() {
        if (layoutListenerAdded == true) {
            return;
        }

        questionRoot = (ViewGroup) findViewById(R.id.question_root);
        questionRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        layoutListenerAdded = true;
    }

    /**
     * Snapshots questionRoot through its drawing cache and scales the image to 1/2.5 of its width,
     * keeping the aspect ratio. It then rounds the corners, encodes the result to bytes, and
     * shares a page whose path carries the question id, followed by a share statistic.
     */
    public static void shareParserPage(Activity activity, long qId, View questionRoot) {
        WXApi api = new WXApi(activity, Constants.WX_APP_ID);
        String path = "pages/appQuestionParser/appQuestionParser?qid=" + qId;
        questionRoot.setDrawingCacheEnabled(true);
        questionRoot.buildDrawingCache();
        Bitmap bmp = questionRoot.getDrawingCache();

        final double ratio = 2.5;
        final int fixW = (int) (bmp.getWidth() / ratio);
        // Multiplying before dividing keeps integer precision. For example, 1080 x 1920 gives fixW
        // = 432 and fixH = 1920 * 432 / 1080 = 768.
        final int fixH = bmp.getHeight() * fixW / bmp.getWidth();

        byte[] bytes = Utils.bmpToByteArray(
                ImageUtil.toRoundCorner(
                        ImageUtil.scaleBitmap(
                                bmp,
                                fixW,
                                fixH
                        ),
                        5,
                        4,
                        false,
                        true
                ),
                true);

        String message = "";
        api.shareToWebPage("http://m.site.example/" /* linkUrl */,
                path /* miniProgramPath */,
                bytes, message);

        StatAgent.onAppShare(activity, "答案解析页", "微信好友", qId, "", "小程序");
    }

    //加载数据失败：Fail、Empty、NoNet
    protected void onDataLoadFailed(DataFailType type) {
        // DATA_FAIL builds an HqException from a non-zero code and message, and otherwise passes a
        // null Throwable. DATA_EMPTY and DATA_NO_NET have their own views.
        switch (type) {
            case DATA_FAIL:
                if (type.getErrorCode() != 0) {
                    loadingView.showErrorView(new HqException(type.getErrorCode(), type.getMsg()));
                } else {
                    loadingView.showErrorView((Throwable) null);
                }
                // The enum constant is shared by every caller, so its code is reset here to keep a
                // later failure from showing a stale code.
                type.setErrorCode(0);
                break;
            case DATA_EMPTY:
                loadingView.showEmptyView(getString(R.string.common_no_content));
                break;
            case DATA_NO_NET:
                loadingView.showNoNetView();
                break;
            default:
                break;
        }
        // The header is disabled for every failure type, including ones that match no case.
        practicesHeader.setEnable(false);
    }

    /**
     * Millisecond time of the last auto-save or of the timer's start; handleUiMessage measures the
     * 120 s interval from it.
     */
    private long lastSaveTime = 0;
}
