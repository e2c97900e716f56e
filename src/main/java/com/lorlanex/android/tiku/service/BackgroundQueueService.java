/*
 * Deprecated queue-based downloader: each start command reads knowledge or paper parameters and a
 * parcelled PaperDetailDataHandler from the intent and offers tasks into a bounded queue of 10. A
 * single worker thread running taskLoop takes tasks one at a time and hands them to a pool of 10
 * threads, recording futures of grouped tasks under their tag in groupFutures. Paper batches send
 * their request asynchronously from a Looper prepared on the pool thread and report to the handler
 * through BaseJsonUICallback. The handler's finish listener stops the worker, clears the queue and
 * cancels that group's futures. onDestroy tears all of this down.
 */
package com.lorlanex.android.tiku.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.dataloader.datahandler.PaperDetailDataHandler;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.callback.BaseJsonUICallback;
import com.lorlanex.android.tiku.net.request.GetKnowledgePointRequest;
import com.lorlanex.android.tiku.net.request.GetPaperAnsDetailRequest;
import com.lorlanex.android.tiku.storage.ChapterKnowledgeUpdateManager;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下载卷子, 获取知识点, 目前也许能下载其他资料
 */
@Deprecated
public class BackgroundQueueService extends Service {

    /**
     * Replaced by each start command with the handler from that intent, so the field refers only
     * to the latest one; tasks keep their own reference.
     */
    private PaperDetailDataHandler dataHandler;
    /**
     * Set when startWorker launches a thread and cleared by clearTasks or release; together with
     * worker.isAlive it decides whether a new worker is needed.
     */
    private boolean running;
    /**
     * offer never blocks: when 10 tasks are already waiting it returns false and that task is not
     * queued.
     */
    private ArrayBlockingQueue<Runnable> taskQueue = new ArrayBlockingQueue<>(10);
    private ExecutorService executor = Executors.newFixedThreadPool(10);
    private Gson gson = new Gson();
    private HashMap<String, List<Future>> groupFutures = new HashMap<>();

    private Thread worker;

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
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (null != intent) {
            int bookId = intent.getIntExtra("bookId", 0);
            long chapterId = intent.getLongExtra("chapterId", 0);
            String userAnsId = intent.getStringExtra("userAnsId");
            String paperQuestionIds = intent.getStringExtra("paperQuestionIds");
            String environmentTag = intent.getStringExtra("environmentTag");
            dataHandler = intent.getParcelableExtra("dataHandler");
            LogUtils.d(this, "start command");
            // A worker is started when none exists, when the previous one has died, or when
            // running is false after clearTasks, so the tasks offered below have a thread taking
            // them.
            if (worker != null) {
                startWorker(taskLoop, !worker.isAlive());
            } else {
                startWorker(taskLoop, true);
            }

            if (bookId != 0 && chapterId != 0) {
                taskQueue.offer(new GetKnowledgeTask(chapterId, bookId));
            } else if(!TextUtils.isEmpty(userAnsId)) {
                // Batching follows the same rules as the other service: 20 entries per task, an
                // expected count equal to the ceiling of entries over 20 (45 entries give 3),
                // empty entries counted but not sent, and one tag shared by all batches.
                final String tag = System.currentTimeMillis() + paperQuestionIds;
                String[] qidArray = paperQuestionIds.split(",");
                StringBuilder qids = new StringBuilder();
                int count = qidArray.length / 20 + (qidArray.length % 20 == 0 ? 0 : 1);
                dataHandler.setExpectedCount(count);
                int used = 0;
                for (int i = 0; i < qidArray.length; i++) {
                    used++;
                    if (!TextUtils.isEmpty(qidArray[i])) {
                        qids.append(qidArray[i]);
                        qids.append(",");
                    }
                    if (used % 20 == 0) {
                        final String qidStr = qids.substring(0, qids.length() - 1);
                        final GetPaperAnsDetailTask task = new GetPaperAnsDetailTask(userAnsId, qidStr, environmentTag, dataHandler, tag);
                        taskQueue.offer(task);
                        qids = new StringBuilder();
                        LogUtils.d(this, "offer new get-paper-task. qid=" + qidStr);
                        used = 0;
                    }

                }
                if (qids.length() > 0) {
                    final String qidStr = qids.substring(0, qids.length() - 1);
                    taskQueue.offer(new GetPaperAnsDetailTask(userAnsId, qidStr, environmentTag, dataHandler, tag));
                    LogUtils.d(this, "offer new get-paper-task. qid=" + qidStr);
                }

            }
        }

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Loops on take, which blocks until a task is queued. Grouped tasks are submitted so their
     * futures can be stored by tag; other tasks are executed without a future. The loop ends only
     * when the thread is interrupted by clearTasks or release, after which clearTasks empties the
     * queue and the map.
     */
    private Runnable taskLoop = new Runnable() {

        @Override
        public void run() {
            try {
                Runnable runnable;
                while (true) {
                    runnable = taskQueue.take();
                    if (null != runnable) {
                        if (runnable instanceof IGroupTask) {
                            IGroupTask iTask = (IGroupTask) runnable;
                            Future future = executor.submit(runnable);
                            List<Future> futureList = groupFutures.get(iTask.getGroupTag());
                            if (futureList == null) {
                                futureList = new ArrayList<>();
                                futureList.add(future);
                                groupFutures.put(iTask.getGroupTag(), futureList);
                            } else {
                                futureList.add(future);
                                LogUtils.d("taskTag=" + iTask.getGroupTag() + ", futureList size=" + futureList.size());
                            }
                        } else {
                            executor.execute(runnable);
                        }
                    } else {
                        break;
                    }
                    LogUtils.d("Runnable loop run.");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                clearTasks();
            }
        }
    };

    /**
     * Unlike clearTasks, this also nulls the queue and shuts the pool down. The queue is nulled
     * before the worker is interrupted, so the worker's InterruptedException handler reaches
     * clearTasks, which checks taskQueue for null.
     */
    private void release() {
        running = false;
        gson = null;
        taskQueue.clear();
        taskQueue = null;
        if (worker != null) {
            worker.interrupt();
        }
        if (executor != null) {
            executor.shutdown();
        }
        if (groupFutures != null) {
            groupFutures.clear();
        }
    }

    /**
     * Stops the worker and forgets queued tasks and recorded futures but keeps the pool alive;
     * with running now false, the next start command starts a fresh worker.
     */
    private void clearTasks() {
        running = false;
        if (taskQueue != null) {
            taskQueue.clear();
        }
        if (worker != null) {
            worker.interrupt();
        }
        if (groupFutures != null) {
            groupFutures.clear();
        }
    }

    /**
     * Either condition starts a thread: startNew from the caller's isAlive check, or running being
     * false.
     */
    private void startWorker(Runnable runnable, boolean startNew) {
        if (startNew || !running) {
            worker = new Thread(runnable);
            worker.start();
            running = true;
        }
    }

    private class GetKnowledgeTask implements Runnable {
        private long chapterId;
        private int bookId;

        public GetKnowledgeTask(long chapterId, int bookId) {
            this.chapterId = chapterId;
            this.bookId = bookId;
        }

        /**
         * Same request and parsing as the knowledge task of the multi-task service: the box id
         * comes from EduPrefStore, data.list is parsed into Knowledge beans and stored for the
         * chapter, and failures are only printed.
         */
        @Override
        public void run() {
            LogUtils.d(this, "Get knowledge task run");
            try {
                Response response = HttpUtils.execute(new GetKnowledgePointRequest(
                        UserHelper.getUserPassport(BackgroundQueueService.this),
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
     * 同一tag的任务
     */
    interface IGroupTask {
        String getGroupTag();
    }

    private class GetPaperAnsDetailTask implements Runnable, IGroupTask {

        String userAnsId;
        String questionIds;
        private final String environmentTag;
        private final PaperDetailDataHandler dataHandler;
        private String groupTag;

        public GetPaperAnsDetailTask(String userAnsId, String questionIds,
                                     String environmentTag, PaperDetailDataHandler dataHandler, String groupTag) {
            this(userAnsId, questionIds, environmentTag, dataHandler);
            this.groupTag = groupTag;
        }

        @Override
        public void run() {
            // Gives this pool thread a Looper, so the callback is built, the request is enqueued
            // and the message loop runs all on the same thread.
            Looper.prepare();
            BaseJsonUICallback callback = new BaseJsonUICallback(
                    BackgroundQueueService.this, dataHandler) {
                @Override
                protected Type getDataType() {
                    return new TypeToken<PaperUserAnswer>() {
                    }.getType();
                }
            };
            HttpUtils.enqueue(new GetPaperAnsDetailRequest(
                    UserHelper.getUserPassport(BackgroundQueueService.this),
                    userAnsId, questionIds).buildRequest(environmentTag), callback);
            Looper.loop();
        }



        /**
         * Every task built registers a listener on the shared handler. The listener reads the
         * groupTag field when it fires, not now, so it uses the value the five-argument
         * constructor sets after this one returns.
         */
        public GetPaperAnsDetailTask(String userAnsId, String questionIds,
                                     String environmentTag, PaperDetailDataHandler dataHandler) {
            this.userAnsId = userAnsId;
            this.questionIds = questionIds;
            this.environmentTag = environmentTag;
            this.dataHandler = dataHandler;

            dataHandler.setListener(new PaperDetailDataHandler.OnDataFinishListener() {
                @Override
                public void onAllBack() {
                    LogUtils.d(this, "PaperDetailDataHandler OnDataFinishListener onAllBack");

                    // Read before clearTasks empties groupFutures. clearTasks also interrupts the
                    // worker and drops any tasks still queued, and cancel(false) then stops this
                    // group's batches that have not started.
                    List<Future> futureList = groupFutures.get(groupTag);
                    clearTasks();
                    if (futureList != null) {
                        Iterator iterator = futureList.iterator();
                        while (iterator.hasNext()) {
                            Future next = (Future) iterator.next();
                            next.cancel(false);
                            LogUtils.d("cancel same group tasks. tag=" + groupTag);
                        }
                    }
                }

                @Override
                public void onFail() {
                    LogUtils.d(this, "PaperDetailDataHandler OnDataFinishListener onFail");
                    // Failure takes the same path as completion: read the group's futures, stop
                    // the queue, cancel what has not started.
                    List<Future> futureList = groupFutures.get(groupTag);
                    clearTasks();
                    if (futureList != null) {
                        Iterator iterator = futureList.iterator();
                        while (iterator.hasNext()) {
                            Future next = (Future) iterator.next();
                            next.cancel(false);
                            LogUtils.d("cancel same group tasks. tag=" + groupTag);
                        }
                    }
                }

            });

        }


        @Override
        public String getGroupTag() {
            return groupTag;
        }
    }
}
