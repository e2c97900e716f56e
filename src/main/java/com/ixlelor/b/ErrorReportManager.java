/*
 * Turns ErrorLog values into JSON and either sends them at once or caches them in a Storage. A
 * cached batch is uploaded once enough entries exist or enough seconds have passed since the last
 * upload. Batch size, time limit and last upload time are kept in SharedPreferences. The uploading
 * flag lets only one cached batch out at a time: saveError and flush set it, uploadCached clears
 * it when there is nothing to send, and the HttpUploader listener clears it after a response. On
 * success the listener also removes the sent entries. setStorage must be called first, because
 * every cached path returns while storage is null.
 */
package com.ixlelor.b;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 * desc   :错误日志上传管理类
 * </pre>
 */
public class ErrorReportManager {

    private static final String PREFS_NAME = "ErrorReportConfig";             //存储错误上传配置的 key
    private static final String KEY_LAST_UPLOAD_TIME = "last_upload_time";    //上一次上传的时间
    private static final String KEY_MAX_TIME_OUT = "max_time_out";            //最大超时时间
    private static final String KEY_MAX_CACHE_ERROR_NUM = "max_cache_error_num"; //最大错误缓存数量
    /**
     * Used as both the batch size and the count threshold when no value is saved.
     */
    private static final int DEFAULT_MAX_CACHE_NUM = 5;                         //上传日志最大缓存数量.默认上传5条
    private static ErrorReportManager INSTANCE;

    private HttpUploader uploader;
    private Storage storage;
    private SharedPreferences prefs;
    /**
     * Set before a batch is handed to the uploader. It is cleared only by uploadCached when the
     * batch is empty, or by the listener callbacks, so overlapping batches are held back.
     */
    private volatile boolean uploading;

    private ErrorReportManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取存储里面的 error log，批量上传出去
     */
    private synchronized void uploadCached(final int size) {
        if (storage == null) {
            return;
        }
        // takeBatch copies without removing. Entries stay cached until onResult calls removeFirst,
        // so a failed upload leaves them for the next try.
        List<String> subList = storage.takeBatch(size);
        if (subList == null) {
            uploading = false;
            return;
        }
        int count = subList.size();
        if (count <= 0) {
            uploading = false;
            return;
        }

        //上传日志
        HttpUploader uploader = getUploader();
        // count reaches the listener's removeFirst. Since new entries are appended at the end,
        // only the sent front entries are removed.
        uploader.upload(subList, count, false);
    }

    public synchronized void flush() {
        if (storage == null) { return; }
        storage.flush();
        // Tries to send everything cached in one batch; skipped while a batch is already in
        // flight, so the cache is left for a later upload.
        if (uploading) { return; }
        uploading = true;
        // The count is narrowed to int so that every cached entry is requested in one batch.
        uploadCached((int) storage.count());
    }

    public long getLastUploadTime() {
        return prefs.getLong(KEY_LAST_UPLOAD_TIME, 0);
    }

    public int getMaxCacheErrorNum() {
        return prefs.getInt(KEY_MAX_CACHE_ERROR_NUM, DEFAULT_MAX_CACHE_NUM);
    }

    public static ErrorReportManager getInstance(Context context) {
        // Only the application context is kept, so the singleton does not hold an Activity passed
        // in.
        Context appContext = context.getApplicationContext();
        if (INSTANCE == null) {
            synchronized (ErrorReportManager.class) {
                if (INSTANCE == null) {
                    // Later calls return this instance, and the context they pass is not used.
                    INSTANCE = new ErrorReportManager(appContext);
                }
            }
        }
        return INSTANCE;
    }

    public void setMaxCacheErrorNum(int maxCacheErrorNum) {
        prefs.edit().putInt(KEY_MAX_CACHE_ERROR_NUM, maxCacheErrorNum).apply();
    }

    public HttpUploader getUploader() {
        if (uploader != null) {
            return uploader;
        }
        HttpUploader httpUploader = new HttpUploader();
        httpUploader.setListener(new HttpUploader.ResultListener() {
            @Override
            public void onResult(int size, boolean isImmediately) {
                // Immediate uploads were never cached and never set uploading, so there is nothing
                // to undo.
                if (isImmediately) { return; }      //立即上报时，不需要处理上传完成
                if (storage != null) {
                    storage.removeFirst(size);
                }
                setLastUploadTime(ReportUtils.currentTimeSeconds());
                uploading = false;
            }

            @Override
            public void onFailure(boolean isImmediately) {
                if (isImmediately) { return; }
                uploading = false;
            }
        });
        uploader = httpUploader;
        return httpUploader;
    }

    public int getMaxTimeOut() {
        // The default 1000 is compared with differences of currentTimeSeconds, so it counts
        // seconds.
        return prefs.getInt(KEY_MAX_TIME_OUT, 1000);
    }

    /**
     * 保存日志到本地、超过一定数量或者时间后、批量上传
     */
    public synchronized void saveError(ErrorLog errorLog, boolean isImmediately) {
        if (errorLog == null) {
            return;
        }
        try {
            // Device fields come from ReportUtils and the rest from errorLog. upload_time is in
            // seconds.
            JSONObject logInfo = new JSONObject();
            logInfo.put("mobile_platform", ReportUtils.getPlatformCode());
            logInfo.put("machine_type", ReportUtils.getDeviceModel() + "(" + ReportUtils.getOsRelease() + ")");
            logInfo.put("upload_time", ReportUtils.currentTimeSeconds());
            logInfo.put("app_version_state", "0");

            logInfo.put("app_type", errorLog.appType);
            logInfo.put("machine_code", errorLog.machineCode);
            logInfo.put("mobile_platform_channel", errorLog.mobilePlatformChannel);
            logInfo.put("app_version", errorLog.appVersion);
            logInfo.put("channel", errorLog.channel);

            logInfo.put("uid", errorLog.uid);
            logInfo.put("error_url", errorLog.errorUrl);
            logInfo.put("error_type", errorLog.errorType);
            logInfo.put("error_code", errorLog.errorCode);
            logInfo.put("tag", errorLog.tag);
            logInfo.put("error_msg", errorLog.errorMsg);

            //立即上传，无需存储到 Storage
            if (isImmediately) {
                List<String> errors = new ArrayList<String>();
                errors.add(logInfo.toString());
                // A count of 0 and true make the listener skip cache removal and leave the
                // uploading flag alone.
                getUploader().upload(errors, 0, true);
                return;
            }

            //存储到 Storage，统一处理
            if (storage == null) {return;}
            // Recreates the cache list first if it is null, so add has a list to write to.
            storage.flush();
            storage.add(logInfo.toString());
            int maxCacheErrorNum = getMaxCacheErrorNum();
            long currentTime = ReportUtils.currentTimeSeconds();
            long lastUploadTime = getLastUploadTime();
            int maxTimeOut = getMaxTimeOut();
            //上传日志
            if ((storage.count() >= maxCacheErrorNum || (currentTime - lastUploadTime) > maxTimeOut)) {
                if (!uploading) {
                    uploading = true;
                    // Sends at most maxCacheErrorNum entries; the rest wait for a later batch.
                    this.uploadCached(maxCacheErrorNum);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    public void setLastUploadTime(long lastUploadTime) {
        prefs.edit().putLong(KEY_LAST_UPLOAD_TIME, lastUploadTime).apply();
    }

    public void setMaxTimeOut(int maxTimeOut) {
        prefs.edit().putInt(KEY_MAX_TIME_OUT, maxTimeOut).apply();
    }

    /**
     * add appends, takeBatch copies up to size entries from the front without removing them,
     * removeFirst drops that many from the front, count gives the size, and flush prepares the
     * store before use.
     */
    public interface Storage {
        void add(String json);
        List<String> takeBatch(int size);
        void removeFirst(int size);
        long count();
        void flush();
    }
}
