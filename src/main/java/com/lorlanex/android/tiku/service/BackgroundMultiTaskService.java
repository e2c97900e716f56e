/*
 * Runs background downloads for the question bank as a started, unbound service, choosing one job
 * per start command from the intent extras: a chapter's knowledge points, a paper's user answers,
 * or a chapter-and-knowledge update driven by UpdateChapterAndKnowledgeEngine. Callers use
 * startPaperTask or startPaperAnswerTask, which park the PaperContent in a static keyed map and
 * send only its key. onStartCommand removes that entry again before it chooses a branch. Paper
 * answers are requested in batches of at most 20 question ids on a shared pool of 10 threads, and
 * every batch reports to one PaperDetailDataHandler whose finish listener cancels the batch
 * futures recorded under a common group tag. onDestroy shuts the pool down and clears that
 * bookkeeping.
 */
package com.lorlanex.android.tiku.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.datahandler.PaperDetailDataHandler;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.request.GetKnowledgePointRequest;
import com.lorlanex.android.tiku.net.request.GetPaperAnsDetailRequest;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.service.engine.UpdateChapterAndKnowledgeEngine;
import com.lorlanex.android.tiku.storage.ChapterKnowledgeUpdateManager;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下载卷子, 获取知识点, 目前也许能下载其他资料
 */
public class BackgroundMultiTaskService extends Service implements IEnvironment {

    private ReLoginReceiver reLoginReceiver;
    /**
     * One pool of 10 threads serves knowledge tasks, paper-answer batches and the update engine,
     * which receives it in its constructor; release shuts it down.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(10);
    private Gson gson = new Gson();
    /**
     * Futures of submitted paper-answer batches, keyed by the group tag made in fetchPaperAnswers,
     * so that a finish or failure can cancel the batches of that paper that have not started yet.
     */
    private HashMap<String, List<Future>> groupFutures = new HashMap<>();
    /**
     * Paper content waiting for its start command, keyed by the value sent in the intent.
     */
    private static final HashMap<String, PaperContent> PENDING_PAPER_CONTENTS = new HashMap<>();

    /**
     * Stores the content under a fresh random UUID so that separate starts never share a key, and
     * returns the key the intent carries. The map is static, so an entry outlives any single
     * service instance until it is taken. The lock guards the plain HashMap, since puts come from
     * whatever thread calls the start helpers.
     */
    private static String putPendingPaperContent(PaperContent paperContent) {
        String key = UUID.randomUUID().toString();
        synchronized (PENDING_PAPER_CONTENTS) {
            PENDING_PAPER_CONTENTS.put(key, paperContent);
        }
        return key;
    }

    /**
     * Removes and returns the entry, so each key yields its content at most once. A null key, as
     * in an intent that did not come from the two start helpers, returns null without touching the
     * map, and an unknown key also gets null from remove.
     */
    private static PaperContent takePendingPaperContent(String key) {
        if (key == null) {
            return null;
        }
        synchronized (PENDING_PAPER_CONTENTS) {
            return PENDING_PAPER_CONTENTS.remove(key);
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        LogUtils.d(this, "onDestroy");
        if (reLoginReceiver != null) {
            unregisterReceiver(reLoginReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(this, "start command");
        if (null != intent) {
            int bookId = intent.getIntExtra("bookId", 0);
            long chapterId = intent.getLongExtra("chapterId", 0);
            String userAnsId = intent.getStringExtra("userAnsId");
            String environmentTag = intent.getStringExtra("environmentTag");
            String paperContentKey = intent.getStringExtra("paperContentKey");
            // The pending content is taken before any branch is chosen, so it leaves the static
            // map even when the knowledge or update branch runs and the content goes unused.
            PaperContent pendingContent = takePendingPaperContent(paperContentKey);

            long lastLoginTime = intent.getLongExtra("lastLoginTime", 0);
            String boxId = intent.getStringExtra("boxId");
            String categoryId = intent.getStringExtra("categoryId");
            // Exactly one job runs per intent, in this priority order: knowledge when both bookId
            // and chapterId are non-zero, otherwise paper answers when userAnsId is non-empty,
            // otherwise the lastLoginTime branch, otherwise an update when boxId is non-empty. For
            // example, bookId 3 with chapterId 7 fetches knowledge even if userAnsId is also set.
            if (bookId != 0 && chapterId != 0) {
                fetchKnowledge(bookId, chapterId);
            } else if (!TextUtils.isEmpty(userAnsId)) {
                String paperQuestionIds = intent.getStringExtra("paperQuestionIds");
                Log.e("TAG", "BackgroundMultiTaskService onStartCommand paperQuestionIds:" + paperQuestionIds);
                // The paper content is passed through a keyed holder rather than the intent and
                // is released straight away, so a second start carrying the same key finds
                // null and fetches nothing.
                PaperContent paperContent = pendingContent;
                // Both the content and a non-empty id list are needed; with either missing,
                // nothing is fetched and the already-removed content is simply dropped.
                if (null != paperContent && !TextUtils.isEmpty(paperQuestionIds)) {
                    fetchPaperAnswers(userAnsId, paperQuestionIds, environmentTag, new PaperDetailDataHandler(paperQuestionIds, paperContent));
                }

            } else if (lastLoginTime != 0) {
                intent.getBooleanExtra("force", false);
            } else if (!TextUtils.isEmpty(boxId)) {
                updateChapterAndKnowledge(boxId, categoryId);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Packs every job parameter into one intent, so which job runs is decided by onStartCommand's
     * priority order rather than by this method; passing 0 for bookId or chapterId lets the paper
     * branch be reached.
     */
    public static void startPaperTask(Context context, int bookId, long chapterId,
                                      String userAnsId, String environmentTag,
                                      long lastLoginTime, String boxId, String categoryId,
                                      String paperQuestionIds, PaperContent paperContent) {
        // The content must be stored before startService, because onStartCommand reads it from the
        // keyed holder and releases it on the main thread.
        String paperContentKey = putPendingPaperContent(paperContent);
        Intent intent = new Intent(context, BackgroundMultiTaskService.class);
        intent.putExtra("paperContentKey", paperContentKey);
        intent.putExtra("bookId", bookId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("userAnsId", userAnsId);
        intent.putExtra("paperQuestionIds", paperQuestionIds);
        intent.putExtra("environmentTag", environmentTag);
        intent.putExtra("lastLoginTime", lastLoginTime);
        intent.putExtra("boxId", boxId);
        intent.putExtra("categoryId", categoryId);
        try {
            context.startService(intent);
        } catch (Exception e) {
            // If startService throws, no start command will ever take the key, so the entry is
            // removed here to keep the static map from holding the content.
            takePendingPaperContent(paperContentKey);
            e.printStackTrace();
        }
    }

    /**
     * Clears every group's list, not just the one that finished; the listener callbacks read their
     * own list before calling this so they can still cancel it.
     */
    private void clearGroupFutures() {
        if (groupFutures != null) {
            groupFutures.clear();
        }
    }

    /**
     * On each broadcast it checks connectivity and, only when connected, writes a local log line;
     * it does nothing else.
     */
    class ReLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetUtils.isNetConnected(context)) {
                LocalLog.i(BackgroundMultiTaskService.this, "bgService On net changed, auto login");

            }
        }

    }

    /**
     * 同一tag的任务
     */
    interface IGroupTask {
        /**
         * Tasks returning equal tags form one group whose futures are stored and cancelled
         * together.
         */
        String getGroupTag();
    }

    /**
     * Uses the same keyed handoff as startPaperTask but sends only the paper extras, so bookId and
     * chapterId read as 0 and the paper branch runs when userAnsId is non-empty.
     */
    public static void startPaperAnswerTask(Context context, String userAnsId,
                                            String environmentTag, String paperQuestionIds, PaperContent paperContent) {
        String paperContentKey = putPendingPaperContent(paperContent);
        Intent intent = new Intent(context, BackgroundMultiTaskService.class);
        intent.putExtra("paperContentKey", paperContentKey);
        intent.putExtra("userAnsId", userAnsId);
        intent.putExtra("paperQuestionIds", paperQuestionIds);
        intent.putExtra("environmentTag", environmentTag);
        context.startService(intent);
    }

    /**
     * Both ids are required. The engine gets the shared pool and this service passed twice. Any
     * exception from building or starting it is logged, posted on EventBus as ON_UPDATE_FAIL, and
     * followed by releasing the engine if it was built.
     */
    private void updateChapterAndKnowledge(String boxId, String categoryId) {
        if (TextUtils.isEmpty(boxId) || TextUtils.isEmpty(categoryId)) {
            LogUtils.w(this, "addUpdateChapterAndKnowledgeTask, wrong params");
            return;
        }
        UpdateChapterAndKnowledgeEngine engine = null;
        try {
            engine = new UpdateChapterAndKnowledgeEngine(executor, this,
                    this, boxId, categoryId);
            engine.start();
        } catch (Exception e) {
            LocalLog.e(this, "UpdateChapterAndKnowledgeTask meet exception!!", e);
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_UPDATE_FAIL));
            if (null != engine) {
                engine.release();
            }
        }
    }

    /**
     * Queues one knowledge fetch on the pool and returns at once; results go to
     * ChapterKnowledgeUpdateManager, not back to the caller.
     */
    private void fetchKnowledge(int bookId, long chapterId) {

        executor.execute(new GetKnowledgeTask(chapterId, bookId));
    }

    private class GetKnowledgeTask implements Runnable {
        private long chapterId;
        private int bookId;

        public GetKnowledgeTask(long chapterId, int bookId) {
            this.chapterId = chapterId;
            this.bookId = bookId;
        }

        /**
         * The question box comes from EduPrefStore's current selection, not from the intent, and
         * the request is built with the app's simple name. The body's data.list array is parsed
         * into Knowledge beans and stored for the chapter. A non-success response is ignored, and
         * any exception, including a missing data object, is only printed.
         */
        @Override
        public void run() {
            LogUtils.d(this, "Get knowledge task run");
            try {
                Response response = HttpUtils.execute(new GetKnowledgePointRequest(
                        UserHelper.getUserPassport(BackgroundMultiTaskService.this),
                        EduPrefStore.getInstance().getCurrentQuestionBoxId(getApplicationContext()),
                        String.valueOf(bookId), String.valueOf(chapterId))
                        .buildRequest(TikuApp.getSimpleName()));
                if (response != null && response.isSuccessful()) {
                    JSONObject jsonObject = new JSONObject(HttpUtils.extractJsonBody(response.body().string()));
                    JSONArray knowledgeArray = jsonObject.optJSONObject("data").optJSONArray(
                            "list");
                    List<Knowledge> knowledgeList = gson.fromJson(knowledgeArray.toString(),
                            new TypeToken<List<Knowledge>>() {
                            }.getType());
                    ChapterKnowledgeUpdateManager.getInstance().updateKnowledge(knowledgeList, Long.valueOf(chapterId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits the comma-separated ids into batches of 20 entries and submits one
     * GetPaperAnsDetailTask per batch. All batches share one group tag: the current time in
     * milliseconds followed by the id string. The expected count is the ceiling of entries over
     * 20; for 45 entries it is 2 + 1 = 3, giving batches of 20, 20 and 5.
     */
    private void fetchPaperAnswers(final String userAnsId, final String paperQuestionIds, final String environmentTag, final PaperDetailDataHandler dataHandler) {
        final String tag = System.currentTimeMillis() + paperQuestionIds;
        String[] qidArray = paperQuestionIds.split(",");
        StringBuilder qids = new StringBuilder();
        int count = qidArray.length / 20 + (qidArray.length % 20 == 0 ? 0 : 1);
        dataHandler.setExpectedCount(count);
        int used = 0;
        for (int i = 0; i < qidArray.length; i++) {
            used++;
            // Empty entries, such as one between two adjacent commas, still count toward the 20
            // but are not sent, so a batch can carry fewer than 20 ids while the expected count
            // stays based on all entries.
            if (!TextUtils.isEmpty(qidArray[i])) {
                qids.append(qidArray[i]);
                qids.append(",");
            }
            if (used % 20 == 0) {
                // Drops the trailing comma the loop appended after the last id.
                final String qidStr = qids.substring(0, qids.length() - 1);
                final GetPaperAnsDetailTask task = new GetPaperAnsDetailTask(
                        userAnsId, qidStr, environmentTag, dataHandler, tag);
                Future future = executor.submit(task);
                List<Future> futureList = groupFutures.get(task.getGroupTag());
                if (futureList == null) {
                    futureList = new ArrayList<>();
                    futureList.add(future);
                    groupFutures.put(task.getGroupTag(), futureList);
                } else {
                    futureList.add(future);
                    LogUtils.d("taskTag=" + task.getGroupTag() + ", futureList size="
                            + futureList.size());
                }
                qids = new StringBuilder();
                LogUtils.d(this, "offer new get-paper-task. qid=" + qidStr);
                used = 0;
            }
        }
        // Sends the remainder of fewer than 20 entries. When the entry count is an exact multiple
        // of 20 the builder is empty here and no extra task is made, matching the count computed
        // above.
        if (qids.length() > 0) {
            final String qidStr = qids.substring(0, qids.length() - 1);
            LogUtils.d(this, "offer new get-paper-task. qid=" + qidStr);

            final GetPaperAnsDetailTask task = new GetPaperAnsDetailTask(
                    userAnsId, qidStr, environmentTag, dataHandler, tag);
            Future future = executor.submit(task);
            List<Future> futureList = groupFutures.get(task.getGroupTag());
            if (futureList == null) {
                futureList = new ArrayList<>();
                futureList.add(future);
                groupFutures.put(task.getGroupTag(), futureList);
            } else {
                futureList.add(future);
                LogUtils.d("taskTag=" + task.getGroupTag() + ", futureList size="
                        + futureList.size());
            }
        }
        // Both callbacks act the same way. They read this paper's futures, clear the whole map,
        // then cancel each future with cancel(false), which stops batches that have not started
        // and lets running ones finish.
        dataHandler.setListener(new PaperDetailDataHandler.OnDataFinishListener() {
            @Override
            public void onAllBack() {
                LogUtils.d(this, "PaperDetailDataHandler OnDataFinishListener onAllBack");

                // Read before clearGroupFutures empties the map; reading after it would find
                // nothing to cancel.
                List<Future> futureList = groupFutures.get(tag);
                clearGroupFutures();
                if (futureList != null) {
                    Iterator iterator = futureList.iterator();
                    while (iterator.hasNext()) {
                        Future next = (Future) iterator.next();
                        next.cancel(false);
                        LogUtils.d("cancel same group tasks. tag=" + tag);
                    }
                }
            }

            @Override
            public void onFail() {
                LogUtils.d(this, "PaperDetailDataHandler OnDataFinishListener onFail");
                List<Future> futureList = groupFutures.get(tag);
                clearGroupFutures();
                if (futureList != null) {
                    Iterator iterator = futureList.iterator();
                    while (iterator.hasNext()) {
                        Future next = (Future) iterator.next();
                        next.cancel(false);
                        LogUtils.d("cancel same group tasks. tag=" + tag);
                    }
                }
            }
        });

    }

    /**
     * shutdown lets tasks already submitted run to completion and stops new submissions; recorded
     * futures are forgotten, not cancelled.
     */
    private void release() {

        gson = null;
        if (executor != null) {
            executor.shutdown();
        }
        if (groupFutures != null) {
            groupFutures.clear();
        }
    }

    private class GetPaperAnsDetailTask implements Runnable, IGroupTask {

        String userAnsId;
        String questionIds;
        private final String environmentTag;
        private final PaperDetailDataHandler dataHandler;
        private String groupTag;

        public GetPaperAnsDetailTask(String userAnsId, String questionIds,
                                     String environmentTag, PaperDetailDataHandler dataHandler, String groupTag) {
            // Delegates to the four-argument constructor, then adds the group tag that
            // fetchPaperAnswers uses as the groupFutures key.
            this(userAnsId, questionIds, environmentTag, dataHandler);
            this.groupTag = groupTag;
        }

        @Override
        public void run() {
            // Reports to the handler with onDataBack and the parsed data object when the HTTP
            // response succeeds and status.code is "0". Otherwise it calls onDataFail with
            // DATA_FAIL, and any exception, such as a missing status or data object, is caught and
            // reported the same way.
            try {
                Response response = HttpUtils.execute(new GetPaperAnsDetailRequest(
                        UserHelper.getUserPassport(BackgroundMultiTaskService.this),
                        userAnsId, questionIds).buildRequest(environmentTag));
                if (response != null && response.isSuccessful()) {
                    String result = HttpUtils.extractJsonBody(response.body().string());
                    JSONObject resultRoot = new JSONObject(result);
                    String success = resultRoot.optJSONObject("status").optString("code");
                    if (success.equals("0")) {
                        JSONObject data = resultRoot.optJSONObject("data");
                        PaperUserAnswer paperUserAnswer = gson.fromJson(data.toString(), new TypeToken<PaperUserAnswer>() {
                        }.getType());
                        dataHandler.onDataBack(paperUserAnswer);
                    } else {
                        dataHandler.onDataFail(DataFailType.DATA_FAIL);
                    }
                } else {
                    dataHandler.onDataFail(DataFailType.DATA_FAIL);
                }

            } catch (Exception e) {
                e.printStackTrace();
                dataHandler.onDataFail(DataFailType.DATA_FAIL);
            }

        }

        public GetPaperAnsDetailTask(String userAnsId, String questionIds,
                                     String environmentTag, PaperDetailDataHandler dataHandler) {
            this.userAnsId = userAnsId;
            this.questionIds = questionIds;
            this.environmentTag = environmentTag;
            this.dataHandler = dataHandler;
        }


        @Override
        public String getGroupTag() {
            return groupTag;
        }
    }

    /**
     * Returns this class's simple name as the service's environment tag.
     */
    @Override
    public String getEnvironmentTag() {
        return BackgroundMultiTaskService.class.getSimpleName();
    }
}
