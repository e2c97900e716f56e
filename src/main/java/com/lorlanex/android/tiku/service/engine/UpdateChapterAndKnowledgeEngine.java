/*
 * Refreshes the stored chapters and knowledge points of one box and subject in three network
 * stages, then posts the result on EventBus. start() deletes the stored data on the executor and
 * posts back to the handler to fetch the materiale list. It then requests a chapter list per
 * materiale, and once every materiale has answered, requests knowledge per chapter; only when
 * every chapter succeeded are chapters and knowledge saved on the executor. Each stage records
 * replies in an id-to-true/false map, counted against materialeCount or chapterCount, and retries
 * only the false ids, sharing one retryCount across all stages.
 */
package com.lorlanex.android.tiku.service.engine;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lorlanex.android.tiku.common.message.BaseMessage;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.KnowledgeStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class UpdateChapterAndKnowledgeEngine {

    private static final String LOG_TAG = "UpdateC&K";
    /**
     * Counts failed rounds across all stages together: the fifth failed round makes retryCount 5,
     * and 5 < 5 is false, so at most four retries happen per update.
     */
    private static final int RETRY_LIMIT = 5;
    public static final int FAIL_TYPE_NONE = 0;
    /**
     * Fail types travel as the FAIL_TYPE_KEY extra of the ON_UPDATE_FAIL message: 18 when retries
     * run out, 19 when the materiale list is null or empty, 20 when no chapters come back or the
     * last chapter failure was DATA_EMPTY.
     */
    public static final int FAIL_RETRY_EXHAUSTED = 18;
    public static final int FAIL_EMPTY_LIST = 19;
    public static final int FAIL_DATA_EMPTY = 20;

    public static final String FAIL_TYPE_KEY = "failType";

    /**
     * Set just before onFinish(false) so the fail message carries it; nothing sets it on the
     * success path.
     */
    int failType = FAIL_TYPE_NONE;

    private ExecutorService executor;
    private Context context;
    private IEnvironment environment;
    private String boxId;
    private String subjectId;
    private AtomicInteger materialeRequestCount;
    private AtomicInteger knowledgeRequestCount;
    /**
     * Target size for materialeLoaded, taken from the materiale list length.
     */
    int materialeCount;
    /**
     * Summed from every returned chapter list and used as the target size for chapterLoaded.
     */
    int chapterCount;

    // 存储需要更新的教材id和网络请求的结果
    // 只有在所有教材都返回结果后再进行下一步操作（获取chapter）
    Map<Long, Boolean> materialeLoaded;
    // 存储章节id和知识点请求的结果
    // 只有在所有章节都返回结果后再进行下一步操作（保存到数据库）
    Map<Long, Boolean> chapterLoaded;
    // 存储需要更新的章节信息，key是chapter，value是knowledge
    Map<Chapter, List<Knowledge>> chapterKnowledgeMap;
    // 加载失败的重试计数，达到上限后整个更新失败
    AtomicInteger retryCount;
    // 各教材返回的章节列表，全部返回后用于加载知识点
    List<List<Chapter>> loadedChapterLists;
    // Materiale ids matching loadedChapterLists by index.
    List<Long> loadedMaterialeIds;
    /**
     * Each engine has its own handler. It is created on the constructing thread and needs that
     * thread's Looper.
     */
    private Handler mainHandler;

    /**
     * Must run on a thread with a Looper, because the Handler made here receives the post that
     * starts loading after the deletion.
     */
    public UpdateChapterAndKnowledgeEngine(ExecutorService executor,
                                           Context context, IEnvironment env,
                                           String boxId,
                                           String subjectId) {
        this.executor = executor;
        this.context = context;
        this.environment = env;
        this.boxId = boxId;
        this.subjectId = subjectId;
        this.materialeLoaded = new ConcurrentHashMap<>();
        this.chapterLoaded = new ConcurrentHashMap<>();
        this.chapterKnowledgeMap = new ConcurrentHashMap<>();
        this.retryCount = new AtomicInteger(0);
        this.materialeRequestCount = new AtomicInteger(0);
        this.knowledgeRequestCount = new AtomicInteger(0);
        this.loadedChapterLists = new ArrayList<>();
        this.loadedMaterialeIds = new ArrayList<>();
        mainHandler = new Handler();
    }

    /**
     * Deleting first means the store afterwards holds only what this update saves.
     */
    public void start() {
        clearCurrentBoxDb();
    }

    // 清除当前教材的章节和知识点数据后重新加载
    private void clearCurrentBoxDb() {
        Log.d(LOG_TAG, "clearCurrBoxDb start, time=" + System.currentTimeMillis());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //清除当前科目教材以下数据
                ChapterStorage.getInstance().deleteByBoxId(boxId);
                KnowledgeStorage.getInstance().deleteByCategoryId(subjectId);

                Log.d(LOG_TAG, "clearCurrBoxDb done, time=" + System.currentTimeMillis());
                // Reads the field once into a local; after release() it is null and no loading
                // starts.
                Handler handler = mainHandler;
                if (handler == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadCurrentBooks();
                    }
                });
            }
        });
    }

    /**
     * A non-empty list sets materialeCount and moves on to chapters; a failed request counts one
     * retry and calls this method again while canRetry() allows.
     */
    final void loadCurrentBooks() {
        Log.d(LOG_TAG, "loadCurrBooks");
        CommonDataLoader.getInstance().getMaterialeList(context, environment, subjectId, new InnerLoadHandler<List<Materiale>>() {
            @Override
            protected void onDataSuccess(List<Materiale> data) {
                if (data != null && data.size() != 0) {
                    materialeCount = data.size();
                    loadCurrentChapters(data);
                } else {
                    failType = FAIL_EMPTY_LIST;
                    onFinish(false);
                }
            }

            @Override
            public void onDataFail(DataFailType failType) {
                super.onDataFail(failType);
                retryCount.incrementAndGet();
                if (canRetry()) {
                    loadCurrentBooks();
                } else {
                    UpdateChapterAndKnowledgeEngine.this.failType = FAIL_RETRY_EXHAUSTED;
                    onFinish(false);
                }
            }
        });
    }

    // 通过上面更新的教材信息来获取相应教材的章节列表
    // 教材和章节是必须同时更新的，所以一次一定要加载完所有的教材的章节
    // 所以如果有教材的章节加载请求没有完成，整个流程都会阻塞
    final void loadCurrentChapters(List<Materiale> data) {
        Log.d(LOG_TAG, "loadCurrChapters count=" + materialeRequestCount.incrementAndGet());
        // Removing these ids first leaves only earlier successes in the map, so on a retry its
        // size reaches materialeCount again only once every retried materiale has answered.
        for (Materiale materiale : data) {
            materialeLoaded.remove(materiale.getId());
        }
        // Each callback captures its own materiale, so the id written to materialeLoaded matches
        // the request it answers.
        for (Materiale materiale : data) {
            CommonDataLoader.getInstance().
                    getChapterList(boxId, String.valueOf(materiale.getId()), "0", context, environment, new InnerLoadHandler<List<Chapter>>() {
                        @Override
                        protected void onDataSuccess(List<Chapter> data) {
                            // For example two materiales with 3 and 4 chapters give 7, so
                            // knowledge loading ends once 7 chapter ids have answered.
                            chapterCount += data.size();
                            materialeLoaded.put(materiale.getId(), true);
                            // Only the reply that fills the map to materialeCount goes further;
                            // earlier replies just keep their list in the else branch.
                            if (isAllLoaded(materialeLoaded, materialeCount)) {
                                if (isAllSucceeded(materialeLoaded, materialeCount)) {
                                    // The last reply adds its own list here since it skips the
                                    // else branch; index i in both lists refers to the same
                                    // materiale.
                                    loadedChapterLists.add(data);
                                    loadedMaterialeIds.add(materiale.getId());
                                    if (chapterCount == 0) {
                                        failType = FAIL_DATA_EMPTY;
                                        onFinish(false);
                                    } else {
                                        // Starts knowledge requests for every materiale's
                                        // chapters, each with that materiale's id.
                                        for (int i = 0; i < loadedChapterLists.size(); i++) {
                                            loadKnowledgeByChapter(loadedChapterLists.get(i),
                                                    String.valueOf(loadedMaterialeIds.get(i)));
                                        }
                                    }
                                } else {
                                    // The successful list is kept so it is loaded with the others
                                    // once the retried materiales succeed.
                                    loadedChapterLists.add(data);
                                    loadedMaterialeIds.add(materiale.getId());
                                    retryCount.incrementAndGet();
                                    if (canRetry()) {
                                        // Only the materiales marked false are requested again.
                                        // Their false entries are removed first and their replies
                                        // fill the map back up to materialeCount, so the
                                        // completion check works again.
                                        loadCurrentChapters(getFailedMateriales());
                                    } else {
                                        failType = FAIL_RETRY_EXHAUSTED;
                                        onFinish(false);
                                    }
                                }
                            } else {
                                loadedChapterLists.add(data);
                                loadedMaterialeIds.add(materiale.getId());
                            }
                        }

                        @Override
                        public void onDataFail(DataFailType failType) {
                            super.onDataFail(failType);
                            // Storing false rather than nothing lets the map still reach
                            // materialeCount and lets getFailedMateriales find this id.
                            materialeLoaded.put(materiale.getId(), false);
                            if (isAllLoaded(materialeLoaded, materialeCount)) {
                                retryCount.incrementAndGet();
                                if (canRetry()) {
                                    loadCurrentChapters(getFailedMateriales());
                                } else {
                                    // The parameter shadows the field, hence the qualified name;
                                    // the last failing reply decides, DATA_EMPTY giving
                                    // FAIL_DATA_EMPTY and anything else FAIL_RETRY_EXHAUSTED.
                                    UpdateChapterAndKnowledgeEngine.this.failType =
                                            failType.equals(DataFailType.DATA_EMPTY) ? FAIL_DATA_EMPTY : FAIL_RETRY_EXHAUSTED;
                                    onFinish(false);
                                }
                            }
                        }
                    });
        }
    }

    // 通过上面更新的章节信息来获取相应章节的知识点列表
    // 知识点列表必须获取到所有的知识点列表才会更新数据库
    // 如果有知识点加载请求没有成功，会在chapterLoaded中记为false
    // 重试时只对这些章节进行加载
    private void loadKnowledgeByChapter(List<Chapter> chapterList, String materialeId) {
        Log.d(LOG_TAG, "loadKnowledgeByChapter count=" + knowledgeRequestCount.incrementAndGet());
        for (final Chapter chapter : chapterList) {
            // As with materiales, retried ids are removed so the size check counts only fresh
            // replies for them.
            chapterLoaded.remove(chapter.getId());
        }
        for (final Chapter chapter : chapterList) {
            // The empty placeholder makes the chapter a key before its reply, so getFailedChapters
            // can find it by id and the saved map includes every requested chapter.
            chapterKnowledgeMap.put(chapter, new ArrayList<Knowledge>());
            CommonDataLoader.getInstance().getKnowledgeByChapterId(UserHelper.getUserPassport(context),
                    String.valueOf(chapter.getId()),
                    boxId,
                    materialeId,
                    context,
                    environment,
                    new InnerLoadHandler<List<Knowledge>>() {
                        @Override
                        protected void onDataSuccess(List<Knowledge> data) {
                            chapterLoaded.put(chapter.getId(), true);
                            chapterKnowledgeMap.put(chapter, data);
                            // The map counts true and false replies alike, so this fires once per
                            // round, on whichever reply arrives last.
                            if (isAllLoaded(chapterLoaded, chapterCount)) {
                                if (isAllSucceeded(chapterLoaded, chapterCount)) {
                                    Log.i(LOG_TAG, "Load all chapters and knowledge successful! \n" +
                                            "mChapterToKnowledgeListMap=" + chapterKnowledgeMap);
                                    saveNewChapterAndKnowledgeInDb(chapterKnowledgeMap);
                                } else {
                                    retryCount.incrementAndGet();
                                    if (canRetry()) {
                                        // Retries only the chapters marked false, passing along
                                        // this callback's materialeId.
                                        loadKnowledgeByChapter(getFailedChapters(), materialeId);
                                    } else {
                                        failType = FAIL_RETRY_EXHAUSTED;
                                        onFinish(false);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onDataFail(DataFailType failType) {
                            super.onDataFail(failType);
                            chapterLoaded.put(chapter.getId(), false);
                            if (isAllLoaded(chapterLoaded, chapterCount)) {
                                retryCount.incrementAndGet();
                                if (canRetry()) {
                                    loadKnowledgeByChapter(getFailedChapters(), materialeId);
                                } else {
                                    UpdateChapterAndKnowledgeEngine.this.failType = FAIL_RETRY_EXHAUSTED;
                                    onFinish(false);
                                }
                            }
                        }
                    });
        }
    }

    // 返回加载失败的教材，只需要id就可以重新请求章节列表
    final List<Materiale> getFailedMateriales() {
        // Only the id is set on each new Materiale, which is the only field loadCurrentChapters
        // reads from it.
        List<Materiale> materialeList = new ArrayList<>();
        for (Map.Entry<Long, Boolean> entry : materialeLoaded.entrySet()) {
            if (entry.getValue() == false) {
                Materiale materiale = new Materiale();
                materiale.setId(entry.getKey());
                materialeList.add(materiale);
            }
        }
        return materialeList;
    }

    // 通过chapter的id到chapterKnowledgeMap中寻找加载失败的章节
    // 将其拷贝添加到结果，再将结果返回去重新请求数据
    final List<Chapter> getFailedChapters() {
        // chapterLoaded holds only ids, so each false id is matched against the Chapter keys of
        // chapterKnowledgeMap and every match is added as a copy.
        List<Chapter> chapterList = new ArrayList<>();
        for (Map.Entry<Long, Boolean> entry : chapterLoaded.entrySet()) {
            if (entry.getValue() == false) {
                for (Chapter chapter : chapterKnowledgeMap.keySet()) {
                    if (chapter.getId().equals(entry.getKey())) {
                        chapterList.add(chapter.copy());
                    }
                }
            }
        }
        return chapterList;
    }

    // 为章节设置教材id和知识点id后，将章节和知识点保存到数据库
    private void saveNewChapterAndKnowledgeInDb(final Map<Chapter, List<Knowledge>> chapterKnowledge) {

        // Each chapter gets boxId as its box id string and its knowledge ids as its knowledge id
        // string, both built by convertToCommaFormatString; knowledge ids 11 and 12 pass through
        // the Long converter as "11" and "12".
        for (Chapter chapter : chapterKnowledge.keySet()) {
            List<Knowledge> knowledgeList = chapterKnowledge.get(chapter);
            chapter.setBoxIdString(Chapter.convertToCommaFormatString(new Chapter.IA2SConverter<String>() {
                @Override
                public String to(String object) {
                    return object;
                }
            }, boxId));

            chapter.setKnowledgeIdString(Chapter.convertToCommaFormatString(new Chapter.IA2SConverter<Long>() {
                @Override
                public String to(Long object) {
                    return String.valueOf(object);
                }
            }, toIdArray(knowledgeList)));
        }
        Log.i(LOG_TAG, "saveNewChapterAndKnowledgeInDb chapter.size=" + chapterKnowledge.size());

        // Both saves run on the executor, and onFinish(true) is then called from that executor
        // thread, not the handler's.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ChapterStorage.getInstance().saveChapters(chapterKnowledge.keySet());
                KnowledgeStorage.getInstance().saveKnowledgeLists(chapterKnowledge.values());

                onFinish(true);
            }
        });
    }

    /**
     * Keeps the order of knowledgeList; an empty list gives an empty array.
     */
    private Long[] toIdArray(List<Knowledge> knowledgeList) {
        List<Long> ids = new ArrayList<>();
        for (Knowledge knowledge : knowledgeList) {
            ids.add(knowledge.getId());
        }
        Long[] longs = ids.toArray(new Long[ids.size()]);
        return longs;
    }

    // 发送更新结果的消息，失败时附带失败类型
    private void onFinish(boolean success) {
        Log.i(LOG_TAG, "onFinish, success=" + success);
        if (success) {
            // Success carries no extra, since failType only matters on failure.
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_UPDATE_SUCCESS));
        } else {
            BaseMessage message = new CommonMessage(CommonMessage.Type.ON_UPDATE_FAIL);
            message.putExtra(FAIL_TYPE_KEY, failType);
            EventBus.getDefault().post(message);
        }
        // Clearing these lists lets a later round start without chapter lists from this one.
        loadedChapterLists.clear();
        loadedMaterialeIds.clear();
    }

    // 判断所有的加载请求是否都已经有结果了
    private boolean isAllLoaded(Map<Long, Boolean> map, int targetSize) {
        Log.i(LOG_TAG, "map=" + map + ", mapSize=" + map.size() + ", targetSize=" + targetSize);
        // Compares size only, so false entries count as answered; this works because each id is
        // one key and retried ids are removed before the new requests.
        return map.size() == targetSize;
    }

    // 判断所有的加载请求是否都成功
    final boolean isAllSucceeded(Map<Long, Boolean> map, int targetSize) {
        int successCnt = 0;
        for (Map.Entry<Long, Boolean> entry : map.entrySet()) {
            if (entry.getValue() == true) {
                ++successCnt;
            }
        }

        Log.i(LOG_TAG, "map=" + map + ", successCnt=" + successCnt + ", targetSize=" + targetSize);
        return successCnt == targetSize;
    }

    // 判断是否达到最大重试次数
    final boolean canRetry() {
        Log.i(LOG_TAG, "mRetryCount.get()=" + retryCount.get());
        return retryCount.get() < RETRY_LIMIT;
    }

    /**
     * Cancels HTTP calls tagged with the environment tag, drops context and environment, and
     * removes pending handler posts; with the handler null, the post after deletion is skipped.
     */
    public void release() {
        HttpUtils.cancelCalls(HttpUtils.getBaseClient(),
                environment.getEnvironmentTag());
        this.context = null;
        this.environment = null;

        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    /**
     * Adapts the untyped onDataBack to a typed onDataSuccess; the cast is unchecked, so a wrong
     * type shows up only inside onDataSuccess.
     */
    abstract class InnerLoadHandler<T> implements IBaseLoadHandler {
        @Override
        public void onDataBack(Object data) {
            try {
                //类型转换或处理出错时按加载失败处理
                onDataSuccess((T) data);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception thrown while handling, including one after an id was already
                // marked true, becomes onDataFail, which overwrites that entry with false.
                onDataFail(DataFailType.DATA_UNKNOWN);
            }
        }

        protected abstract void onDataSuccess(T data);

        /**
         * Empty by default; the engine's handlers call super first and then record the failure
         * themselves.
         */
        @Override
        public void onDataFail(DataFailType failType) {
        }
    }
}
