/*
 * Shows question explanations one per page in a ViewPager and drives the header, the bottom bar,
 * an answer-card popup, a settings popup and favoriting around that pager. Subclasses supply the
 * data: they read the intent in handleIntent, fetch in loadData, fill questionWrappers and then
 * call setupPager, which builds SolutionAdapter and keeps the bottom bar in step with the selected
 * page. The pages, the bottom bar and the collect handlers share questionWrappers and the
 * collectStatus cache, both indexed by the current pager item. onCreate runs the setup steps in a
 * fixed order, and onDestroy releases what initEventBus and onCreate acquired.
 */
package com.lorlanex.android.tiku.activity.solution;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.BaseQuestionActivity;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.ThemeMessage;
import com.lorlanex.android.tiku.common.ui.BasePracticesHeader;
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionSettingWindow;
import com.lorlanex.android.tiku.common.ui.PracticesHeader;
import com.lorlanex.android.tiku.common.ui.question.BottomBar;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.databinding.ActSolutionBinding;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.dataloader.presenter.QuestionListGetContract;
import com.lorlanex.android.tiku.dataloader.presenter.QuestionListGetPresenterImpl;
import com.lorlanex.android.tiku.executor.HtmlParseExecutor;
import com.lorlanex.android.tiku.frg.SolutionAnswerCardFragment;
import com.lorlanex.android.tiku.frg.SolutionFragment;
import com.lorlanex.android.tiku.model.DataToSolution;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.QuestionStatistic;
import com.lorlanex.android.tiku.model.view.IAnswerCard;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardWindow;
import com.lorlanex.android.tiku.ui.exercise.bean.QuestionAnswerCardItemBean;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.ActivationWindowUtil;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract base for the explanation screen; subclasses must give the paper id and type and should
 * override the empty hooks to load and show their questions.
 */
public abstract class BaseSolutionActivity extends BaseActivity implements
        BasePracticesHeader.OnPracticeHeaderItemClickListener,
        BottomBar.OnBottomBarItemClickListener,
        SolutionFragment.SolutionFragmentCallback,
        QuestionListGetContract.View{
    /**
     * Bottom-bar item indices passed to changeEnable, changeStatus and changeDrawable; 2 is the
     * favorite button, and 1, 3 and 4 are previous, show-answer and next.
     */
    public static final int TYPE_BOTTOM_BAR_COLLECT = 2;
    public static final int BOTTOM_BAR_ANSWER = 3;
    public static final int BOTTOM_BAR_PREVIOUS = 1;
    public static final int DELAY_MS = 1000;
    public static final int BOTTOM_BAR_NEXT = 4;
    public static final int BOTTOM_BAR_SUBMIT = 5;
    protected SimpleDiskLruCache diskCache;
    protected ViewPager viewPager;
    protected PracticesHeader header;
    public SolutionAdapter adapter;
    protected List<QuestionWrapper> questionWrappers;
    protected SolutionAnswerCardFragment answerCardFragment;
    /**
     * Cache from question id to favorited state. A missing key means the state is not known yet:
     * getItem then requests it, and the bar shows it as not favorited.
     */
    protected Map<Long, Boolean> collectStatus = new HashMap<>();
    protected QuestionSettingWindow settingWindow;
    protected String paperTitle;
    protected boolean packageOnly; // 套餐专享试卷，题目不支持收藏
    protected QuestionListGetContract.Presenter<QuestionListGetContract.View> presenter;
    protected ActSolutionBinding binding;
    protected DataToSolution solutionData;
    /**
     * Live page fragments keyed by pager position. Entries are added in instantiateItem and
     * removed in destroyItem; weak references keep this map from holding fragments the pager has
     * released.
     */
    protected Map<Integer, WeakReference<SolutionFragment>> fragmentRefs;

    /**
     * The order matters: the binding must exist before initViews, handleIntent runs before the
     * views so subclasses can read extras first, and applyTheme needs viewPager and binding from
     * initViews. loadData runs last, once the presenter, the fragment cache and the views are
     * ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActSolutionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new QuestionListGetPresenterImpl<>(ApiFactory.getInstance().getJApi());
        presenter.onAttach(this);
        diskCache = new SimpleDiskLruCache(this);
        handleIntent(getIntent());
        initViews();
        initEventBus();
        initFragmentCache();
        initExtra();
        applyTheme();
        loadData(); // 由子类决定如何载入数据
    }

    /**
     * Hook for subclass setup that runs after the fragment cache exists and before theming and
     * loading.
     */
    protected void initExtra() {

    }

    /**
     * Called once from onCreate and again by retryLoad when the loading view is clicked, so an
     * override must tolerate being run repeatedly.
     */
    protected void loadData() {

    }

    /**
     * Receives the launch intent before any view is set up; subclasses can store paper data here
     * for loadData.
     */
    protected void handleIntent(Intent intent) {

    }

    /**
     * Empty hook for statistics keyed by question id; subclasses that load statistics override it.
     */
    public void onQuestionStatisticsLoaded(HashMap<Long, QuestionStatistic> map) {

    }


    /**
     * Runs before loadData so that pages instantiated by the adapter can always record themselves
     * in fragmentRefs.
     */
    protected void initFragmentCache() {
        fragmentRefs = new HashMap<>();
    }

    /**
     * Lets page fragments reach the pager through the SolutionFragmentCallback interface.
     */
    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }



    /**
     * Pairs with onDestroy, which unregisters this activity and destroys the HtmlParseExecutor
     * instance set up here.
     */
    protected void initEventBus() {
        EventBus.getDefault().register(this);
        HtmlParseExecutor.init();
    }

    /**
     * Wires the header, the pager, the loading view and the bottom bar.
     */
    protected void initViews() {
        createSettingWindow();
        header = binding.header;
        header.setTitle("答案解析");
        viewPager = binding.solutionPager;
        loadingView = binding.loadingStatusView;
        // Clicking the loading view, for example in its error state, shows the spinner and reruns
        // loadData through retryLoad.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                loadingView.showLoading();
                retryLoad();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        header.setOnPracticeHeaderItemClickListener(this);

        binding.bottomBar.setOnItemClickListener(this);
        // Disables show-answer, previous and next until setupPager's page listener enables them
        // for the page actually shown.
        binding.bottomBar.changeEnable(3, false);
        binding.bottomBar.changeEnable(1, false);
        binding.bottomBar.changeEnable(4, false);
        binding.answerCardText.setOnClickListener(v -> {
            showAnswerCard();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    /**
     * The current question-box id is the key both collect requests send for the user.
     */
    protected String getCurrentUserKey() {
        return EduPrefStore.getInstance().getCurrentQuestionBoxId(this);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyColor(viewPager, R.color.bg_question_panel);
        getThemePlugin().applyColor(binding.answerCardText, R.color.bottom_bar_text_color);
        getThemePlugin().applyDrawable(binding.answerCardText, R.drawable.selector_answer_card);
        binding.bottomBar.applyTheme();
    }
    protected void retryLoad() {
        loadData(); // 由子类决定如何载入数据
    }

    /**
     * Also reached through onEmpty when the presenter reports no questions.
     */
    public void resetStateView() {
        loadingView.showEmptyView();
    }

    /**
     * Precondition: questionWrappers is filled. With null or an empty list it returns before
     * setting any adapter, so the pager stays blank.
     */
    public void setupPager() {
        if (questionWrappers == null || questionWrappers.size() == 0)
            return;
        adapter = new SolutionAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // For the selected page this enables previous only when position > 0 and next only before
        // the last index. With 5 questions, position 0 disables previous and position 4 disables
        // next.
        ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomBar.changeEnable(BOTTOM_BAR_PREVIOUS, position > 0);
                binding.bottomBar.changeEnable(BOTTOM_BAR_NEXT, position < questionWrappers.size() - 1);
                // Guards a current item beyond the list, such as after the list shrinks; the
                // favorite button is shown off and the rest is skipped.
                if (position >= questionWrappers.size()) {
                    binding.bottomBar.changeStatus(TYPE_BOTTOM_BAR_COLLECT, false);
                    return;
                }
                QuestionWrapper wrapper = questionWrappers.get(position);

                // Once a page already shows its answer, the show-answer button is disabled and
                // marked active.
                binding.bottomBar.changeEnable(BOTTOM_BAR_ANSWER, !wrapper.isShowAnswer());
                binding.bottomBar.changeStatus(BOTTOM_BAR_ANSWER, wrapper.isShowAnswer());
                // An unknown id counts as not favorited until CollectLoadHandler fills the cache.
                boolean currentStatus = collectStatus.containsKey(wrapper.questionId) && collectStatus.get(wrapper.questionId);
                String collectTip = currentStatus ? getString(R.string.unfavorite) : getString(R.string.favorite);
                binding.bottomBar.changeDrawable(TYPE_BOTTOM_BAR_COLLECT, R.drawable.dn_selector_exercise_bottom_bar_collect, collectTip);
                binding.bottomBar.changeStatus(TYPE_BOTTOM_BAR_COLLECT, currentStatus);
                // Tells listeners to stop audio, passing the id of the newly selected question;
                // any exception is printed so that changing pages still goes through.
                try {
                    EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.TO_LAYOUT_STOP_AUDIO)
                            .putExtra("id", questionWrappers.get(position).questionId));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // ViewPager does not call a newly added listener for the page already shown, so it is
        // called by hand to set up the bar for the first page.
        pageListener.onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onEmpty() {
        resetStateView();
    }

    /**
     * Builds one SolutionFragment per wrapper and tracks the live ones in fragmentRefs.
     */
    public class SolutionAdapter extends FragmentStatePagerAdapter {

        public SolutionAdapter(FragmentManager fm) {
            // With this behavior only the visible page is resumed and the pages kept beside it
            // stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            QuestionWrapper wrapper = questionWrappers.get(position);
            if (!collectStatus.containsKey(wrapper.questionId))
                loadCollectStatus(wrapper.questionId);
            if (wrapper.question == null || wrapper.question.topic_list == null || wrapper.question.topic_list.size() == 0)
                loadQuestionDetail(String.valueOf(wrapper.questionId));
            SolutionFragment f = SolutionFragment.newInstance(wrapper);
            f.setQuestionEventListener(questionEventListener);
            return f;
        }

        @Override
        public int getCount() {
            return questionWrappers.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragmentRefs.remove(position);
            super.destroyItem(container, position, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SolutionFragment f = (SolutionFragment) super.instantiateItem(container, position);
            fragmentRefs.put(position, new WeakReference<>(f));
            return f;
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name.
     */
    public void onEventMainThread(CommonMessage message) {
        switch (message.type) {
            case QUESTION_ANSWER_CARD_ITEM_JUMP: {
                // The message must carry an Integer "position"; a missing extra fails the
                // unboxing.
                int position = (Integer) message.getExtra("position");

                // Closes the answer-card fragment when the stored flag says the card is shown,
                // then jumps to the chosen page.
                if (EduPrefStore.getInstance().isAnswerCardShown(this)
                        && answerCardFragment != null) {
                    answerCardFragment.closeCard();
                }
                viewPager.setCurrentItem(position);
                break;
            }
            // Shows the activation tip popup anchored to the window's decor view.
            case SOLUTION_TIP_ACTIVATION_AIDEO:
                ActivationWindowUtil.showBackTipPopupWindow(this, getWindow().getDecorView());
                break;
        }
    }
    @Override
    public void showQuestionList(@NotNull List<? extends Question> questions) {

    }

    @Override
    public void onPracticeHeaderLeftClick(View view) {
        finish();
    }

    @Override
    public void onPracticeHeaderDeleteClick(View view) {

    }

    @Override
    public void onPracticeHeaderShareClick(View view) {
        if (questionWrappers == null) return;
        int position = viewPager.getCurrentItem();
        if (position >= questionWrappers.size()) return;
        QuestionWrapper wrapper = questionWrappers.get(position);
        BaseQuestionActivity.shareParserPage(this, wrapper.questionId, findViewById(R.id.root_view));
    }

    /**
     * Toggles the settings popup as a drop-down under the header; nothing happens until
     * questionWrappers is set.
     */
    @Override
    public void onPracticeHeaderSettingClick(View view) {
        if (questionWrappers == null) return;
        if (settingWindow.isShowing()) {
            settingWindow.dismiss();
        } else {
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            settingWindow.showAsDropDown(header);
        }
    }

    @Override
    public void onPracticeHeaderMiddleRightClick(View view) {

    }

    @Override
    public void onBottomBarFirstClick() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @Override
    public void onBottomBarSecondClick() {
        if (questionWrappers == null) return;
        int currentItem = viewPager.getCurrentItem();
        if (currentItem >= questionWrappers.size()) {
            return;
        }
        if (packageOnly){
            ToastUtils.showShort(BaseSolutionActivity.this, "套餐专享试卷题目暂不支持收藏");
            return;
        }
        QuestionWrapper wrapper = questionWrappers.get(currentItem);
        boolean currentStatus = collectStatus.containsKey(wrapper.questionId) && collectStatus.get(wrapper.questionId);
        // The flag is 1 when the question is favorited now, so the request removes it, and 0 when
        // it adds it. The handler receives the same flag to work out the new state.
        AddOrDeleteCollectHandler handler = new AddOrDeleteCollectHandler(currentStatus ? 1 : 0, wrapper.questionId);
        CommonDataLoader.getInstance().addCollect(this, this, getCurrentUserKey(),
                String.valueOf(wrapper.questionId), String.valueOf(currentStatus ? 1 : 0), handler);
    }

    @Override
    public void onBottomBarThirdClick() {

    }

    @Override
    public void onBottomBarLastClick() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onBottomBarSubmitClicked(View view) {
        //点击交卷
    }

    /**
     * Handles the answer to a favorite-state sync started from getItem for one question id.
     */
    private class CollectLoadHandler implements IBaseLoadHandler {
        private long questionId;

        public CollectLoadHandler(long questionId) {
            this.questionId = questionId;
        }

        @Override
        public void onDataBack(Object resp) {
            // The response is expected to be a map from question id to favorited. Every entry is
            // merged into the cache, so it may cover more ids than the one requested.
            Map<Long, Boolean> map = (Map<Long, Boolean>) resp;
            if (map == null || map.size() == 0) {
                onDataFail(DataFailType.DATA_EMPTY);
                return;
            }
            collectStatus.putAll(map);
            // The user may have swiped while the request ran, so the bar is updated only if the
            // current page still shows this question.
            int position = viewPager.getCurrentItem();
            if (position >= questionWrappers.size()) {
                binding.bottomBar.changeStatus(TYPE_BOTTOM_BAR_COLLECT, false);
                return;
            }
            QuestionWrapper wrapper = questionWrappers.get(position);
            if (wrapper.questionId == questionId) {
                String collectTip = map.get(questionId) ? getString(R.string.unfavorite) : getString(R.string.favorite);
                binding.bottomBar.changeDrawable(TYPE_BOTTOM_BAR_COLLECT, R.drawable.dn_selector_exercise_bottom_bar_collect, collectTip);
                binding.bottomBar.changeStatus(TYPE_BOTTOM_BAR_COLLECT, map.get(questionId));
                binding.bottomBar.changeText(TYPE_BOTTOM_BAR_COLLECT, collectTip);
            }
        }

        @Override
        public void onDataFail(DataFailType failType) {
        }
    }

    /**
     * Handles the answer to an add or remove request. Despite its name, the position field holds
     * the 0 or 1 flag sent with the request, not a pager index.
     */
    private class AddOrDeleteCollectHandler implements IBaseLoadHandler {
        private int position;
        private long questionId;

        public AddOrDeleteCollectHandler(int position, long questionId) {
            this.position = position;
            this.questionId = questionId;
        }

        @Override
        public void onDataBack(Object resp) {
            // Any reply other than "success", ignoring case, counts as a failure and changes
            // nothing. A non-String reply fails the cast.
            if ("success".equals(((String) resp).toLowerCase())) {
                showCollectResult(position);
                // Flag 0 means an add request, so the new state is true. Example: a favorited
                // question sends 1, shows the removal toast, and is then cached as false.
                boolean status = position == 0;
                collectStatus.put(questionId, status);
                // As in CollectLoadHandler, the bar changes only when the current page still shows
                // the question the request was for.
                int currentItem = viewPager.getCurrentItem();
                if (currentItem >= questionWrappers.size()) {
                    binding.bottomBar.changeStatus(TYPE_BOTTOM_BAR_COLLECT, false);
                    return;
                }
                QuestionWrapper wrapper = questionWrappers.get(currentItem);
                if (wrapper.questionId == questionId) {
                    String collectTip = status ? getString(R.string.unfavorite) : getString(R.string.favorite);
                    binding.bottomBar.changeDrawable(TYPE_BOTTOM_BAR_COLLECT, R.drawable.dn_selector_exercise_bottom_bar_collect, collectTip);
                    binding.bottomBar.changeStatus(TYPE_BOTTOM_BAR_COLLECT, status);
                    binding.bottomBar.changeText(TYPE_BOTTOM_BAR_COLLECT, collectTip);
                }
                // Passes the new cached state to the loader's saveQuestionCollect with the
                // question id and the user id.
                long uid = UserHelper.getUserId(BaseSolutionActivity.this).intValue();
                CommonDataLoader.getInstance().saveQuestionCollect(questionId, uid, collectStatus.get(questionId));
            } else {
                onDataFail(DataFailType.DATA_FAIL);
            }
        }

        @Override
        public void onDataFail(DataFailType failType) {
        }
    }

    // 设置窗口的回调
    private QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate settingDelegate = new QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate() {
        @Override
        public void onDisplayListCollectClick() {
        }

        @Override
        public boolean getCollectStatus() {
            return false;
        }

        @Override
        public void onDisplayListAutoSwitchChecked(boolean checked) {

        }

        @Override
        public void onDisplayListShowAnswerChecked(boolean checked) {
        }

        // getPaperIdString must return a numeric string, because Long.valueOf throws on anything
        // else.
        @Override
        public void onDisplayListRectifyClick() {
            int position = viewPager.getCurrentItem();
            if (position >= questionWrappers.size()) return;
            QuestionWrapper wrapper = questionWrappers.get(position);
            ActUtils.toCommitQBugAct(BaseSolutionActivity.this, wrapper.questionId,
                    getPaperType(), Long.valueOf(getPaperIdString()), false);
        }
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
        public void onRadioButtonDayClick() {
            applyTheme();
            applyThemeWhenResumed(false);
            EventBus.getDefault().post(new ThemeMessage(ThemeMessage.Type.CHANGETHEME));
        }

        @Override
        public void onRadioButtonNightClick() {
            applyTheme();
            applyThemeWhenResumed(false);
            EventBus.getDefault().post(new ThemeMessage(ThemeMessage.Type.CHANGETHEME));
        }
    };

    /**
     * Used, as a number, for the question error report, together with getPaperType.
     */
    protected abstract String getPaperIdString();

    protected abstract int getPaperType();

    /**
     * Called from onStop so the popup does not stay up while the activity is not visible; it is
     * null-safe.
     */
    private void dismissSettingWindow() {
        if (settingWindow != null && settingWindow.isShowing()) {
            settingWindow.dismiss();
        }
    }

    private void createSettingWindow() {
        // Hides the auto-switch, show-answer and recitation sections of the settings window on
        // this screen.
        settingWindow = new QuestionSettingWindow(this, settingDelegate);
        settingWindow.toggleAutoSwitchView(false);
        settingWindow.toggleShowAnswerView(false);
        settingWindow.toggleRecitationView(false);
    }

    /**
     * Stores the answer-card-shown flag before the empty check, so the flag is set even when no
     * card opens.
     */
    private void showAnswerCard() {
        EduPrefStore.getInstance().setAnswerCardShown(BaseSolutionActivity.this, true);

        if (questionWrappers == null || questionWrappers.isEmpty()) {
            return;
        }
        // Each group is a pair of a title and its cards, as built by getAnswerCardGroups.
        List<Pair<String, List<?>>> groups = getAnswerCardGroups();
        AnswerCardWindow cardWindow = new AnswerCardWindow(this, groups,
                new AnswerCardWindow.IAnswerCardWindowListener() {
            @Override
            public void onResetClick(@NotNull View view) {

            }

            @Override
            public void onItemClick(@NotNull IAnswerCard card) {
                // Jumps straight to the card's question position without a smooth scroll.
                viewPager.setCurrentItem(card.getQuestionPosition(), false);
            }

            @Override
            public void onSubmitClick(@NotNull View view) {

            }

        }, 1);
        // Shows the card popup at the bottom of the window.
        cardWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @NotNull
    protected List<Pair<String, List<?>>> getAnswerCardGroups() {

        if (this.solutionData != null
                && this.solutionData.gridItems != null
                && this.solutionData.gridItems.size() > 0) {
            // A solutionData type of 2 asks for pairs that include the user's answers. An empty
            // result falls through to the per-type grouping.
            boolean isSolutionWithMyAnswer = this.solutionData.type == 2;
            List groups = solutionData.getHomeworkAnswerPairs(isSolutionWithMyAnswer);
            if (groups != null && groups.size() > 0) {
                return groups;
            }
        }
        List<Pair<String, List<?>>> itemLists = new ArrayList<>();
        List<IAnswerCard> questionAnswerCardItemBeansDanxuan = new ArrayList<>(0);
        List<IAnswerCard> questionAnswerCardItemBeansDuoxuan = new ArrayList<>(0);
        List<IAnswerCard> questionAnswerCardItemBeansPanduan = new ArrayList<>(0);
        List<IAnswerCard> questionAnswerCardItemBeansTiankong = new ArrayList<>(0);
        List<IAnswerCard> questionAnswerCardItemBeansWeixuan = new ArrayList<>(0);
        List<IAnswerCard> questionAnswerCardItemBeansMaterial = new ArrayList<>(0);
        List<IAnswerCard> questionAnswerCardItemBeansFuhe = new ArrayList<>(0);

        // Example: qtypes [1, 0, no question, 1] give a type-0 group with the card for index 1 and
        // a type-1 group with cards 0 and 3. Index 2 is skipped, and a qtype outside 0–6 is
        // dropped.
        for (int i = 0; i < this.questionWrappers.size(); i++) {
            QuestionWrapper wrapper = this.questionWrappers.get(i);
            Question question = wrapper.question;
            if (question == null) {
                continue;
            }

            // The card keeps the pager index i, so clicking it jumps to the right page, and it is
            // labeled with the wrapper's startTopicIndex.
            IAnswerCard questionAnswerCardItemBean = new QuestionAnswerCardItemBean(i, "" + wrapper.startTopicIndex
                    , wrapper);
            YLog.info(this," BaseSolutionActivity getAnswerCardPair  questionAnswerCardItemBean "+questionAnswerCardItemBean.isAnswerRight()+"  questionAnswerCardItemBean="+questionAnswerCardItemBean.getAnswerCardItemText());
            switch (question.qtype) {
                case 0:
                    questionAnswerCardItemBeansDanxuan.add(questionAnswerCardItemBean);
                    break;
                case 1:
                    questionAnswerCardItemBeansDuoxuan.add(questionAnswerCardItemBean);
                    break;
                case 2:
                    questionAnswerCardItemBeansPanduan.add(questionAnswerCardItemBean);
                    break;
                case 3:
                    questionAnswerCardItemBeansTiankong.add(questionAnswerCardItemBean);
                    break;
                case 4:
                    questionAnswerCardItemBeansWeixuan.add(questionAnswerCardItemBean);
                    break;
                case 5:
                    questionAnswerCardItemBeansMaterial.add(questionAnswerCardItemBean);
                    break;
                case 6:
                    questionAnswerCardItemBeansFuhe.add(questionAnswerCardItemBean);
                    break;
            }
        }

        // Groups are added in fixed type order 0 to 6, whatever the order of the questions, and
        // empty groups are left out.
        if (questionAnswerCardItemBeansDanxuan.size() > 0) {
            itemLists.add(new Pair<String, List<?>>(QType.getQuestionTypeString(0)
                    , questionAnswerCardItemBeansDanxuan));
        }
        if (questionAnswerCardItemBeansDuoxuan.size() > 0) {
            itemLists.add(new Pair<String, List<?>>(QType.getQuestionTypeString(1)
                    , questionAnswerCardItemBeansDuoxuan));
        }
        if (questionAnswerCardItemBeansPanduan.size() > 0) {
            itemLists.add(new Pair<String, List<?>>(QType.getQuestionTypeString(2)
                    , questionAnswerCardItemBeansPanduan));
        }
        if (questionAnswerCardItemBeansTiankong.size() > 0) {
            itemLists.add(new Pair<String, List<?>>(QType.getQuestionTypeString(3)
                    , questionAnswerCardItemBeansTiankong));
        }
        if (questionAnswerCardItemBeansWeixuan.size() > 0) {
            itemLists.add(new Pair<String, List<?>>(QType.getQuestionTypeString(4)
                    , questionAnswerCardItemBeansWeixuan));
        }
        if (questionAnswerCardItemBeansMaterial.size() > 0) {
            itemLists.add(new Pair<String, List<?>>(QType.getQuestionTypeString(5)
                    , questionAnswerCardItemBeansMaterial));
        }
        if (questionAnswerCardItemBeansFuhe.size() > 0) {
            itemLists.add(new Pair<String, List<?>>(QType.getQuestionTypeString(6)
                    , questionAnswerCardItemBeansFuhe));
        }
        return itemLists;
    }

    /**
     * Callbacks given to every page fragment. A question switch opens the share page for that id,
     * and an update opens the error report page for it.
     */
    protected IQuestionEventListener questionEventListener = new IQuestionEventListener() {
        @Override
        public void onQuestionSwitched(long qid) {
            BaseQuestionActivity.shareParserPage(BaseSolutionActivity.this, qid, findViewById(R.id.root_view));
        }

        @Override
        public void onQuestionUpdated(long qid) {
            ActUtils.toCommitQBugAct(BaseSolutionActivity.this, qid, getPaperType(),
                    Long.valueOf(getPaperIdString()), false);
        }
    };

    /**
     * Skipped while the activity is finishing. Flag 1 shows the removal-success toast and anything
     * else shows the added toast.
     */
    private void showCollectResult(int position) {
        if (isFinishing()) return;
        if (position == 1) {
            ToastUtil.showSuccessMessage(BaseSolutionActivity.this, "取消收藏成功");
        } else {
            ToastUtil.showSuccessMessage(BaseSolutionActivity.this, "收藏成功");
        }
    }

    /**
     * Logs the error and puts the loading view into its error state, from which a click retries.
     */
    protected void showErrorView(Throwable throwable) {
        YLog.error(this," BaseSolutionActivity showErrorView ",throwable);
        loadingView.showError(throwable);
    }

    /*——————————————————————————————————————————网络操作———————————————————————————————————————————————*/

    /**
     * 载入题目详情
     */
    protected void loadQuestionDetail(String sourceId) {
        // Fetches the details for the ids given; the result comes back through showQuestionList or
        // showQuestionListError.
        if (presenter != null)
            presenter.loadQuestionListByIdsAndSort(UserHelper.getAuthorization(), String.valueOf(sourceId));
    }

    /**
     * The result is delivered to a CollectLoadHandler bound to this question id.
     */
    protected void loadCollectStatus(long questionId) {
        CollectLoadHandler handler = new CollectLoadHandler(questionId);
        CommonDataLoader.getInstance().syncQuestionCollectStates(this, this, getCurrentUserKey(), String.valueOf(questionId), handler);
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissSettingWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDetach();
        if (diskCache != null)
            diskCache.close();
        HtmlParseExecutor.getInstance().destroy();
        EventBus.getDefault().unregister(BaseSolutionActivity.this);
    }

    @Override
    public void showQuestionListError(@NotNull Throwable throwable) {
        YLog.error(this,"onGetQuestionListFailed",throwable);
        showErrorView(throwable);
    }


}
