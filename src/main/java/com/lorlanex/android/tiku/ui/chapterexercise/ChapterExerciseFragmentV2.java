/*
 * Shows the exercise tree of chapters and knowledge points for one question box and starts
 * practice from it. Loading runs as a chain: onLazyLoadData reads the arguments, loadMaterials
 * fetches the material list for categoryId, and loadChapters turns the entry at materialeIndex
 * into selectedNodeId. loadChapterList then fetches chapters, and MyAsyncTask syncs knowledge ids
 * and builds treeModels off the main thread before showTree fills the adapter. The background task
 * writes chapterList, treeModels and needsRefresh, which the main thread later reads. A local
 * broadcast re-reads the stored homework record so the adapter can mark the chapter currently in
 * progress.
 */
package com.lorlanex.android.tiku.ui.chapterexercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.ChapterExerciseTreeAdapter;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeId;
import com.lorlanex.android.tiku.dataconverter.ChapterExerciseConverter;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.storage.MaterialeStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChapterExerciseFragmentV2 extends ViewPagerBaseFragment implements ChapterExerciseTreeAdapter.OnPracticeClickListener {

    private String title;
    /**
     * Access level from the arguments; 0 and 1 count as trial or free in isTrialOrFree, and a
     * successful payment message sets it to 1.
     */
    private int permission;

    /**
     * Numeric question box id as a string; it is parsed with Long.valueOf or Long.parseLong, so a
     * null or non-numeric value throws there.
     */
    private String boxId;
    private String categoryId;
    /**
     * Id of the chosen material, set by loadChapters; it stays empty until the first material list
     * arrives, and the broadcast receiver ignores updates while it is empty.
     */
    private String selectedNodeId;
    private String extraId;
    private List<Materiale> materialeList;
    /**
     * Index into materialeList that loadChapters uses; it starts at 0 and nothing shown here
     * changes it, so the first material is used.
     */
    private int materialeIndex = 0;

    private List<Chapter> chapterList;
    private ChapterHomeworkRecord homeworkRecord;
    private List<ExerciseTreeModel> treeModels;
    private ChapterExerciseTreeAdapter treeAdapter;

    CryErrorPage errorPage;
    ListView treeListView;
    ImageView adImage;

    private MyAsyncTask asyncTask;
    /**
     * Starts true, and the background task clears it once it has synced knowledge from the server.
     * When the first load finds cached ids, the flag is still true, so onPostExecute calls
     * refreshLists once; that reload runs without the cache, syncs, clears the flag and stops
     * further reloads.
     */
    boolean needsRefresh = true;

    /**
     * Builds the tree models on a pool thread and keeps the fragment only through a weak
     * reference, so a pending task does not hold a destroyed fragment in memory.
     */
    private static class MyAsyncTask extends AsyncTask<String, Void, Boolean> {
        private WeakReference<ChapterExerciseFragmentV2> fragmentRef;
        private boolean useCache;

        public MyAsyncTask(ChapterExerciseFragmentV2 fragment, boolean useCache) {
            fragmentRef = new WeakReference<>(fragment);
            this.useCache = useCache;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // A fragment that has already been collected makes the task return false, and
            // onPostExecute then does nothing.
            ChapterExerciseFragmentV2 fragment = fragmentRef.get();
            if (fragment == null) return false;
            StringBuilder knowledgeIds = new StringBuilder();

            // With the cache enabled, the task first tries the knowledge ids already held in
            // chapterList; an empty join falls through to a server sync.
            if (useCache) {
                knowledgeIds.append(ChapterExerciseConverter.joinKnowledgeIds(
                        fragment.chapterList));
            }

            if (knowledgeIds.length() == 0) {
                // Load knowledge ids for all chapters.
                fragment.needsRefresh = false;
                // Blocking call on the worker thread. Afterwards the ids are joined again from the
                // same chapterList, so the sync counts only if it fills them into those Chapter
                // objects.
                CommonDataLoader.syncChapterKnowledge(fragment.chapterList,
                        UserHelper.getUserPassport(fragment.getContext()), fragment.boxId,
                        fragment.selectedNodeId,
                        fragment.categoryId,
                        "0",
                        fragment);
                knowledgeIds.append(ChapterExerciseConverter.joinKnowledgeIds(
                        fragment.chapterList));
            }

            // If there are still no knowledge ids after the sync, the tree is built by
            // buildExerciseTreeWithKnowledge with false; otherwise buildExerciseTree is used.
            if (knowledgeIds.length() == 0) {
                fragment.treeModels = ChapterExerciseConverter.buildExerciseTreeWithKnowledge(
                        fragment.chapterList,
                        false);

            } else {
                fragment.treeModels = ChapterExerciseConverter.buildExerciseTree(
                        fragment.chapterList);
            }

            return true;

        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (b) {
                ChapterExerciseFragmentV2 fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.showTree();
                    if (fragment.needsRefresh) {
                        fragment.refreshLists();
                    }
                }
            }
        }
    }

    /**
     * True only when a homework record is loaded and its chapterId equals the given id; a null
     * record never matches.
     */
    private boolean isCurrentChapter(int chapterId) {
        ChapterHomeworkRecord chapterRecord = this.homeworkRecord;
        return chapterRecord != null && chapterRecord.chapterId == chapterId;
    }

    /**
     * Handles the chapter-list update broadcast registered in onCreate. It re-reads the homework
     * record for boxId and sets the adapter's current chapter, using 0 when no record is stored,
     * so the highlight follows the latest practice.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (TextUtils.equals(intent.getAction(), "com.android.tiku.action.UPDATE_CHAPTER_LIST")) {
                if (!TextUtils.isEmpty(selectedNodeId)) {
                    homeworkRecord = EduPrefStore.getChapterHomeworkRecord(getContext(),
                            Long.valueOf(boxId));
                    if (homeworkRecord == null) {
                        treeAdapter.setCurrentChapterId(0);
                    } else {
                        treeAdapter.setCurrentChapterId(homeworkRecord.chapterId);
                    }
                    treeAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Linear scan that returns the first model whose id equals node.parentId, or null when there
     * is none.
     */
    @Nullable
    private ExerciseTreeModel findParent(List<ExerciseTreeModel> models,
                                         ExerciseTreeModel node) {
        int parentId = node.parentId;
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).id == parentId) {
                return models.get(i);
            }
        }
        return null;
    }

    /**
     * Permission 0 or 1 lets locked items through in onPracticeClick; any other value leads to the
     * activation dialog.
     */
    private boolean isTrialOrFree() {
        return permission == 0 ||
                permission == 1;
    }

    private void refreshLists() {
        reloadCurrent();
    }

    /**
     * Runs when the page is first shown lazily. The arguments must be read before loading so that
     * boxId is set for the homework record lookup.
     */
    @Override
    protected void onLazyLoadData() {
        readArguments();

        showLoading();
        loadMaterials();
    }

    /**
     * Parses boxId as a long, so it throws NumberFormatException when boxId is null or not
     * numeric.
     */
    public long resetState() {
        return Long.parseLong(boxId);
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Gives "0" in place of an empty or null node id.
     */
    public String getSelectedNodeId() {
        return TextUtils.isEmpty(selectedNodeId) ? "0" : selectedNodeId;
    }

    /**
     * Reloads chapters for the current material with errors hidden and the cache off, so a failed
     * refresh leaves the tree on screen.
     */
    public void reloadCurrent() {
        loadChapterList(selectedNodeId, false, false);
    }

    private void readArguments() {
        Bundle args = getArguments();
        // The arguments are cleared once read, so a later call keeps the permission that a
        // PayMessage may have set instead of restoring the value from newInstance.
        if (null != args && args.containsKey("arg_permission")) {
            permission = args.getInt("arg_permission", 0);
            title = args.getString("arg_title");
            args.clear();
        }

        // A box id given by setBoxId takes priority; otherwise the current box is read from
        // preferences.
        if (TextUtils.isEmpty(boxId)) {
            boxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(getContext());
        }

        homeworkRecord = EduPrefStore.getChapterHomeworkRecord(getContext(), Long.valueOf(boxId));
        // On the first lazy load the adapter already exists, because onCreateView runs
        // initTreeView before loading starts.
        if (homeworkRecord != null && treeAdapter != null) {
            treeAdapter.setCurrentChapterId(homeworkRecord.chapterId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment and not as long as its view.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter(
                "com.android.tiku.action.UPDATE_CHAPTER_LIST"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_chapter_exercise_v2,
                container,
                false);
        errorPage = (CryErrorPage) root.findViewById(R.id.error_page);
        treeListView = (ListView) root.findViewById(R.id.tnv_tree);
        adImage = (ImageView) root.findViewById(R.id.iv_ad);
        initViews(root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        // Cancelling with interruption stops a pending result from reaching showTree after the
        // fragment is gone.
        if (asyncTask != null && !asyncTask.isCancelled()) {
            asyncTask.cancel(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onEventMainThread(CommonMessage msg) {
        LogUtils.d(this, "onEventMainThread msg=" + msg.type);
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * In night mode it shows the loading state again while a load is in progress (isPreloaded) and
     * redisplays the tree otherwise; leaving night mode only hides the loading indicator.
     */
    @Override
    protected void applyThemeIf(boolean night) {
        if (night) {
            if (isPreloaded()) {
                showLoading();
            } else {
                showTree();
            }
        } else {
            dismissLoading();
        }
    }

    public void onEventMainThread(PayMessage msg) {
        // Both payment success types raise permission to 1, so isTrialOrFree passes from then on
        // and no activation dialog appears for locked items.
        switch (msg.type) {
            case PAY_SUCCESS:
            case WX_PAY_SUCCESS:
                permission = 1;
                break;
        }
    }

    private void mockData() {

    }

    /**
     * Sorts in place by the int field marked with TreeNodeId, found through reflection on each
     * model. With desc true and ids 3 and 5, compare returns -2, so 3 comes first.
     */
    private void sortTree(List<ExerciseTreeModel> models, boolean desc) {
        Collections.sort(models, new Comparator<ExerciseTreeModel>() {
            @Override
            public int compare(ExerciseTreeModel o1, ExerciseTreeModel o2) {
                int id1 = 0;
                int id2 = 0;
                try {
                    Field[] fields1 = o1.getClass().getDeclaredFields();
                    for (Field field : fields1) {
                        if (field.getAnnotation(TreeNodeId.class) != null) {
                            id1 = field.getInt(o1);
                        }
                    }

                    Field[] fields2 = o2.getClass().getDeclaredFields();
                    for (Field field : fields2) {
                        if (field.getAnnotation(TreeNodeId.class) != null) {
                            id2 = field.getInt(o2);
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                return desc ? id1 - id2 : id2 - id1;
            }
        });
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    private void initTreeView() {
        // The adapter is created only once and survives view recreation, so its existing rows
        // decide whether showTree calls setData or updateData.
        if (treeAdapter == null) {
            treeAdapter = new ChapterExerciseTreeAdapter(getContext(), 0);
        }
        treeAdapter.setOnPracticeClickListener(this);
        treeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // ListView positions count header views, so with one header a tap at position 3
                // maps to adapter item 2.
                position = position - treeListView.getHeaderViewsCount();
                Node node = treeAdapter.getItem(position);
                ExerciseTreeModel.ChapterOrKnowledge item =
                        (ExerciseTreeModel.ChapterOrKnowledge) node.getData();
                onPracticeClick((ExerciseTreeModel.ChapterOrKnowledge) node.getData(), position);
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        treeListView.setAdapter(treeAdapter);
    }

    /**
     * setPreloaded(true) marks a load in progress, which applyThemeIf checks. Every failure path
     * resets it to false.
     */
    private void loadMaterials() {
        setPreloaded(true);
        CommonDataLoader.getInstance().getMaterialeList(getContext(), this, categoryId, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                materialeList = (List<Materiale>) data;
                // An empty or null list is treated as "no material" and ends the chain here. A
                // non-empty list is stored locally first, so it can serve as the offline fallback
                // below.
                if (materialeList == null || materialeList.size() <= 0) {
                    dismissLoading();
                    setPreloaded(false);
                    if (errorPage != null) {
                        errorPage.setErrorDest("没有对应教材").show(true);
                    }
                    return;
                } else {
                    MaterialeStorage.getInstance().saveMateriales(materialeList);
                    loadChapters();
                }
            }

            @Override
            public void onDataFail(DataFailType type) {
                dismissLoading();
                setPreloaded(false);
                switch (type) {
                    case DATA_FAIL:
                        errorPage.setErrorDest(getResources().getString(R.string.common_unknown_error)).show(true);
                        break;
                    case DATA_EMPTY:
                        errorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                        break;
                    // Without a network, the list is read from the local copy for this category.
                    // In that case the loading indicator has already been dismissed while the
                    // chapters load.
                    case DATA_NO_NET:
                        materialeList = MaterialeStorage.getInstance().findByCategoryId(categoryId);
                        if (materialeList == null || materialeList.size() <= 0) {
                            errorPage.setErrorDest("没有对应教材").show(true);
                        } else {
                            loadChapters();
                        }
                        break;
                }
            }
        });
    }

    private void initViews(View rootView) {
        // The view starts without the loading state; onLazyLoadData shows it when loading actually
        // begins.
        dismissLoading();

        // Tapping the error page retries the whole chain from the material list.
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                errorPage.show(false);
                showLoading();
                loadMaterials();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initTreeView();
    }

    /**
     * On the first fill the adapter is empty and gets setData; later passes use updateData. A
     * NullPointerException during either one shows a generic error page instead of crashing.
     */
    private void showTree() {
        dismissLoading();
        setPreloaded(false);
        try {
            if (treeAdapter.getCount() == 0) {
                treeAdapter.setData(treeModels);
            } else {
                treeAdapter.updateData(treeModels);
            }
            treeAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();

            errorPage
                    .setErrorDest("未知的错误")
                    .show(true);
            return;
        }
    }

    /**
     * The caller must supply a non-null materialeList; both callers pass a non-empty one. An empty
     * list would leave the previous selectedNodeId in place.
     */
    private void loadChapters() {
        if (materialeList.size() > 0) {
            Materiale materiale = materialeList.get(materialeIndex);
            selectedNodeId = String.valueOf(materiale.getId());
        }

        // The first load shows errors and allows cached knowledge ids; reloadCurrent disables
        // both.
        loadChapterList(selectedNodeId, true, true);
    }

    @Override
    public void onPracticeClick(ExerciseTreeModel.ChapterOrKnowledge model,
                                int position) {

        // A locked item is refused only when the user is neither trial nor free; the user is then
        // offered activation instead.
        if (isLocked(model, position) && !isTrialOrFree()) {
            showActivateDialog();
            return;
        }

        // Reads the NeedSelectQNum flag from the organisation's properties, defaulting to "0" when
        // it is missing.
        String needSelectQNum = PropertiesUtils.getInstance().getProperties(getContext(),
                Constants.ORG_NAME)
                .getProperty("NeedSelectQNum", "0");

        int chapterId = model.id.intValue();
        boolean isKnowledge = model.isKnowledge();
        if (isCurrentChapter(chapterId)) {
            int doneTotal = model.done_total;
            int questionTotal = model.question_total;
        } else {
            int doneTotal = model.done_total;
            int questionTotal = model.question_total;
            boolean selectQNum = needSelectQNum.equals("1");
        }
    }

    private boolean isLocked(ExerciseTreeModel.ChapterOrKnowledge node, int position) {
        return false;
    }

    /**
     * Logs an analytics event when the dialog opens. Confirming opens the payment web page and
     * cancelling only logs another event.
     */
    private void showActivateDialog() {
        GlobalUtils.onEventProxy(getContext(), "Other_BUY_Active");
        DialogUtil.showAlertDialog(getContext(),
                "提示",
                "该题库未激活,确定激活吗？",
                "确定",
                "取消",
                new Runnable() {
                    @Override
                    public void run() {
                        ActUtils.toPayWebAct(getActivity(), false);
                        GlobalUtils.onEventProxy(getContext(),
                                "POP_BUY_Activate");
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        GlobalUtils.onEventProxy(getContext(),
                                "POP_BUY_Cancel");
                    }
                });
    }

    /**
     * The showError flag decides whether failures reach the error page, and useCache is passed to
     * MyAsyncTask. Results are dropped once the fragment is no longer added.
     */
    private void loadChapterList(String nodeId, boolean showError, boolean useCache) {
        CommonDataLoader.getInstance().getChapterList(this.boxId, nodeId, "0", getContext(), this, new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                if (!isAdded()) return;
                chapterList = (List<Chapter>) data;

                // A null list does nothing. An empty list or an exception while starting the task
                // is reported as DATA_FAIL, which shows an error only when showError is true.
                if (null != chapterList) {
                    if (chapterList.size() > 0) {
                        try {
                            asyncTask = new MyAsyncTask(ChapterExerciseFragmentV2.this, useCache);
                            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onDataFail(DataFailType.DATA_FAIL);

                        }
                    } else {
                        onDataFail(DataFailType.DATA_FAIL);
                    }
                }
            }

            @Override
            public void onDataFail(DataFailType type) {

                if (showError) {
                    dismissLoading();
                    setPreloaded(false);
                    switch (type) {
                        case DATA_FAIL:
                            errorPage.setErrorDest(getResources().getString(R.string
                                    .common_unknown_error)).show(true);
                            break;
                        case DATA_EMPTY:
                            errorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                            break;
                        case DATA_NO_NET:
                            errorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Nothing is shown when the banner is unavailable, the activity is missing or finishing, or
     * there is no image view. Otherwise the image is loaded from banner.path, and a tap follows
     * the banner's jump target.
     */
    private void showBanner(Banner banner) {
        if (!banner.isAvailable() || getActivity() == null || getActivity().isFinishing()
                || adImage == null) {
            return;
        }

        adImage.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(banner.path)
                .into(adImage);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Banner.jumpByBanner(getActivity(), banner, "试题解析",
                        "试题解析", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Requests banners for the current second-level category and shows only the first one; on
     * failure it only logs a warning.
     */
    private void loadBanner() {

        String subjectId = EduPrefStore.getInstance().getCurrentSecondCategory(getContext());
        CommonDataLoader.getInstance()
                .getBanners(getContext(),
                        this,
                        "1",
                        subjectId,
                        "2",
                        new IBaseLoadHandler() {
                            @Override
                            public void onDataBack(Object data) {
                                if (data == null) {
                                    return;
                                }
                                List<Banner> banners = (List<Banner>) data;
                                if (banners.size() > 0) {
                                    showBanner(banners.get(0));
                                }
                            }

                            @Override
                            public void onDataFail(DataFailType failType) {
                                String category = EduPrefStore.getInstance().getCurrentQuestionCategoryId(getContext());
                                LogUtils.w("No banner with current category=" + category);
                            }
                        });
    }

    /**
     * Stores permission and title under the keys that readArguments reads. Box id and category id
     * are set separately through setters, and categoryId must be set before loading because
     * loadMaterials queries by it.
     */
    public static ChapterExerciseFragmentV2 newInstance(int permission, String title) {
        Bundle args = new Bundle();
        args.putInt("arg_permission", permission);
        args.putString("arg_title", title);
        ChapterExerciseFragmentV2 fragment = new ChapterExerciseFragmentV2();
        fragment.setArguments(args);

        return fragment;
    }
}
