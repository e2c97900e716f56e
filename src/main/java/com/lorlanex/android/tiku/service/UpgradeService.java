/*
 * Downloads an app update from an intent carrying "url", "versionId" and "force". Download reports
 * through the DownloadListener callbacks, and onDownloadProgress only stores a percentage.
 * DownloadHandler polls that percentage on the main looper once a second and sends it either to a
 * system notification (force 0) or to the UI as UpgradeMessage events (force 1). When the download
 * finishes, the file is posted in a DOWNLOAD_FINISH event and the service stops itself. A
 * REDOWNLOAD event restarts the same Download, and the EventBus registration lasts from onCreate
 * to onDestroy.
 */
package com.lorlanex.android.tiku.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.common.message.UpgradeMessage;
import com.lorlanex.android.tiku.net.download.Download;
import com.lorlanex.android.tiku.utils.MessageNotificationUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 更新服务
 */
public class UpgradeService extends Service implements Download.DownloadListener {
    private Download download;
    private File downloadedFile;
    /**
     * 0 selects the notification path and 1 selects the EventBus path for progress and finish.
     */
    private int forceMode;
    /**
     * Percentage written by the download callback and read by DownloadHandler on the main thread.
     */
    private int progress;
    private String versionId;
    private DownloadHandler downloadHandler;

    private static final int PROGRESS_MSG = 0x01;
    private static final int FINISH_MSG = 0x02;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void redownload() {
        // Restarts the Download built by the most recent onStartCommand, with the same url and
        // versionId.
        download.start();
    }

    @Override
    public void onCreate() {
        startForegroundNotification();
        // Registration is what makes onEventMainThread receive posted UpgradeMessages, and
        // onDestroy undoes it.
        EventBus.getDefault().register(UpgradeService.this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        EventBus.getDefault().unregister(UpgradeService.this);

        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for every posted UpgradeMessage, and every type
     * except REDOWNLOAD is ignored.
     */
    public void onEventMainThread(UpgradeMessage msg) {
        switch (msg.type) {
            case REDOWNLOAD:
                redownload();
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no url, so no download starts.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        UpgradeMessage upgradeMessage = new UpgradeMessage(UpgradeMessage.Type.ON_SERVICE_STARTED);
        // Posts the service itself so that listeners can hold it, for example to query
        // isDownloading.
        upgradeMessage.putExtra("service", this);
        EventBus.getDefault().post(upgradeMessage);

        String url = intent.getStringExtra("url");
        versionId = intent.getStringExtra("versionId");
        forceMode = intent.getIntExtra("force", 0);
        // Each start command replaces the previous Download and handler with new ones.
        download = new Download(versionId, url);
        download.setDownloadListener(UpgradeService.this);
        // The handler is created here on the main thread, so its messages and delayed runnables
        // run on the main looper.
        downloadHandler = new DownloadHandler(UpgradeService.this);
        download.start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above a foreground notification needs a channel; below O the service is not
            // put in the foreground.
            NotificationChannel channel = new NotificationChannel("app_update", "应用更新", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(this, "app_update").build();
            // The notification id is the current time in milliseconds modulo 10000, so a time
            // ending in ...12345 gives id 2345.
            startForeground((int) (System.currentTimeMillis() % 10000), notification);
        }
    }

    @Override
    public void onDownloadStart() {
        if (forceMode == 0) {
            MessageNotificationUtils.get(this).showDownloadNotification("下载更新");
        } else {
            UpgradeMessage message = new UpgradeMessage(UpgradeMessage.Type.DOWNLOAD_START);
            message.putExtra("version", versionId);
            EventBus.getDefault().post(message);
        }
        // Starts the once-a-second progress polling loop in DownloadHandler.
        downloadHandler.sendEmptyMessage(PROGRESS_MSG);
    }

    public boolean isDownloading() {
        return download != null && download.isDownloading();
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        // For example, current 512 and total 2048 gives 0.25 × 100 = 25.
        progress = (int) ((float) current * 1.0f / (float) total * 100);
    }

    @Override
    public void onDownloadFail(Download.DownloadFailure result) {
        // Stops the polling. In force mode the service stays alive, so a REDOWNLOAD event can
        // restart it.
        downloadHandler.removeMessages(PROGRESS_MSG);
        if (forceMode == 0) {
            MessageNotificationUtils.get(this).cancelNotification();
            stopSelf();
        }
    }

    @Override
    public void onDownloadFinish(File file) {
        downloadedFile = file;
        // The finish is relayed through the handler so that the notification and event work runs
        // on the main thread.
        downloadHandler.sendEmptyMessage(FINISH_MSG);
        Log.e("UpgradeService", "onDownloadFinish, mFile ============== " + file.getAbsolutePath());
    }

    private static class DownloadHandler extends Handler {
        /**
         * A weak reference keeps pending delayed messages from holding a destroyed service alive.
         */
        private WeakReference<UpgradeService> serviceRef;

        public DownloadHandler(UpgradeService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the service has been collected, queued messages are dropped.
            if (serviceRef == null || serviceRef.get() == null) {
                return;
            }
            final UpgradeService service = serviceRef.get();
            switch (msg.what) {
                case PROGRESS_MSG:
                    // Negative values are clamped to 0 before they are reported.
                    int progress = service.progress < 0 ? 0 : service.progress;
                    if (service.forceMode == 1) {
                        UpgradeMessage message = new UpgradeMessage(UpgradeMessage.Type.DOWNLOAD_PROGRESS_CHANGED);
                        message.putExtra("progress", progress);
                        EventBus.getDefault().post(message);
                    } else {
                        MessageNotificationUtils.get(service).updateProgress(progress);
                    }
                    // Polling reschedules itself until progress reaches 100, or until
                    // onDownloadFail removes the pending message.
                    if (progress < 100) {
                        sendEmptyMessageDelayed(PROGRESS_MSG, 1000);
                    }
                    break;
                case FINISH_MSG:
                    if (service.forceMode == 0) {
                        // In notification mode the notification is cancelled one second later
                        // rather than at once.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MessageNotificationUtils.get(service).cancelNotification();
                            }
                        }, 1000);
                    }
                    UpgradeMessage message = new UpgradeMessage(UpgradeMessage.Type.DOWNLOAD_FINISH);
                    message.putExtra("file", service.downloadedFile);
                    EventBus.getDefault().post(message);
                    Log.e("UpgradeService", "DOWNLOAD_FINISH, mFile ============== " + service.downloadedFile.getAbsolutePath() + ",   upgradeService.mIsForce" + service.forceMode);
                    // Stopping here leads to onDestroy, which removes the foreground notification
                    // and unregisters from EventBus.
                    service.stopSelf();
                    break;
            }
        }
    }
}
