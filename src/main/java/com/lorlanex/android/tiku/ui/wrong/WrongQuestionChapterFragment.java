/*
 * Lists one wrong-question box's chapters and knowledge points as a tree under two header rows: a
 * count of cleared questions and the total of remaining errors. Loading runs as a chain.
 * onLazyLoadData, or a click on the error page, calls resetState, which fetches the textbook list
 * (falling back to stored textbooks without network) and picks the textbook matching categoryId.
 * It then fetches the cleared-question total and the chapter list, and MyAsyncTask fetches each
 * chapter's knowledge points in the background, builds tree models and passes them to
 * refreshTreeData. The preloaded flag marks a load in progress, so applyThemeIf can choose between
 * the spinner and the tree, and a tap on a header or row opens a dialog to clear or view that
 * scope's wrong questions.
 */
package com.lorlanex.android.tiku.ui.wrong;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.platform.model.ButtonType;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.activity.select.SelectQueNumForWrongQuestionActivity;
import com.lorlanex.android.tiku.adapter.WrongQuestionChapterAdapter;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.dataconverter.ChapterExerciseConverter;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.TotalQuestionIds;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.storage.MaterialeStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 错题列表
 */
public class WrongQuestionChapterFragment extends ViewPagerBaseFragment implements View.OnClickListener {
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.go_to_home)
    TextView go_to_home;
    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;
    @BindView(R.id.text_empty_tips)
    TextView mTextEmptyTips;
    @BindView(R.id.tnv_tree)
    ListView mTreeNodeView;
    /**
     * These header views are looked up by hand in initHeaderViews instead of being bound, because
     * they live in separately inflated header layouts that are added to the list.
     */
    TextView resolveTotalCountView; // 已消灭错题
    View destroyQuestionView; // 消灭错题布局
    LinearLayout titleContainer;
    TextView totalErrorCountView;


    private static final String TAG = WrongQuestionChapterFragment.class.getName();

    private String boxTitle;
    /**
     * The box id is kept as a String. It stays null until readArguments runs, which is how
     * readArguments tells a first read from a later one.
     */
    private String boxId;
    private int categoryId;
    /**
     * The id of the textbook chosen by selectMaterialeByCategory. It stays 0 until a textbook
     * matches, and both dialogs skip the clear-questions action while it is 0.
     */
    private long materialeId;
    private List<Materiale> materiales;
    private List<Chapter> chapters;
    /**
     * Written by MyAsyncTask on its background thread and handed to the adapter by refreshTreeData
     * on the main thread.
     */
    private List<ExerciseTreeModel> exerciseModels;
    private TreeViewAdapter treeAdapter;
    /**
     * Starts from the optional total_error_count argument (0 when the key is absent) and is
     * recomputed after every chapter load from the chapters' own error totals.
     */
    private int totalErrorCount;


    private WrongQuestionChapterContract.WrongQuestionChapterMvpPresenter<WrongQuestionChapterContract.WrongQuestionChapterMvpView> presenter;

    /**
     * The presenter rebuilds the tree only while the fragment is active. Otherwise the list is
     * just stored, and the next background build reads it.
     */
    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
        if (this.isActive()) {
            presenter.buildChapterTree(chapters, null);
        }
    }

    /**
     * The arguments are read back lazily by readArguments. The arrow_title key must be present,
     * because that key decides whether anything is read at all.
     */
    public static WrongQuestionChapterFragment newInstance(long boxId, int categoryId, String boxTitle) {
        Bundle args = new Bundle();
        args.putLong("extra_box_id", boxId);
        args.putInt("extra_category_id", categoryId);
        args.putString("arrow_title", boxTitle);

        WrongQuestionChapterFragment fragment = new WrongQuestionChapterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds two headers in order: the cleared-questions row, then the title row. The item click
     * handler subtracts the header count, so every header added here shifts row positions. Both
     * headers route their clicks to onClick.
     */
    private void initHeaderViews() {
        View destroyQuestionHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_layout_destroy_question, null);
        resolveTotalCountView = (TextView) destroyQuestionHeaderView.findViewById(R.id.resolve_total_count);
        destroyQuestionView = destroyQuestionHeaderView.findViewById(R.id.destroy_question_view);
        destroyQuestionView.setOnClickListener(this);
        mTreeNodeView.addHeaderView(destroyQuestionHeaderView);

        View titleHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_layout_wrong_question_title, null);
        totalErrorCountView = (TextView) titleHeaderView.findViewById(R.id.total_error_count);
        titleContainer = (LinearLayout) titleHeaderView.findViewById(R.id.ll_title_container);
        titleContainer.setOnClickListener(this);
        mTreeNodeView.addHeaderView(titleHeaderView);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (boxId == null && args != null && args.containsKey("arrow_title")) {
            boxTitle = args.getString("arrow_title");
            boxId = String.valueOf(args.getLong("extra_box_id", 0L));
            categoryId = args.getInt("extra_category_id", 0);
            totalErrorCount = args.getInt("total_error_count", 0);
            // Reading only while boxId is unset makes a second lazy load keep the values already read
            // instead of resetting them.
        }
    }

    private WrongQuestionChapterAdapter chapterAdapter;

    /**
     * The adapter is created only once and kept in a field, so a recreated list view gets the same
     * adapter instance. This is why refreshTreeData checks whether the adapter already has rows.
     */
    private void initTreeView() {
        if (chapterAdapter == null) {
            chapterAdapter = new WrongQuestionChapterAdapter(getContext(), 0);
        }
        mTreeNodeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions include the header rows. For example, a tap on position 3
                // becomes adapter item 1, while taps on either header go negative and open no
                // dialog.
                position -= mTreeNodeView.getHeaderViewsCount();
                if (position >= 0) {
                    Node node = chapterAdapter.getItem(position);
                    ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge = (ExerciseTreeModel.ChapterOrKnowledge) node.getData();
                    showChapterActionDialog(node, position);
                }
                // Tracking receives the header-adjusted position, which is negative for header
                // taps.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

            }
        });
        //给treenode view添加适配器
        mTreeNodeView.setAdapter(chapterAdapter);

    }


    private void initViews() {
        // Retry repeats the start of a lazy load: it hides the error page, shows loading, marks
        // the fragment as preloaded and restarts the chain from the textbook request.
        mErrorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorPage.show(false);
                showLoading();
                setPreloaded(true);
                resetState();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);


            }
        });
        initHeaderViews();
        initTreeView();
        go_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转首页
                ActUtils.startHomeAct(getActivity(), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        mTextEmptyTips.setText("暂无错题，继续练习吧");

    }

    /**
     * Fetches the done wrong-question ids for the current box and textbook, and shows only their
     * total in the cleared-questions header. A failure leaves the previous text in place. It needs
     * materialeId to be set first, so it is called only after a textbook has been chosen.
     */
    private void loadTotalQuestionCount() {
        CommonDataLoader.getInstance().getDoneErrorQuestions(UserHelper.getUserPassport(getContext()), categoryId,
                boxId, String.valueOf(materialeId),
                "1",
                -1, getContext(), this, new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object data) {
                        TotalQuestionIds totalQuestionIds = (TotalQuestionIds) data;
                        resolveTotalCountView.setText(String.valueOf(totalQuestionIds.total));
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        //Do nothing
                    }
                });
    }

    private AsyncTask<String, Void, Boolean> loadTask;

    /**
     * Ends the loading phase. Clearing the preloaded flag makes applyThemeIf show the tree rather
     * than the spinner the next time it runs.
     */
    private void refreshTreeData() {
        dismissLoading();
        setPreloaded(false);
        try {
            // An empty adapter takes the models through setData; an adapter that already has rows
            // receives them through attachModels.
            if (chapterAdapter.getCount() == 0) {
                chapterAdapter.setData(exerciseModels);
            } else {
                chapterAdapter.attachModels(exerciseModels);

            }
            chapterAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
            dismissLoading();
            mErrorPage.setErrorDest("未知的错误").show(true);
        }
    }


    /**
     * Picks the first textbook whose category equals categoryId, then starts the two requests that
     * depend on that textbook's id. If no textbook matches, neither request starts.
     */
    private void selectMaterialeByCategory() {
        for (int i = 0, len = materiales.size(); i < len; i++) {
            Materiale tmp = materiales.get(i);
            if (tmp.getCategoryId().intValue() == categoryId) {
                materialeId = tmp.getId().longValue();
                loadTotalQuestionCount(); // 错题分区完成之后读取已消灭的题量
                loadChapters(String.valueOf(materialeId), true);
                break;
            }
        }
    }

    @Override
    protected void onLazyLoadData() {
        //加载错题
        readArguments();
        showLoading();
        setPreloaded(true);
        resetState();
    }


    /**
     * 重置状态（还原fragment状态并且刷新分区数据）
     */
    public void resetState() {
        // The list stays hidden until MyAsyncTask finishes building the tree and makes it visible
        // again.
        mTreeNodeView.setVisibility(View.INVISIBLE);
        empty_view.setVisibility(View.GONE);
        CommonDataLoader.getInstance().getMaterialeList(getContext(), this, String.valueOf(categoryId), new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                //获取教材列表成功
                materiales = (List<Materiale>) data;
                if (materiales != null && materiales.size() > 0) {
                    LocalLog.d(this, "book got. size=" + materiales.size());
                    // Fetched textbooks are stored so that the no-network branch below can find
                    // them by category later.
                    MaterialeStorage.getInstance().saveMateriales(materiales);
                    selectMaterialeByCategory();
                } else {
                    dismissLoading();
                    setPreloaded(false);
                    if (mErrorPage != null) {
                        mErrorPage.setErrorDest("没有对应教材").show(true);
                    }
                }
            }

            @Override
            public void onDataFail(DataFailType failType) {
                LocalLog.e(this, "book got fail." + failType.getDesc());
                //获取教材列表失败
                dismissLoading();
                setPreloaded(false);
                switch (failType) {
                    case DATA_FAIL:
                        mErrorPage.setErrorDest(getResources().getString(R.string.common_unknown_error)).show(true);
                        empty_view.setVisibility(View.GONE);
                        break;
                    case DATA_EMPTY:
                        mErrorPage.show(false);
                        empty_view.setVisibility(View.VISIBLE);
                        break;
                    // Without network, textbooks stored by an earlier successful fetch are used,
                    // and the chain continues from the selection step.
                    case DATA_NO_NET:
                        empty_view.setVisibility(View.GONE);
                        materiales = MaterialeStorage.getInstance()
                                .findByCategoryId(String.valueOf(categoryId));
                        if (materiales != null && materiales.size() > 0) {
                            selectMaterialeByCategory();
                        } else {
                            dismissLoading();
                            mErrorPage.setErrorDest("没有对应教材").show(true);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Reloads the cleared count and the chapters for the textbook already chosen, without
     * requesting the textbook list again, so it relies on materialeId from an earlier load.
     */
    public void reloadChapters() {
        loadTotalQuestionCount(); // 错题分区完成之后读取已消灭的题量
        loadChapters(String.valueOf(materialeId), false);
    }

    private void loadChapters(String materialId, boolean firstLoad) {
        CommonDataLoader.getInstance().getChapterList(boxId, materialId, "1", getContext(), this, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                // A non-empty list shows the title header and starts the background tree build. An
                // empty list is routed into this handler's own DATA_EMPTY branch so that the empty
                // view appears.
                chapters = (List<Chapter>) data;
                if (chapters != null && chapters.size() > 0) {
                    titleContainer.setVisibility(View.VISIBLE);
                    // A new task is created for every load, and onDetach cancels only the task
                    // held in this field.
                    loadTask = new MyAsyncTask(WrongQuestionChapterFragment.this);
                    loadTask.execute();
                } else {
                    titleContainer.setVisibility(View.GONE);
                    onDataFail(DataFailType.DATA_EMPTY);
                }
            }

            @Override
            public void onDataFail(DataFailType failType) {
                mTreeNodeView.setVisibility(View.GONE);
                dismissLoading();
                setPreloaded(false);
                switch (failType) {
                    case DATA_FAIL:
                        empty_view.setVisibility(View.GONE);
                        mErrorPage.setErrorDest(getResources().getString(R.string.common_unknown_error)).show(true);
                        break;
                    case DATA_EMPTY:
                        empty_view.setVisibility(View.VISIBLE);
                        break;
                    case DATA_NO_NET:
                        empty_view.setVisibility(View.GONE);
                        mErrorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.destroy_question_view: // 消灭错题
                DestroyQuestionActivity.start(getActivity(), boxId, categoryId);
                MobclickAgent.onEvent(getActivity(), "click_mistakes_havetoeliminate");
                HiidoUtil.onEvent(getActivity(), "click_mistakes_havetoeliminate");
                break;
            // The title header's dialog acts on the whole box: the chapter id and type are passed
            // as 0, and the count is the box-wide totalErrorCount.
            case R.id.ll_title_container:
                new CommonListDialog<>(getActivity())
                        .setDialogTitle("请选择")
                        .setData(new ListItemBean[]{
                                new ListItemBean("消灭错题", ButtonType.TYPE_NEUTRAL),
                                new ListItemBean("查看错题", ButtonType.TYPE_NEUTRAL),
                                new ListItemBean("取消")})
                        .setOnItemClickListener(new CommonListDialog.OnItemClickListener() {

                            @Override
                            public void onItemClick(ListItemBean item, int position) {
                                switch (position) {
                                    case 0:
                                        // Opens question-count selection for the whole box only
                                        // when both a box id and a chosen textbook are known;
                                        // otherwise the choice does nothing.
                                        if (!TextUtils.isEmpty(boxId)
                                                && materialeId != 0L) {
                                            SelectQueNumForWrongQuestionActivity.start(getActivity(),
                                                    categoryId,
                                                    Long.parseLong(boxId),
                                                    materialeId,
                                                    0,
                                                    0,
                                                    5,
                                                    boxTitle,
                                                    totalErrorCount,
                                                    -1);
                                        }
                                        break;
                                    case 1:
                                        MobclickAgent.onEvent(getContext(), "Wrong_topic_to_view");
                                        HiidoUtil.onEvent(getContext(), "Wrong_topic_to_view");
                                        openQuestionCollection(boxId,
                                                String.valueOf(0),
                                                String.valueOf(0),
                                                String.valueOf(materialeId),
                                                String.valueOf(0),
                                                String.valueOf(totalErrorCount), boxTitle);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .showAtCenter();

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate. It is used by setChapters while the fragment is active
        // and detached in onDestroyView.
        presenter = new WrongQuestionChapterPresenter<>(ApiFactory.getInstance().getJApi(), ApiFactory.getInstance().getTikuApi());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_problem_chapter, container, false);
        // The views must be bound before initViews runs, because it uses the bound list, error
        // page, empty view and buttons.
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {

        // The presenter is detached together with the view, before the base class tears the view
        // down.
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a tree build that is still running. After cancellation AsyncTask calls
        // onCancelled instead of onPostExecute, so the view fields are not touched.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    public void onEventMainThread(CommonMessage message) {
        LogUtils.d(this, "onEventMainThread msg=" + message.type);
    }

    @Override
    protected void applyThemeIf(boolean apply) {
        // While a load is still in progress (preloaded), the spinner is shown again. Otherwise the
        // models that have already been built are pushed to the adapter.
        if (apply) {
            if (isPreloaded()) {
                showLoading();
            } else {
                refreshTreeData();
            }
        } else {
            dismissLoading();
        }
    }


    public void onEventMainThread(PayMessage msg) {
        switch (msg.type) {

        }
    }

    /**
     * Holds the fragment weakly so that a pending build does not keep a closed screen alive. It
     * reads and writes the fragment's fields directly: from the background thread in
     * doInBackground and from the main thread in onPostExecute.
     */
    private static class MyAsyncTask extends AsyncTask<String, Void, Boolean> {

        private WeakReference<WrongQuestionChapterFragment> fragmentRef;

        public MyAsyncTask(WrongQuestionChapterFragment fragment) {
            fragmentRef = new WeakReference<WrongQuestionChapterFragment>(fragment);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            WrongQuestionChapterFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Fetches the knowledge points for every chapter of the current box and textbook,
                // then converts the chapters together with that map into the error-tree models.
                Map<Chapter, List<Knowledge>> chapterMap = CommonDataLoader.getInstance().fetchChapterKnowledge
                        (fragment.chapters,
                                UserHelper.getUserPassport(fragment.getContext()),
                                fragment.boxId, String.valueOf(fragment.materialeId),
                                "1", fragment);
                fragment.exerciseModels = ChapterExerciseConverter.buildErrorTree(fragment.chapters, chapterMap);
                return true;
            }
            // Returns false when the fragment has already been collected, so onPostExecute changes
            // nothing.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                WrongQuestionChapterFragment fragment = fragmentRef.get();
                fragment.mTreeNodeView.setVisibility(View.VISIBLE);
                // Only chapters with no parent (a null or 0 parent id) are summed. For example, A
                // (parent 0, 5 errors), B (parent null, 3) and C (parent A, 2) give 8.
                fragment.totalErrorCount = 0; // 重新计算当前教材的总错题量
                for (Chapter chapter : fragment.chapters) {
                    if (chapter.getParentId() == null || chapter.getParentId() == 0) {
                        fragment.totalErrorCount += chapter.getErrTotal();
                    }
                }
                fragment.totalErrorCountView.setText(String.valueOf(fragment.totalErrorCount));
                fragment.refreshTreeData();
            }
        }
    }

    /**
     * 弹出开始练习 或者  查看错题的 actionDialog
     *
     * @param position
     */
    public void showChapterActionDialog(final Node node, int position) {
        // Builds the same dialog as the title header, narrowed to one node: the type is 2 for a
        // knowledge point and 1 for a chapter, and the node's id, name and error total are passed
        // on.
        final ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge = (ExerciseTreeModel.ChapterOrKnowledge) node.getData();

        new CommonListDialog<>(getActivity())
                .setDialogTitle("请选择")
                .setData(new ListItemBean[]{
                        new ListItemBean("消灭错题", ButtonType.TYPE_NEUTRAL),
                        new ListItemBean("查看错题", ButtonType.TYPE_NEUTRAL),
                        new ListItemBean("取消")})
                .setOnItemClickListener(new CommonListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(ListItemBean listItemBean, int position) {
                        switch (position) {
                            case 0: // 消灭错题
                                // Clearing questions needs both a box id and a chosen textbook;
                                // without them this choice does nothing.
                                if (!TextUtils.isEmpty(boxId) && materialeId != 0L) {
                                    SelectQueNumForWrongQuestionActivity.start(getActivity(),
                                            categoryId,
                                            Long.valueOf(boxId),
                                            materialeId,
                                            chapterOrKnowledge.id.intValue(),
                                            chapterOrKnowledge.isKnowledge() ? 2 : 1,
                                            5,
                                            chapterOrKnowledge.name,
                                            chapterOrKnowledge.err_total.intValue(),
                                            -1);


                                }
                                break;
                            case 1: // 查看错题
                                MobclickAgent.onEvent(getContext(), "Wrong_topic_to_view");
                                HiidoUtil.onEvent(getContext(), "Wrong_topic_to_view");
                                openQuestionCollection(boxId,
                                        String.valueOf(chapterOrKnowledge.isKnowledge() ? 2 : 1),
                                        String.valueOf(chapterOrKnowledge.id.intValue()),
                                        String.valueOf(materialeId),
                                        String.valueOf(0),
                                        String.valueOf(chapterOrKnowledge.err_total), chapterOrKnowledge.name);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .showAtCenter();
    }

    /**
     * Requests the ids of the wrong questions in the given scope and opens the collection screen
     * on them. A missing or empty id list and a failed request both show the same
     * no-wrong-questions toast.
     */
    private void openQuestionCollection(String boxId, String type, String id,
                                        String materialId,
                                        String part,
                                        String count, final String title) {
        CommonDataLoader.getInstance().getErrorQuestionIdsByChapter(getContext(), this,
                boxId, type, id, materialId, part, count, new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object data) {
                        TotalQuestionIds totalQuestionIds = (TotalQuestionIds) data;
                        if (totalQuestionIds != null &&
                                totalQuestionIds.question_ids != null
                                && totalQuestionIds.question_ids.length > 0) {

                            // The ids are copied element by element into a new long array before
                            // being passed to the collection screen.
                            long[] copyIds = new long[totalQuestionIds.question_ids.length];
                            for (int i = 0; i < totalQuestionIds.question_ids.length; i++) {
                                copyIds[i] = totalQuestionIds.question_ids[i];
                            }
                            // The response can arrive after the fragment has left its activity,
                            // and in that case nothing is opened.
                            if (getActivity() != null) {
                                CollectionActivityV2.start(getActivity(), copyIds,
                                        2,
                                        WrongQuestionChapterFragment.this.boxId,
                                        materialeId,
                                        categoryId,
                                        title);

                            }
                        } else {
                            ToastUtil.showWarningMessage(getContext(), "暂无错题");
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        ToastUtil.showWarningMessage(getContext(), "暂无错题");
                    }
                });

    }
}
