package com.lorlanex.android.tiku.utils.local_log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 意见反馈：把反馈内容和打包的日志提交到反馈服务。先 init 再 feedback。
 */
public class FeedbackController {

    /**
     * One shared instance; its fields stay null until init is called.
     */
    private static final FeedbackController sInstance = new FeedbackController();

    private String appId;
    private String url;
    private String channel;
    private String platform;
    private String versionCode;
    private String versionName;
    private String deviceId;
    private ExecutorService executor;
    private OkHttpClient client;

    private FeedbackController() {
    }

    public static FeedbackController getInstance() {
        return sInstance;
    }

    public void init(String appId, String url, String channel, String platform, String versionCode,
                     String versionName, String deviceId, ExecutorService executor, OkHttpClient client) {
        this.appId = appId;
        this.url = url;
        this.channel = channel;
        this.platform = platform;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.deviceId = deviceId;
        this.executor = executor;
        this.client = client;
    }

    /**
     * 同步提交，在后台线程调用
     *
     * @return 服务端是否接受
     */
    public boolean feedback(String content, String logZipPath, String nickname, int userId,
                            FeedbackLogLevelEnum level, int source) throws IOException {
        // Calling feedback before init fails at once with IllegalStateException, before any
        // request is built.
        if (client == null || url == null) {
            throw new IllegalStateException("FeedbackController not initialized");
        }
        // Every part is text: null settings or arguments become "", and numbers are sent in
        // decimal, e.g. level CRASH as "2".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("appid", nonNull(appId))
                .addFormDataPart("channel", nonNull(channel))
                .addFormDataPart("platform", nonNull(platform))
                .addFormDataPart("version_code", nonNull(versionCode))
                .addFormDataPart("version_name", nonNull(versionName))
                .addFormDataPart("device_id", nonNull(deviceId))
                .addFormDataPart("content", nonNull(content))
                .addFormDataPart("nickname", nonNull(nickname))
                .addFormDataPart("uid", String.valueOf(userId))
                .addFormDataPart("level", String.valueOf(level.getLevel()))
                .addFormDataPart("source", String.valueOf(source));
        // The log is attached only when the path names an existing regular file; otherwise the
        // feedback goes without it.
        if (logZipPath != null) {
            File zip = new File(logZipPath);
            if (zip.isFile()) {
                builder.addFormDataPart("log", zip.getName(),
                        RequestBody.create(MediaType.parse("application/zip"), zip));
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // Blocking call, so run it off the main thread. Network failures come out as IOException;
        // an HTTP error status returns false.
        Response response = client.newCall(request).execute();
        try {
            return response.isSuccessful();
        } finally {
            // Closing the response releases the connection even though the body is never read.
            response.close();
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
