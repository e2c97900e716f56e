/*
 * Fetches share content from a remote endpoint and exposes it as an Rx Observable of ShareData.
 * onInit copies app, org, token, lesson and exam values from the launcher service, and the request
 * parameters come from these fields. fetchShareData refreshes the lesson id, and each subscription
 * then sends a blocking GET on the subscribing thread and parses the status and data objects. It
 * may download a QR image into the external cache, then emits one ShareData or an error.
 */
package com.zaltenex.edu.component.share;

import android.content.Context;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.ghost.network.http.HttpRequest;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.ClassingEvent;
import com.lorlanex.android.highavailable.connection.HAHttpUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class ShareComponent extends BaseComponent{

    private static final String TAG = "ShareComponent";

    private static final String UPLOAD_SHARE_URL = "https://api.school.example/live/live/upload_share_info";

    private Context context;

    public ShareComponent(Context context){
        this.context = context;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Share;
    }

    private String appId;
    private String appName;
    private int orgId;
    private String token;

    /**
     * courseId and classId start at 0, and no method in this class assigns them, so every request
     * sends 0 for both.
     */
    private long courseId = 0;
    private long lessonId;
    private long examId;
    private long classId = 0;

    /**
     * Re-reads only the lesson id, so a lesson change after onInit reaches the request while the
     * other fields keep their onInit values.
     */
    private void refreshLessonId() {
        EduLauncher launcher = (EduLauncher)getService(ServiceType.Launcher);
        lessonId = launcher.getLessonId();
    }

    @Override
    protected void onInit() {
        EduLauncher launcher = (EduLauncher)getService(ServiceType.Launcher);
        appId = launcher.getAppId();
        appName = launcher.getAppName();
        orgId = launcher.getOrgId();
        lessonId = launcher.getLessonId();
        token = launcher.getAppToken();
        examId = launcher.getExamId();
    }

    /**
     * The lesson id is refreshed when this method is called, not when the Observable is
     * subscribed. The network work runs on whichever thread subscribes, once per subscription.
     */
    public Observable<ShareData> fetchShareData(final ShareType shareType){
        refreshLessonId();
        return Observable.create(new Observable.OnSubscribe<ShareData>() {
            @Override
            public void call(Subscriber<? super ShareData> subscriber) {
                // These defaults are overwritten by the server's code and tips, so a nonzero
                // server code shows up in the final error message.
                String errorMsg = "";
                int errorCode = 0;
                ShareData shareData = null;

                String respString = null;
                // shareType is sent as its ordinal (Wechat 0, Moment 1, Key 2, None 3), so
                // reordering ShareType changes what the server receives.
                try {
                    // appName is URL-encoded by HttpRequest with the other params.
                    respString = new HttpRequest.Builder()
                            .setUrl(UPLOAD_SHARE_URL)
                            .setMethod("GET")
                            .addParam("appid", appId)
                            .addParam("appName", appName)
                            .addParam("org_id", "" + orgId)
                            .addParam("platform", "and")
                            .addParam("course_id", "" + courseId)
                            .addParam("class_id", "" + classId)
                            .addParam("lessonId", "" + lessonId)
                            .addParam("shareType", "" + shareType.ordinal())
                            .addParam("zaltenex_token", token)
                            .addParam("examId", ""+examId)
                            .build()
                            .execute();

                    CLog.logInfo(TAG, "resp: " + respString);
                    // The raw response string is recorded as a metrics label before parsing, even
                    // when it later fails to parse.
                    MetricsEvent.create().putLabel(ClassingEvent.Trace.productPurchaseData.getKey(), respString).postEnd();

                    JSONObject jsonObject = new JSONObject(respString);
                    JSONObject jsonStatus = jsonObject.getJSONObject("status");
                    // getInt and getString throw JSONException when status, code or tips is
                    // absent, which ends in error code -999.
                    errorCode = jsonStatus.getInt("code");
                    errorMsg = jsonStatus.getString("tips");
                    // Only code 0 builds a ShareData. title and desc are required, and every later
                    // field is copied only when its key is present.
                    if (errorCode == 0) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        String title = jsonData.getString("title"); //标题
                        String description = jsonData.getString("desc");//描述
                        shareData = new ShareData(shareType, title, description);

                        if (jsonData.has("url")) {
                            shareData.setUrl(jsonData.getString("url"));
                        }

                        if (jsonData.has("command")) {
                            shareData.setCommand(jsonData.getString("command"));
                        }

                        // 下载微信二维码到本地
                        if (jsonData.has("wxCodeUrl")) {
                            String wxCodeUrl = jsonData.getString("wxCodeUrl");
                            // 返回图片的本地路径
                            String thumbnailPath = downloadImage(wxCodeUrl);
                            // The server URL goes into setWxCodePath and the local path into
                            // setWxCodeUrl. Because ShareData's setters write the opposite fields,
                            // getWxCodePath returns the local file and getWxCodeUrl the server
                            // URL. If the download throws IOException, the whole fetch fails with
                            // -998.
                            shareData.setWxCodePath(wxCodeUrl);
                            shareData.setWxCodeUrl(thumbnailPath);
                        }

                        if (jsonData.has("wxUserName")) {
                            // 跳转小程序时的用户名
                            shareData.setWxUserName(jsonData.getString("wxUserName"));
                        }

                        if (jsonData.has("wxTitle")) {
                            // 初始化分享小程序的标题
                            shareData.setWxTitle(jsonData.getString("wxTitle"));
                        }

                        if (jsonData.has("wxDesc")) {
                            // 初始化分享小程序的描述
                            shareData.setWxDesc(jsonData.getString("wxDesc"));
                        }

                        if (jsonData.has("wxPath")) {
                            // 跳小程序时的路径
                            shareData.setWxPath(jsonData.getString("wxPath"));
                        }

                        if (jsonData.has("webPageUrl")) {
                            shareData.setWebPageUrl(jsonData.getString("webPageUrl"));
                        }
                    } else {
                        shareData = null;
                    }
                } catch (IOException e) {
                    // Covers both the share request and the QR image download.
                    CLog.logError(TAG, "connect filter server fail: " + e.getMessage());
                    errorCode = -998;
                    errorMsg = "连接服务器失败";
                } catch (JSONException e) {
                    // Other exception types are not caught here and propagate out of call.
                    CLog.logError(TAG, "parse json fail: " + respString);
                    errorCode = -999;
                    errorMsg = "解析json失败";
                }

                // Emits either one item followed by completion, or one error. For example, server
                // code 5 with tips "x" gives a message ending "x(5)".
                if (shareData != null) {
                    subscriber.onNext(shareData);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new IllegalStateException("生成分享链接失败，" + errorMsg + "(" + errorCode + ")"));
                }
            }
        });
    }

    /**
     *
     * @param url   图片下载地址
     * @throws IOException
     */
    private String downloadImage(String url) throws IOException {

        // 构建目录
        String filePath = context.getExternalCacheDir().getAbsolutePath()
                + "/liveclass/share";

        File root = new File(filePath);
        if (!root.exists()) {
            root.mkdirs();
        }

        // 构建文件路径
        int index = url.lastIndexOf("/");
        // The file name is everything after the last slash, so ".../img/qr.png" becomes "qr.png".
        // A URL with no slash gives index -1 and uses the whole string.
        String fileName = url.substring(index + 1);
        filePath += "/" + fileName;
        File file = new File(filePath);
        // An existing file with that name is reused without downloading, so two URLs that share a
        // last segment map to the same file.
        if (file.exists()) {
            return filePath;
        }

        // 下载
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        // Bytes are copied into a sibling path ending in "temp", which is renamed to the final
        // name once the read loop ends.
        String tempFilePath = filePath + "temp";

        try {
            HttpURLConnection conn = new HAHttpUrlConnection(url);
            in = new BufferedInputStream(conn.getInputStream());
            out = new BufferedOutputStream(new FileOutputStream(tempFilePath),
                    1024);

            int len;
            byte[] bytes = new byte[1024];
            // read returns -1 at end of stream, and a read of 0 bytes keeps the loop going.
            while ((len = in.read(bytes, 0, 1024)) >= 0) {
                out.write(bytes, 0, len);
            }

            new File(tempFilePath).renameTo(file);

        } finally {
            // Close failures are printed and swallowed, so the method still returns the final
            // path.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return filePath;
    }

    @Override
    protected void onDestroy() {

    }
}
