/*
 * Shows a swipeable list of question solutions for the question ids passed in the launching
 * Intent, with collect and uncollect, wrong-question removal, page seeking, sharing and a settings
 * popup. onCreate binds the views and calls init, which reads the extras and starts
 * loadStatistics. loadStatistics sends the ids in batches of 100 and counts the replies; once
 * every batch has answered, onStatisticsLoaded builds the wrappers and sets up the pager.
 * SolutionAdapter.getItem then fetches collect status and question bodies per page on demand, and
 * dataLoadHandler re-renders the live fragments when a body arrives. questionList,
 * collectStatusMap and the position-keyed fragmentMap are shared by the handlers, the adapter and
 * the header click methods.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsato.utils.CollectionUtils;
import com.google.common.primitives.Longs;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.ThemeMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.PopWindow.CollectPopupWindow;
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionSettingWindow;
import com.lorlanex.android.tiku.common.ui.question.CollectionHeader;
import com.lorlanex.android.tiku.dataconverter.SolutionDataConverter;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.dataloader.question.QuestionLoader;
import com.lorlanex.android.tiku.executor.HtmlParseExecutor;
import com.lorlanex.android.tiku.frg.PageSeekDialogFragment;
import com.lorlanex.android.tiku.frg.SolutionFragment;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.QuestionStatistic;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.ActivationWindowUtil;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loaders receive this activity as their IEnvironment; the header reports its clicks here, and
 * SolutionFragment reaches the pager through getViewPager.
 */
public class CollectionActivity extends BaseActivity implements IEnvironment, CollectionHeader.OnViewClickListener,
       SolutionFragment.SolutionFragmentCallback {
    /**
     * Type codes read from the "type" extra; init defaults to TYPE_NORMAL when the extra is
     * absent. TYPE_NORMAL hides the remove button, and TYPE_WRONG_DONE picks the removal event and
     * the last flag of removeErrorQuestions.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_MODE_TWO = 2;
    public static final int TYPE_WRONG_DONE = 3;
    /**
     * Ids per loadQuestionsByIds request; for example, 250 ids go out as three requests of 100,
     * 100 and 50.
     */
    private static final int BATCH_SIZE = 100;

    /**
     * Backs the adapter's count and pages; it is replaced in onStatisticsLoaded and shrinks by one
     * in removeQuestion, so always index it through a bounds check or safeGet.
     */
    protected List<QuestionWrapper> questionList = new ArrayList<>();
    /**
     * Question id to collected flag; a missing key is read as not collected everywhere it is used.
     */
    protected Map<Long, Boolean> collectStatusMap = new HashMap<>();

    @BindView(R.id.header_solution)
    CollectionHeader headerSolution;
    @BindView(R.id.vp_solution)
    ViewPager vpSolution;
    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;

    private CollectPopupWindow collectPopupWindow;
    protected QuestionSettingWindow settingWindow;

    private PopupWindow popupWindow;
    /**
     * Pager position to fragment, filled in getItem and cleared in destroyItem; the weak
     * references let the pager alone decide when fragments die, and refreshFragments skips cleared
     * ones.
     */
    protected Map<Integer, WeakReference<SolutionFragment>> fragmentMap;

    private QuestionLoader questionLoader;

    private long[] questionIds;
    private int type;
    private String boxId;
    private String[] techIdArr;
    private int subjectId;
    private String title;
    private SolutionAdapter solutionAdapter;
    /**
     * Question id to wrapper, built in onStatisticsLoaded and handed to fillTitles so loaded
     * question data reaches the wrappers.
     */
    private Map<Long, QuestionWrapper> wrapperMap;

    /**
     * Number of statistics requests issued by loadQuestionsInBatches; the statistics handler fires
     * its final callback when its reply counter reaches this value.
     */
    private int batchCount;

    /**
     * Callers pass the result to Long.valueOf, so the box id extra must be a numeric string on
     * those paths or the call throws NumberFormatException.
     */
    protected String getBoxId() {
        return boxId;
    }

    /**
     * Puts the extras under the keys init reads, then starts this activity; when isCurrentFinish
     * is true the calling activity is finished after the start. Without techIdArr the remove
     * button only shows a toast.
     */
    public static void startCollection(Activity context
            , boolean isCurrentFinish, long[] ids, int type, String boxId, String title) {
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("type", type);
        intent.putExtra("extra_box_id", boxId);
        intent.putExtra("title", title);
        context.startActivity(intent);
        if (isCurrentFinish) {
            context.finish();
        }
    }

    /**
     * Same as startCollection but also passes techIdArr; removeQuestion parses its first element
     * as the tech id, so the array must be non-empty and numeric.
     */
    public static void startCollectionWithTechIds(Activity context
            , boolean isCurrentFinish, long[] ids, int type, String boxId, String[] techIdArr, String title) {
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("type", type);
        intent.putExtra("extra_box_id", boxId);
        intent.putExtra("techIdArr", techIdArr);
        intent.putExtra("title", title);
        context.startActivity(intent);
        if (isCurrentFinish) {
            context.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before applyTheme touches vpSolution, and the two
        // toggles must run after init because init creates settingWindow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collection);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        applyTheme();
        init();
        settingWindow.toggleAutoSwitchView(false);
        settingWindow.toggleShowAnswerView(false);
    }

    @Override
    protected void onDestroy() {
        // Releases the HtmlParseExecutor that initViews set up and removes the EventBus
        // registration made in onCreate.
        super.onDestroy();

        HtmlParseExecutor.getInstance().destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers to this name on the main thread; only the activation tip message is
     * handled, and it anchors the tip to the header.
     */
    public void onEventMainThread(CommonMessage msg) {
        if (msg.type == CommonMessage.Type.SOLUTION_TIP_ACTIVATION_AIDEO) {
            ActivationWindowUtil.showBackTipPopupWindow(this, headerSolution);
        }
    }

    /**
     * Receives question bodies from QuestionLoader; an empty or null list only hides the loading
     * indicator.
     */
    private IBaseLoadHandler dataLoadHandler = new IBaseLoadHandler() {
        @Override
        public void onDataBack(Object data) {
            List questions = (List) data;
            if (questions == null || questions.size() == 0) {
                dismissLoading();
                return;
            }
            // Fills the loaded questions into the wrappers found in wrapperMap, using the title
            // from the Intent.
            SolutionDataConverter.fillTitles(questions, wrapperMap, title, true);

        	// Re-renders every fragment still alive so pages created before their data arrived
        	// show the question.
        	refreshFragments();

            dismissLoading();
            // 服务器获取数据后刷新选项布局
        }

        @Override
        public void onDataFail(DataFailType failType) {
            dismissLoading();
        }
    };

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    /**
     * Toggles the collect state of the current question; status 1 means it is collected now and
     * asks the server to remove it, 0 asks to add it.
     */
    @Override
    public void onMiddleLeftClick(View view) {
        if (questionList == null || questionList.size() == 0) {
            return;
        }
        int curItem = vpSolution.getCurrentItem();
        QuestionWrapper item = questionList.get(curItem);
        // A question with no entry yet counts as not collected, so the first tap sends 0 (add).
        boolean collectStatus = collectStatusMap.containsKey(item.questionId) ? collectStatusMap.get(item.questionId) : false;
        int status = collectStatus ? 1 : 0;
        AddOrDeleteCollectHandler handler = new AddOrDeleteCollectHandler(status, item.questionId);
        CommonDataLoader.getInstance().addCollect(this, this, boxId, String.valueOf(item.questionId), String.valueOf(status),
                handler);
    }

    /**
     * Removal takes two requests: first the knowledge points of the current question are fetched,
     * then removeQuestion sends their ids. techIdArr is checked first because removeQuestion reads
     * its first element.
     */
    @Override
    public void onMiddleMiddleClick(View view) {
        if (questionList == null || questionList.size() == 0)
            return;
        MobclickAgent.onEvent(this, "Subject_Remove");
        HiidoUtil.onEvent(this, "Subject_Remove");
        if (techIdArr == null || techIdArr.length == 0) {
            ToastUtils.showShort(getApplicationContext(), "无法移除该错题");
            return;
        }
        showLoading();
        QuestionWrapper questionWrapper = questionList.get(vpSolution.getCurrentItem());
        // A null or empty knowledge point list counts as failure; otherwise each knowledge_id is
        // turned into a string, in list order, for the removal request.
        IBaseLoadHandler queryKpHandler = new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                if (data != null) {
                    List<KnowledgePoint> knowledgePointList = (List<KnowledgePoint>) data;
                    if (knowledgePointList.size() == 0) {
                        ToastUtils.showShort(getApplicationContext(), "删除失败");
                        dismissLoading();
                        return;
                    }
                    String[] ids = new String[knowledgePointList.size()];
                    int i = 0;
                    for (KnowledgePoint item : knowledgePointList) {
                        ids[i] = String.valueOf(item.knowledge_id);
                        i++;
                    }
                    removeQuestion(ids);
                } else {
                    ToastUtils.showShort(getApplicationContext(), "删除失败");
                    dismissLoading();
                }
            }

            @Override
            public void onDataFail(DataFailType failtype) {
                ToastUtils.showShort(getApplicationContext(), "删除失败");
                dismissLoading();
            }
        };
        CommonDataLoader.getInstance().getKnowledgePointsByQids(String.valueOf(questionWrapper.questionId), this, this, queryKpHandler);
    }

    /**
     * Opens the page seek dialog and moves the pager to the chosen page.
     */
    @Override
    public void onMiddleRightClick(View view) {
        MobclickAgent.onEvent(this, "schedule");
        HiidoUtil.onEvent(this, "schedule");

        PageSeekDialogFragment fragment = showPageSeekDialog();
        if (fragment != null) {
            fragment.setPageSeekListener(new PageSeekDialogFragment.PageSeekListener() {
                @Override
                public void onPageChange(int pageDest) {
                    // Ignores targets outside 0 to count minus 1; the adapter is not null here
                    // because showPageSeekDialog returns null when it is.
                    if (pageDest >= 0 && pageDest < vpSolution.getAdapter().getCount())
                        vpSolution.setCurrentItem(pageDest);
                }
            });

        }

    }

    /**
     * Toggles the settings popup below the header.
     */
    @Override
    public void onRightClick(View view) {
        if (questionList == null) {
            return;
        }
        if (settingWindow.isShowing()) {
            settingWindow.dismiss();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            float displayListWindowWidth = DpUtils.dp2px(getResources(), 169);
            // Places the popup's left edge 169dp in from the right screen edge; for example, a
            // 1080px screen at density 3 gives 1080 - 507 = 573px.
            int xOffset = (int) (screenWidth - displayListWindowWidth);
            settingWindow.showAsDropDown(headerSolution, xOffset, 0);
        }
    }

    /**
     * Shares the current question only when the pager index is inside questionList and the id is
     * positive.
     */
    @Override
    public void onShareClick(View view) {
        int pageIndex = vpSolution.getCurrentItem();
        if (pageIndex < 0 || pageIndex >= questionList.size()) {
            return;
        }
        QuestionWrapper questionItem = questionList.get(pageIndex);
        if (questionItem == null || questionItem.questionId <= 0){
            return;
        }
        long questionId = questionItem.questionId;

        BaseQuestionActivity.shareParserPage(this, questionId, findViewById(R.id.root_view));
    }

    @Override
    protected void onStop() {
        // Closes the settings popup whenever the activity stops, so it is not left showing when
        // the user returns.
        super.onStop();
        dismissSettingWindow();
    }

    private void dismissSettingWindow() {
        if (settingWindow != null && settingWindow.isShowing()) {
            settingWindow.dismiss();
        }
    }

    /**
     * Merges server collect states into collectStatusMap. The header is updated only if the pager
     * still shows the question this request was for, since the reply can arrive after the user has
     * swiped away.
     */
    private class CollectLoadHandler implements IBaseLoadHandler {

        private long questionId;

        public CollectLoadHandler(long questionId) {
            this.questionId = questionId;
        }

        @Override
        public void onDataBack(Object data) {
            Map<Long, Boolean> map = (Map<Long, Boolean>) data;
            // A null or empty map goes to onDataFail, which does nothing, so the stored state
            // stays unchanged.
            if (map == null || map.size() == 0) {
                onDataFail(DataFailType.DATA_EMPTY);
                return;
            }
            collectStatusMap.putAll(map);
            int currentIndex = vpSolution.getCurrentItem();
            QuestionWrapper questionWrapper = CollectionUtils.safeGet(questionList, currentIndex);
            if (questionWrapper != null && questionWrapper.questionId == questionId) {
                headerSolution.setCollect(map.get(questionId));
            }
        }

        @Override
        public void onDataFail(DataFailType failType) {
        }
    }

    /**
     * Handles the add or remove reply; operation uses the same code as onMiddleLeftClick, 1 for
     * remove and 0 for add.
     */
    private class AddOrDeleteCollectHandler implements IBaseLoadHandler {
        private int operation;
        private long questionId;

        public AddOrDeleteCollectHandler(int operation, long questionId) {
            this.operation = operation;
            this.questionId = questionId;
        }

        @Override
        public void onDataBack(Object data) {
            // The reply is compared case-insensitively with "success"; any other string is treated
            // as failure.
            String result = ((String) data).toLowerCase();
            if ("success".equals(result)) {
                showCollectToast(operation);
                // The new state is the opposite of the old one: operation 0 (add) stores true,
                // operation 1 (remove) stores false.
                collectStatusMap.put(questionId, operation == 0);
                int currentIndex = vpSolution.getCurrentItem();
                QuestionWrapper questionWrapper = CollectionUtils.safeGet(questionList, currentIndex);
                if (questionWrapper != null) {
                    if (questionWrapper.questionId == questionId) {
                        headerSolution.setCollect(collectStatusMap.get(questionId));
                    }

                    // Passes the new state and the current user's id to saveQuestionCollect
                    // whenever the pager index is valid, even if the user has moved to another
                    // page.
                    long userId = UserHelper.getUserId(CollectionActivity.this).intValue();
                    CommonDataLoader.getInstance().saveQuestionCollect(questionId
                            , userId,  collectStatusMap.get(questionId));

                }


            } else {
                onDataFail(DataFailType.DATA_FAIL);
            }
        }

        @Override
        public void onDataFail(DataFailType failType) {
        }
    }

    /**
     * Operation 1 means the question was uncollected, so it shows the uncollect message; any other
     * value shows the collect message.
     */
    private void showCollectToast(int operation) {
    	if (operation == 1) {
    		ToastUtil.show(this, "取消收藏成功");
    	} else {
    		ToastUtil.show(this, "收藏成功");
    	}
    }

    /**
     * With no ids the empty page is shown and no request is made.
     */
    private void loadQuestions() {
        if (questionIds.length > 0) {
            loadStatistics(questionIds);
        } else {
            showErrorPage(DataFailType.DATA_EMPTY);
        }
    }

    /**
     * The handler counts successes and failures alike, so onStatisticsLoaded runs once, after the
     * last batch replies, even if some batches fail; failed batches just leave their questions out
     * of the map.
     */
    protected void loadStatistics(long[] questionIds) {
        showLoading();
        IBaseLoadHandler mBaseLoadHandler = new IBaseLoadHandler() {
            int loadCounter = 0;
            HashMap<Long, QuestionStatistic> map = new HashMap<>();
            @Override
            public void onDataBack(Object data) {
                if (data == null) {
                    // A null reply goes through onDataFail so it still counts toward batchCount.
                    onDataFail(DataFailType.DATA_EMPTY);
                    return;
                }
                HashMap<Long, QuestionStatistic> tempMap = (HashMap<Long, QuestionStatistic>) data;
                map.putAll(tempMap);
                ++loadCounter;
                if (loadCounter == batchCount) {
                    onStatisticsLoaded(map);
                }
            }

            @Override
            public void onDataFail(DataFailType failType) {
                ++loadCounter;
                if (loadCounter == batchCount) {
                    dismissLoading();
                    onStatisticsLoaded(map);
                }
            }
        };
        loadQuestionsInBatches(mBaseLoadHandler, questionIds);
    }

    /**
     * Splits the ids into full batches plus a remainder. For 250 ids, quotient is 2 and the
     * requests cover [0,100) and [100,200); the remainder [200,250) is a third request, so
     * batchCount is 3. For 200 ids the remainder is empty and batchCount stays 2; for 40 ids it
     * goes from 0 to 1.
     */
    private void loadQuestionsInBatches(IBaseLoadHandler mBaseLoadHandler, long[] questionIds) {
        int quotient = questionIds.length / BATCH_SIZE;
        this.batchCount = quotient;
        for (int i = 0; i < quotient; i++) {
            long[] temp = Arrays.copyOfRange(questionIds, i * BATCH_SIZE, (i + 1) * BATCH_SIZE);
            QuestionDataLoader.getInstance().loadQuestionsByIds(this, this, mBaseLoadHandler, temp);
        }
        long[] resiLongs = Arrays.copyOfRange(questionIds, quotient * BATCH_SIZE
                , questionIds.length);
        if (resiLongs.length != 0){
            ++batchCount;
            QuestionDataLoader.getInstance().loadQuestionsByIds(this, this, mBaseLoadHandler, resiLongs);
        }
    }

    /**
     * buildCollectionWrappers returns a pair of results. Index 0 is the ordered question list and index 1 maps
     * each question id to its wrapper. Both are replaced before the pager is built, because the
     * adapter reads questionList.
     */
    protected void onStatisticsLoaded(HashMap<Long, QuestionStatistic> map) {
        wrapperMap = new HashMap<>();
        // Groups the flat statistics map by question id before building one wrapper per id in
        // questionIds order.
        Map<Long, Map<Long, QuestionStatistic>> statisticList = SolutionDataConverter.groupStatisticsByQuestion(map);
        Object[] objects = SolutionDataConverter.buildCollectionWrappers(statisticList, Longs.asList(questionIds));
        questionList = (List<QuestionWrapper>) objects[0];
        wrapperMap = (Map<Long, QuestionWrapper>) objects[1];
        if (questionList != null && questionList.size() > 0) {
            // A new loader is built with the same ids, box id and handler as in init, and it
            // serves the per-page loadQuestion calls.
            questionLoader = new QuestionLoader(this, this, Longs.asList(questionIds), 20, dataLoadHandler, boxId);
            setupPager();
        } else {
            // If no wrapper was built, the loading indicator is hidden and the empty page is shown
            // instead of a pager.
            dismissLoading();
            showErrorPage(DataFailType.DATA_EMPTY);
        }
    }

    /**
     * Installs a new adapter over questionList; on each page change the collect icon is refreshed
     * and a stop-audio message carrying the new question's id is posted.
     */
    public void setupPager() {
        solutionAdapter = new SolutionAdapter(getSupportFragmentManager());
        vpSolution.setAdapter(solutionAdapter);
        vpSolution.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                QuestionWrapper item = questionList.get(position);
                if (collectStatusMap.containsKey(item.questionId)) {
                    headerSolution.setCollect(collectStatusMap.get(item.questionId));
                } else {
                    headerSolution.setCollect(false);
                }
                // Any exception while posting is only printed, so a failing subscriber cannot
                // break page switching.
                try {
                    EventBus.getDefault().post(
                            new CommonMessage(CommonMessage.Type.TO_LAYOUT_STOP_AUDIO)
                                    .putExtra("id", Long.valueOf(questionList.get(position).questionId)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public ViewPager getViewPager() {
        return vpSolution;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyBackgroundColor(vpSolution, R.color.bg_question_panel);
    }

    /**
     * Handed to every SolutionFragment in getItem: a switch shares the question page, and an
     * update opens the error-report screen for that question.
     */
    protected IQuestionEventListener questionEventListener = new IQuestionEventListener() {
        @Override
        public void onQuestionSwitched(long questionId) {
            BaseQuestionActivity.shareParserPage(CollectionActivity.this, questionId, findViewById(R.id.root_view));
        }

        @Override
        public void onQuestionUpdated(long questionId) {
            ActUtils.toCommitQBugAct(CollectionActivity.this, questionId, getFromType(), Long.valueOf(getBoxId()), false);
        }
    };

    /**
     * Popup callbacks: the three size options re-apply the theme, and the day and night options
     * also post CHANGETHEME so other subscribers restyle. getCollectStatus always reports false.
     */
    private QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate settingDelegate = new QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate() {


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
        public void onDisplayListShowAnswerChecked(boolean checked) {

        }

        @Override
        public void onDisplayListCollectClick() {
        }


        @Override
        public void onDisplayListAutoSwitchChecked(boolean isChecked) {
        }

        // Opens the error report for the current question after the same index and id checks as
        // onShareClick.
        @Override
        public void onDisplayListRectifyClick() {
            int pageIndex = vpSolution.getCurrentItem();
            if (pageIndex < 0 || pageIndex >= questionList.size()) {
                return;
            }
            QuestionWrapper questionItem = questionList.get(pageIndex);
            if (questionItem == null || questionItem.questionId <= 0){
                return;
            }
            long questionId = questionItem.questionId;

            ActUtils.toCommitQBugAct(CollectionActivity.this, questionId, getFromType(), Long.valueOf(getBoxId()), false);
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

        @Override
        public boolean getCollectStatus() {
            return false;
        }
    };

    /**
     * Source code passed to the error-report screen; subclasses can override it.
     */
    protected int getFromType(){
        return 3;
    }

    /**
     * A state-saving pager adapter whose getItem also starts the collect-status and question-body
     * fetches for pages that lack them.
     */
    private class SolutionAdapter extends FragmentStatePagerAdapter {
        private int version;

        public SolutionAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setVersion(int version) {
            this.version = version;
        }

        @Override
        public Fragment getItem(int position) {
            QuestionWrapper wrapper = questionList.get(position);
            if (!collectStatusMap.containsKey(wrapper.questionId)) {
                loadCollectStatus(wrapper.questionId);
            }
            // The body counts as missing when question is null or its topic_list is null or empty;
            // loadQuestion then shows loading until dataLoadHandler replies.
            if(wrapper.question == null || wrapper.question.topic_list == null || wrapper.question.topic_list.size() == 0)
                loadQuestion(wrapper.questionId);
            SolutionFragment fragment = SolutionFragment.newInstance(wrapper);
            fragment.setQuestionEventListener(questionEventListener);
            // Registers the new fragment so refreshFragments can re-render it once its data
            // arrives.
            fragmentMap.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public int getCount() {
            return questionList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragmentMap.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, which
         * removeQuestion needs because later questions shift down one position.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Only TYPE_NORMAL hides the remove button and its divider; other types keep them.
     */
    private void hideHeaderViews() {
        if (type == TYPE_NORMAL) {
            headerSolution.findViewById(R.id.collection_header_iv_middle_middle).setVisibility(View.GONE);
            headerSolution.findViewById(R.id.collection_header_view_mid_div).setVisibility(View.GONE);
        }
    }


    /**
     * Shows loading, which dataLoadHandler hides when the question arrives or the request fails.
     */
    protected void loadQuestion(long questionId) {
    	showLoading();
        questionLoader.loadQuestion(questionId);
    }

    /**
     * Asks the server for one question's collect state; CollectLoadHandler merges the reply.
     */
    protected void loadCollectStatus(long questionId) {
        CollectLoadHandler collectLoadHandler = new CollectLoadHandler(questionId);
        CommonDataLoader.getInstance().syncQuestionCollectStates(this, this, boxId, String.valueOf(questionId), collectLoadHandler);
    }

    /**
     * techIds are the knowledge point ids from onMiddleMiddleClick; the tech id sent is the first
     * entry of techIdArr, parsed as a long.
     */
    private void removeQuestion(String[] techIds) {
        int currentIndex = vpSolution.getCurrentItem();
        QuestionWrapper question = CollectionUtils.safeGet(questionList, currentIndex);
        if (question == null) return;
        long techId = Long.parseLong(techIdArr[0]);
        IBaseLoadHandler deleteHandler = new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                dismissLoading();
                // A status of 0 means the removal succeeded; any other value shows the failure
                // toast.
                int status = (Integer) data;
                if (status == 0) {
                    int currentIndex = vpSolution.getCurrentItem();
                    ToastUtils.showShort(getApplicationContext(), "删除成功");
                    LogUtils.d(this, "mData.remove question id =" + questionList.get(currentIndex).questionId);
                    // The current question is dropped from questionList and its fragment entry
                    // from fragmentMap before the adapter is told to rebuild.
                    questionList.remove(currentIndex);
                    fragmentMap.remove(currentIndex);
                    // Removing the last question shows the no-content page over the empty pager.
                    if (questionList.size() == 0) {
                        mErrorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                    }
                    solutionAdapter.setVersion(-2);
                    solutionAdapter.notifyDataSetChanged();
                    solutionAdapter.setVersion(-1);
                    // Wrong-done removals post a different event from other types, so lists that
                    // listen for them can refresh.
                    if(type == TYPE_WRONG_DONE) {
                        EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_REMOVE_DONE_WRONG_QUESTION));
                    } else {
                        EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_REMOVE_WRONG_QUESTION));
                    }
                } else {
                    ToastUtils.showShort(getApplicationContext(), "删除失败");
                }
            }

            @Override
            public void onDataFail(DataFailType failtype) {
                ToastUtils.showShort(getApplicationContext(), "删除失败");
                dismissLoading();
            }
        };
        // The final flag is true only for TYPE_WRONG_DONE.
        CommonDataLoader.getInstance().removeErrorQuestions(this, this, deleteHandler, techIds, String.valueOf(question.questionId), boxId, subjectId, techId, type == CollectionActivity.TYPE_WRONG_DONE);

    }

    /**
     * Horizontal center in window coordinates; for example, a view at x=300 with measured width
     * 120 gives 360.
     */
    public int getViewCenterX(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int centerX = location[0] + view.getMeasuredWidth() / 2;
        return  centerX;
    }

    /**
     * Maps a failure type to its message on the error page; other types show nothing.
     */
    private void showErrorPage(DataFailType failType) {
        switch (failType) {
            case DATA_FAIL:
                mErrorPage.setErrorDest(getResources().getString(R.string.common_data_error)).show(true);
                break;
            case DATA_EMPTY:
                mErrorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                break;
            case DATA_NO_NET:
                mErrorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
                break;
            default:
        }
    }

    /**
     * Walks the live fragments and rebuilds their question layout; entries whose fragment was
     * collected or is not added are skipped.
     */
    private void refreshFragments() {
    	Log.e("TAG", "CollectionActivity refreshPager mFrgMap:" + fragmentMap.size());

    	if (fragmentMap.size() == 0)
    		return;
    	Set<Integer> indexSet = fragmentMap.keySet();
    	for (Integer index : indexSet) {
    		WeakReference<SolutionFragment> temp = fragmentMap.get(index);
    		SolutionFragment frg = temp.get();
    		if (frg != null && frg.isAdded()) {
    			frg.initQuestionLayout();
    		}
    	}
    }

    /**
     * Returns null before the pager has an adapter. The dialog gets the page count, the current
     * page and the center x of the header's middle-right view.
     */
    private PageSeekDialogFragment showPageSeekDialog() {
        if (vpSolution.getAdapter() == null) {
            return null;
        } else {
        Bundle solutionDialogFragmentArgs = PageSeekDialogFragment.newArguments(
                    vpSolution.getAdapter().getCount(),
                    vpSolution.getCurrentItem(),
                    getViewCenterX(headerSolution.getMiddleRightView()));

        FragmentManager fragmentManager = getSupportFragmentManager();
        PageSeekDialogFragment solutionDialogFragment = (PageSeekDialogFragment) fragmentManager.findFragmentByTag(PageSeekDialogFragment.class.getSimpleName());
        // If the dialog is already added under its tag it is returned as is, so repeated taps do
        // not stack dialogs.
        if (solutionDialogFragment != null) {
            return solutionDialogFragment;
        }
        solutionDialogFragment = new PageSeekDialogFragment();
        solutionDialogFragment.setArguments(solutionDialogFragmentArgs);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(solutionDialogFragment,  PageSeekDialogFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
        // Runs the add at once so the fragment is in the manager before it is returned and a
        // second tap finds it by tag.
        getSupportFragmentManager().executePendingTransactions();

            return solutionDialogFragment;
        }
    }

    /**
     * initViews must run first: it creates fragmentMap and settingWindow, which the adapter and
     * onCreate use. The loader built here is replaced in onStatisticsLoaded once the wrappers
     * exist.
     */
    private void init() {
        initViews();
        Intent intent = getIntent();
        questionIds = intent.getLongArrayExtra("ids");
        type = intent.getIntExtra("type", 1);
        boxId = intent.getStringExtra("extra_box_id");
        techIdArr = intent.getStringArrayExtra("techIdArr");
        title = intent.getStringExtra("title");
        questionLoader = new QuestionLoader(this, this, Longs.asList(questionIds), 20, dataLoadHandler, boxId);
        loadQuestions();
        hideHeaderViews();
    }

    private void initViews() {
        // Starts the HTML parse executor that onDestroy shuts down.
        HtmlParseExecutor.init();
        headerSolution.setOnViewClickListener(this);
        fragmentMap = new HashMap<>();
        initSettingWindow();
    }

    /**
     * The window reports its menu actions through settingDelegate.
     */
    private void initSettingWindow() {
        settingWindow = new QuestionSettingWindow(this, settingDelegate);
    }

}
