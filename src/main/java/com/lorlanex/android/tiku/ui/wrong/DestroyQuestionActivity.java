/*
 * Shows, for the category and box passed in the intent, a tree of chapters that hold eliminated
 * wrong questions, and opens the questions behind a chapter or knowledge node. Loading runs as a
 * chain. onCreate calls loadMaterials, whose callback stores the materials and lets
 * selectMaterialByCategory pick one. loadChapters keeps chapters with a positive total, and
 * MyAsyncTask then fetches their knowledge points off the main thread, builds treeModels and hands
 * them to the adapter. chapters, treeModels, materialeId and totalQuestionCount are passed between
 * these steps, so each step must finish before the next reads them. A removal event marks the list
 * stale, and onResume reloads it.
 */
package com.lorlanex.android.tiku.ui.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.adapter.DestroyQuestionAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeId;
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
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 已消灭试题
 */
public class DestroyQuestionActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = DestroyQuestionActivity.class.getName();

    /**
     * Chapters of the chosen material whose question total is positive. loadChapters clears and
     * refills it, MyAsyncTask reads it in the background, and onPostExecute reads it for the
     * header count.
     */
    private List<Chapter> chapters = new ArrayList<Chapter>();

    /**
     * Tree rows built from chapters and their knowledge points. They are written on the worker
     * thread in doInBackground and read on the main thread by refreshAdapter.
     */
    private List<ExerciseTreeModel> treeModels;

    private String boxId;
    /**
     * Set by selectMaterialByCategory and used for chapter loads, reloads and every question-list
     * request; it stays 0 until a material matches.
     */
    private long materialeId;
    /**
     * Read from the intent extra, defaulting to 0 when absent; materials are requested and matched
     * by this id.
     */
    private int categoryId;
    private String title;

    @BindView(R.id.tv_arrow_title)
    TextView mBackView;

    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;

    @BindView(R.id.tv_middle_title)
    TextView mTitleView;

    @BindView(R.id.tnv_tree)
    ListView mTreeNodeView;

    /**
     * Not bound by annotation; this view and titleContainer come from the header layout inflated
     * in initHeaderView.
     */
    TextView totalErrorCountView;

    LinearLayout titleContainer;

    private DestroyQuestionAdapter adapter;

    /**
     * 收到移除错题的消息时设为 true，回到页面时重新加载章节
     */
    private boolean needRefresh = false;

    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private AsyncTask<String, Void, Boolean> loadTask;
    /**
     * Sum of the question totals of top-level chapters, shown in the header. It is reset to 0 at
     * the start of each loadChapters so a reload does not add to the old sum.
     */
    private int totalQuestionCount;

    /**
     * Builds the tree off the main thread, then updates the header and adapter. It holds the
     * activity only through a WeakReference, so a running task does not keep a finished activity
     * reachable. refresh chooses attachModels over setData, and dataHandler is the chapter handler
     * whose onDataFail shows the error page.
     */
    private static class MyAsyncTask extends AsyncTask<String, Void, Boolean> {

        private boolean refresh;
        private WeakReference<DestroyQuestionActivity> activityRef;
        private IBaseLoadHandler dataHandler;

        public MyAsyncTask(DestroyQuestionActivity act, boolean h,
                           IBaseLoadHandler handler) {
            activityRef = new WeakReference<DestroyQuestionActivity>(act);
            refresh = h;
            dataHandler = handler;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            DestroyQuestionActivity act = activityRef.get();
            // The activity has been collected; returning false makes onPostExecute do nothing.
            if (act == null) {
                return false;
            } else {
                // Blocking call on the worker thread that returns knowledge lists keyed by
                // chapter. It uses the same type string "3" that loadChapters requests chapters
                // with.
                Map<Chapter, List<Knowledge>> map = CommonDataLoader.fetchChapterKnowledge(act.chapters,
                        UserHelper.getUserPassport(act), act.boxId,
                        String.valueOf(act.materialeId), "3", act);

                act.treeModels = ChapterExerciseConverter.buildQuestionTree(act.chapters, map);
                return true;
            }
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);

            if (isSuccess) {
                DestroyQuestionActivity act = activityRef.get();
                act.mTreeNodeView.setVisibility(View.VISIBLE);
                // 累加顶层章节的错题数量
                for (Chapter chapter : act.chapters) {
                    // Only chapters with parent id 0 are summed. For example, top-level totals of
                    // 4 and 6 plus a child chapter of 2 show 10.
                    if (chapter.getSafeParent_id() == 0) {
                        act.totalQuestionCount += chapter.getQuestionTotal();
                    }
                }
                act.totalErrorCountView.setText(String.valueOf(act.totalQuestionCount));

                try {
                    act.refreshAdapter(refresh);
                } catch (Exception e) {
                    YLog.error(this, e);
                    // If the adapter already has rows, the old list stays on screen. Only an empty
                    // adapter turns the failure into the DATA_FAIL error page through the chapter
                    // handler.
                    if (act.adapter != null && act.adapter.getCount() <= 0) {
                        dataHandler.onDataFail(DataFailType.DATA_FAIL);
                        act.dismissLoading();
                    }
                }
            }

        }
    }

    /**
     * 按带 TreeNodeId 注解的字段排序
     */
    private void sortTree(final List<ExerciseTreeModel> chapters, final boolean order) {
        // Each model's key is the int value of its last declared field annotated with TreeNodeId.
        // With order true the list sorts ascending: keys 3 and 5 compare to -2, so 3 comes first;
        // false reverses this. A model with no such field, or whose field cannot be read, keys as
        // 0.
        Collections.sort(chapters, new Comparator<ExerciseTreeModel>() {
            @Override
            public int compare(ExerciseTreeModel lhs, ExerciseTreeModel rhs) {
                int lId = 0, rId = 0;
                try {
                    for (Field f : lhs.getClass().getDeclaredFields()) {
                        if (f.getAnnotation(TreeNodeId.class) != null) {
                            lId = f.getInt(lhs);
                        }
                    }

                    for (Field f : rhs.getClass().getDeclaredFields()) {
                        if (f.getAnnotation(TreeNodeId.class) != null) {
                            rId = f.getInt(rhs);
                        }
                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                return order ? lId - rId : rId - lId;
            }
        });
    }

    /**
     * fully is true on reloads started by reloadChapters and uses attachModels; the first load
     * uses setData. Either way notifyDataSetChanged redraws the list, and a NullPointerException
     * from these calls shows an unknown-error page instead.
     */
    private void refreshAdapter(boolean fully) {

        dismissLoading();
        try {
            if (fully) {
                adapter.attachModels(treeModels);
            } else {
                adapter.setData(treeModels);
            }
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
            dismissLoading();
            mErrorPage.setErrorDest("未知的错误").show(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_destroy_question);
        // Binding must come before initViews, which uses the bound views, and readIntentExtras
        // must come before loadMaterials, which needs categoryId.
        ButterKnife.bind(this);
        // Registration delivers the onEventMainThread handlers below; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initViews();
        readIntentExtras();
        showLoading();
        loadMaterials();
    }

    private void readIntentExtras() {
        boxId = getIntent().getStringExtra("extra_box_id");
        categoryId = getIntent().getIntExtra("extra_category_id", 0);
    }

    private void initViews() {
        mTitleView.setText("已消灭的错题");
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DestroyQuestionActivity.this.finish();
            }
        });

        // Tapping the error page retries the whole chain from the material request.
        mErrorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorPage.show(false);
                showLoading();
                loadMaterials();
            }
        });

        initHeaderView();
        initTreeView();
        // The list stays hidden until onPostExecute has built the tree, so only the loading view
        // shows meanwhile.
        mTreeNodeView.setVisibility(View.INVISIBLE);

    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(
                R.layout.header_layout_wrong_question_title, null);
        totalErrorCountView = (TextView) headerView.findViewById(com.android.tiku.junduiwenzhi.R.id.total_error_count);
        titleContainer = (LinearLayout) headerView.findViewById(com.android.tiku.junduiwenzhi.R.id.ll_title_container);
        titleContainer.setOnClickListener(this);
        // The header is added before setAdapter runs in initTreeView, which older ListView
        // versions require. It also shifts the list's item positions by the header count.
        mTreeNodeView.addHeaderView(headerView);
    }

    private void initTreeView() {
        adapter = new DestroyQuestionAdapter(this, 0);
        mTreeNodeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include header rows, so with one header a tap at position 1 maps
                // to adapter item 0. An index that makes getItem throw
                // ArrayIndexOutOfBoundsException is only logged.
                position -= mTreeNodeView.getHeaderViewsCount();
                try {
                    Node node = adapter.getItem(position);
                    onNodeClick(node, position);
                } catch (ArrayIndexOutOfBoundsException e) {
                    YLog.error(this, "onItemClick: ", e);
                }
            }
        });

        mTreeNodeView.setAdapter(adapter);
    }

    /**
     * 加载教材
     */
    public void loadMaterials() {

        // A non-empty result is cached in MaterialeStorage before a material is chosen; an empty
        // result shows a no-material page.
        CommonDataLoader.getInstance().getMaterialeList(this, this,
                String.valueOf(categoryId),
                new IBaseLoadHandler() {

                    @Override
                    public void onDataBack(Object data) {
                        materiales = (List<Materiale>) data;
                        if (materiales != null && materiales.size() > 0) {
                            LocalLog.d(this, "book got. size=" + materiales.size());
                            MaterialeStorage.getInstance().saveMateriales(materiales);
                            selectMaterialByCategory();
                        } else {
                            dismissLoading();
                            if (mErrorPage != null) {
                                mErrorPage.setErrorDest("没有对应教材").show(true);
                            }
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType e) {
                        LocalLog.e(this, "book got fail." + e.getDesc());
                        dismissLoading();
                        switch (e) {
                            case DATA_EMPTY:
                                mErrorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                                break;
                            case DATA_FAIL:
                                mErrorPage.setErrorDest(getResources().getString(R.string.common_unknown_error)).show(true);
                                break;
                            case DATA_NO_NET:
                                // Without a network, materials cached by an earlier successful
                                // request are used, so the page can still load offline.
                                materiales = MaterialeStorage.getInstance().findByCategoryId(
                                        String.valueOf(categoryId));
                                if (materiales != null && materiales.size() > 0) {
                                    selectMaterialByCategory();
                                } else {
                                    dismissLoading();
                                    mErrorPage.setErrorDest("没有对应教材").show(true);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Latest material list, from the server or the offline cache; selectMaterialByCategory scans
     * it.
     */
    private List<Materiale> materiales;

    /**
     * Takes the first material whose category equals categoryId and starts the first chapter load
     * with refresh false. If none matches, no chapter request is made.
     */
    private void selectMaterialByCategory() {
        for (int i = 0; i < materiales.size(); i++) {
            if (materiales.get(i).getSafeCategory_id() == categoryId) {
                materialeId = materiales.get(i).getId();
                loadChapters(String.valueOf(materialeId), false);
                break;
            }
        }
    }

    public void reloadChapters() {
        // Reload path; refresh true makes refreshAdapter use attachModels.
        loadChapters(String.valueOf(materialeId), true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.android.tiku.junduiwenzhi.R.id.ll_title_container) {
            // A header tap requests the question list with the same type string as a chapter node
            // and knowledge id -1.
            openQuestionList(categoryId, boxId,
                    String.valueOf(1),
                    -1, String.valueOf(materialeId), title);
        }
    }

    private void loadChapters(String materialeId, final boolean refresh) {
        totalQuestionCount = 0;
        CommonDataLoader.getInstance().getChapterList(boxId, materialeId,
                "3", DestroyQuestionActivity.this,
                this, new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object o) {
                        List<Chapter> temp = (List<Chapter>) o;
                        // Cleared before filtering, so a reload replaces the old chapters instead
                        // of appending to them.
                        chapters.clear();
                        if (temp != null) {
                            for (Chapter chapter : temp) {
                                //只展示有错题的章节
                                if (chapter.getQuestionTotal() != null && chapter.getQuestionTotal() > 0) {
                                    chapters.add(chapter);
                                }
                            }
                        }

                        if (chapters != null && chapters.size() > 0) {
                            // Passing this handler means a failure inside the task shows the same
                            // error pages as below.
                            loadTask = new MyAsyncTask(DestroyQuestionActivity.this, refresh, this);
                            loadTask.execute();
                        } else {
                            // No chapter is left, so the header entry is hidden and the no-content
                            // page is shown through this handler's own onDataFail.
                            titleContainer.setVisibility(View.GONE);
                            onDataFail(DataFailType.DATA_EMPTY);
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType e) {
                        // Every failure hides the tree. DATA_NO_NET here only shows a message,
                        // whereas the material step falls back to the cache.
                        mTreeNodeView.setVisibility(View.GONE);
                        dismissLoading();
                        switch (e) {
                            case DATA_EMPTY:
                                mErrorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                                break;
                            case DATA_FAIL:
                                mErrorPage.setErrorDest(getResources().getString(R.string.common_unknown_error)).show(true);
                                break;
                            case DATA_NO_NET:
                                mErrorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
                                break;
                            default:
                                break;
                        }
                    }
                }
        );

    }

    public void onEventMainThread(CommonMessage event) {
        LogUtils.d(this, "onEventMainThread msg=" + event.type);

        // Only sets a flag. The reload waits for onResume, so it runs once when the page is
        // visible again, even if several removals arrive.
        if (event.type == CommonMessage.Type.ON_REMOVE_DONE_WRONG_QUESTION) {
            needRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            reloadChapters();
            needRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so its results are not
        // applied to the destroyed activity.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    public void onEventMainThread(PayMessage event) {
        switch (event.type) {
            default:
                break;
        }
    }

    /**
     * The extra keys must match those read in readIntentExtras.
     */
    public static void start(Context context, String boxId, int categoryId) {
        Intent intent = new Intent(context, DestroyQuestionActivity.class);
        intent.putExtra("extra_box_id", boxId);
        intent.putExtra("extra_category_id", categoryId);
        context.startActivity(intent);
    }

    public void onNodeClick(Node node, int position) {
        // The cast requires every node's data to be a ChapterOrKnowledge. Knowledge nodes request
        // type "2" and chapters type "1", with the node's id and name as knowledge id and title.
        ExerciseTreeModel.ChapterOrKnowledge question = (ExerciseTreeModel.ChapterOrKnowledge) node.getData();
        // Two analytics calls record the same event name before the request.
        MobclickAgent.onEvent(this, "Wrong_topic_to_view");
        HiidoUtil.onEvent(this, "Wrong_topic_to_view");
        openQuestionList(categoryId, boxId, String.valueOf(question.isKnowledge() ? 2 : 1),
                question.id.intValue(), String.valueOf(materialeId), question.name);
    }


    /**
     * The request uses the parameters, while the launch takes boxId, materialeId and categoryId
     * from the activity fields and only title from the parameters. Both callers pass those same
     * fields, so the two agree. An empty result and a failure both show the same "no wrong
     * questions" toast.
     */
    private void openQuestionList(int categoryId, String boxId, String type, int knowledgeId, final String materialeId, final String title) {
        CommonDataLoader.getInstance().getDoneErrorQuestions(UserHelper.getUserPassport(this), categoryId, boxId,
                materialeId, type, knowledgeId,
                this, this, new IBaseLoadHandler() {

                    @Override
                    public void onDataBack(Object data) {
                        TotalQuestionIds ids = (TotalQuestionIds) data;
                        if (ids != null && ids.question_ids != null && ids.question_ids.length > 0) {
                            // Copies the ids element by element into a new long array, the form
                            // CollectionActivityV2.start takes.
                            long[] questionIds = new long[ids.question_ids.length];
                            for (int i = 0; i < ids.question_ids.length; i++) {
                                questionIds[i] = ids.question_ids[i];
                            }
                            CollectionActivityV2.start(DestroyQuestionActivity.this,
                                    questionIds, 3,
                                    DestroyQuestionActivity.this.boxId,
                                    Long.valueOf(DestroyQuestionActivity.this.materialeId),
                                    DestroyQuestionActivity.this.categoryId, title);
                        } else {
                            ToastUtil.showWarningMessage(DestroyQuestionActivity.this, "暂无错题");
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType e) {
                        ToastUtil.showWarningMessage(DestroyQuestionActivity.this, "暂无错题");
                    }
                });
    }


}
