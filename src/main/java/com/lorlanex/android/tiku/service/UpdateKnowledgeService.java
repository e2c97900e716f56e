/*
 * Fetches the knowledge points of one book chapter over HTTP and hands them to
 * ChapterKnowledgeUpdateManager, one chapter at a time. Each start intent with a nonzero bookId
 * and chapterId becomes a CommonTask in taskQueue. runNextTask gives at most one task at a time to
 * a single-thread executor, using isRunning as the gate. Every task, whether it succeeds or fails,
 * clears isRunning and calls runNextTask, so the queue drains in arrival order.
 */
package com.lorlanex.android.tiku.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.request.GetKnowledgePointRequest;
import com.lorlanex.android.tiku.storage.ChapterKnowledgeUpdateManager;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更新知识点的的service
 */
@Deprecated
public class UpdateKnowledgeService extends Service {
    private Gson gson;
    /**
     * True from the moment a task is handed to the executor until that task finishes. It is set on
     * the calling thread in runNextTask and cleared on the executor thread.
     */
    private boolean isRunning;
    private LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public UpdateKnowledgeService() {
        gson = new Gson();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The zero defaults mark a missing extra, and an intent missing either id is ignored.
            int bookId = intent.getIntExtra("bookId", 0);
            long chapterId = intent.getLongExtra("chapterId", 0);
            if (bookId != 0 && chapterId != 0) {
                enqueueTask(chapterId, bookId);
            }
        }

        // The service never stops itself, and it returns the default start mode from the
        // superclass.
        return super.onStartCommand(intent, flags, startId);
    }

    private void enqueueTask(long chapterId, int bookId) {
        taskQueue.add(new CommonTask(chapterId, bookId));
        runNextTask();
    }

    /**
     * Called both after enqueueing and at the end of each task, which is what chains the queued
     * tasks one after another.
     */
    private void runNextTask() {
        LogUtils.d(this, "notifyTasks");
        if (isRunning) {
            return;
        }

        // With an empty queue the chain ends until the next start command enqueues a task.
        if (taskQueue == null || taskQueue.size() <= 0) {
            return;
        }

        // poll takes the oldest task, so tasks run in the order they were queued.
        executor.execute(taskQueue.poll());
        isRunning = true;
    }

    private class CommonTask implements Runnable {
        private long chapterId;
        private int bookId;

        public CommonTask(long chapterId, int bookId) {
            this.chapterId = chapterId;
            this.bookId = bookId;
        }

        @Override
        public void run() {
            try {
                // Both ids go to the request as strings, together with the current user's passport
                // and the currently selected question box id.
                GetKnowledgePointRequest request = new GetKnowledgePointRequest(UserHelper.getUserPassport(UpdateKnowledgeService.this), EduPrefStore.getInstance().getCurrentQuestionBoxId(getApplicationContext()), String.valueOf(bookId), String.valueOf(chapterId));
                Response response = HttpUtils.execute(request.buildRequest(TikuApp.getSimpleName()));
                if (response != null && response.isSuccessful()) {
                    // 请求成功
                    String data = response.body().string();

                    JSONObject body = new JSONObject(HttpUtils.extractJsonBody(data));
                    // The extracted body is expected to have the shape {"data":{"list":[...]}},
                    // and each list element is mapped onto a Knowledge by Gson.
                    JSONArray arr = body.optJSONObject("data").optJSONArray("list");

                    List<Knowledge> knowledges = gson.fromJson(arr.toString(), new TypeToken<List<Knowledge>>() {}.getType());
                    ChapterKnowledgeUpdateManager.getInstance().updateKnowledge(knowledges, chapterId);
                }
                // A null or unsuccessful response skips parsing but still releases the gate and
                // moves on to the next chapter.
                isRunning = false;
                runNextTask();
            } catch (Exception e) {
                // Any exception, whether from the network, JSON parsing or a missing data/list
                // entry, drops this chapter and continues with the queue.
                e.printStackTrace();
                isRunning = false;
                runNextTask();
            }
        }
    }
}
