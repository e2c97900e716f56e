/*
 * Runs one face-recognition flow from start to report. startRecognize asks the server which verify
 * type to use, sending the types the local detector supports. prepareFaceData checks camera and
 * storage permissions and runs the detector. uploadFaceData either passes the detector output
 * straight on or first hands it to the static uploader set through setFileUploader.
 * uploadLivingResult then posts the result and hands the returned request time to the listener.
 * The listener and verifyType fields are shared by every step, so an instance serves one flow at a
 * time, and most failures go back through onError.
 */
package com.ixlelor.face.live;

import android.content.Context;
import android.text.TextUtils;

import com.ixlelor.base.Logger2;
import com.ixlelor.face.live.a.FaceDataListener;
import com.ixlelor.face.live.a.FaceResultCallback;
import com.ixlelor.face.live.a.LiveCallback;
import com.ixlelor.face.live.a.StatusListener;
import com.ixlelor.face.live.b.FaceDetector;
import com.ixlelor.face.live.scene.GetFaceRecognizeModeBean;
import com.ixlelor.face.live.scene.GetFaceRecognizeModeScene;
import com.ixlelor.face.live.scene.LivingResultUploadBean;
import com.ixlelor.face.live.scene.LivingResultUploadScene;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlelor.net.NetCallback;
import com.ixlelor.net.NetRequester;
import com.ixlelor.net.NetworkException;
import com.ixlelor.tools.PermissionUtils2;

import java.util.List;

/**
 * 刷脸SDK实现类
 */
public class LiveFaceManager {
    /**
     * 模块名
     */
    public static final String MODULE_NAME = "face";
    /**
     * 空字符串
     */
    public final static String EMPTY = "";
    /**
     * log
     */
    private static final String TAG = "FaceRecognizeManager";
    /**
     * 文件上传实现器
     */
    private static FaceDataListener fileUploader = null;
    /**
     * 当前刷脸类型 verify_type
     */
    private String verifyType = EMPTY;
    /**
     * 回调
     */
    private StatusListener listener;

    /**
     * 获取SDK支持的活体类型
     */
    private List<String> getSupportVerifyTypes() {
        // A fresh detector is made just to read its list, which startRecognize sends to the server
        // as support_list_veirfy_type.
        FaceDetector faceDetector = new FaceLiveDetector();
        return faceDetector.getVerifyTypes();
    }

    /**
     * 上传回调结果
     *
     * @param liveItem     刷脸控制类
     * @param identity_str 刷脸数据
     */
    private void uploadLivingResult(final LiveItem liveItem, String identity_str, String enAES_key) {


        // Request time is whole seconds since the epoch, sent as a string: 12,345,678 ms becomes
        // "12345".
        long time = System.currentTimeMillis() / 1000;
        LivingResultUploadScene livingResultUploadScene = new LivingResultUploadScene();
        livingResultUploadScene.request_time = time + "";
        livingResultUploadScene.scene = liveItem.scene;
        livingResultUploadScene.invoker = liveItem.invoker;
        livingResultUploadScene.order_id = liveItem.orderId;
        livingResultUploadScene.verify_type = liveItem.verifyType;
        livingResultUploadScene.face_data_upload_mode = liveItem.uploadMode;
        // An empty verify type sends the identity fields (nonce, order number, key), and any other
        // type sends the liveness type, biz token, comparison type and the data as meglive_data,
        // so identity_str lands in exactly one field.
        if ("".equals(liveItem.verifyType)) {
            livingResultUploadScene.identity_str = identity_str;
            livingResultUploadScene.nonce_str = liveItem.nonceStr;
            livingResultUploadScene.order_no = liveItem.orderNo;
            livingResultUploadScene.enAES_key = enAES_key;
        } else {
            livingResultUploadScene.face_liveness_type = liveItem.livenessType;
            livingResultUploadScene.face_biz_token = liveItem.bizToken;
            livingResultUploadScene.comparison_type = liveItem.comparisonType;
            livingResultUploadScene.meglive_data = identity_str;
        }
        try {
            // ext_params is set only when the server returned ext_results; text that does not
            // parse as a JSON object is logged and the report goes on without it.
            if (!TextUtils.isEmpty(liveItem.extParams)) {
                livingResultUploadScene.ext_params = new JsonParser().parse(liveItem.extParams).getAsJsonObject();
            }
        } catch (Throwable e) {
            Logger2.error(TAG, "ext_params", e);
        }

        NetRequester.submitTypedRequest(new NetCallback<LivingResultUploadBean>() {

            @Override
            public void onSuccess(LivingResultUploadBean bean) {
                Logger2.info(TAG, "活体检测数据上报成功");

                // Success ends the flow: the listener gets onResult with the stored verify type
                // and the server's request_time, which stays empty when result_rows was missing.
                notifyVerifyType(bean.requestTime);
            }

            @Override
            public void onFailed(NetworkException e) {
                // Network failures go through onError so the stored verify type is reported along
                // with the code.
                onError(e.getErrorCode(), e.getMessage());
            }

        }, livingResultUploadScene, LivingResultUploadBean.class);
    }

    /**
     * 设置刷脸数据文件上传实现
     *
     * @param uploader 上传实现
     */
    public static void setFileUploader(FaceDataListener uploader) {
        // Static, so one uploader serves every instance; it must be set before a flow whose upload
        // mode is not DIRECT reaches uploadFaceData.
        fileUploader = uploader;
    }

    public static FaceDataListener getFileUploader() {
        return fileUploader;
    }

    /**
     * 调用刷脸识别
     *
     * @param context    上下文
     * @param invoker    调用者id
     * @param orderId    订单来源标识
     * @param scene      场景id
     * @param extParams  扩展参数
     * @param listener   状态回调
     */
    public void startRecognize(final Context context, final int invoker, final String orderId, final String scene, final JsonObject extParams, final StatusListener listener) {
        // The listener is stored before the null check, so a null listener makes this call, and
        // every later onError or notifyVerifyType, do nothing.
        this.listener = listener;
        if (listener == null) {
            return;
        }
        if (context == null) {
            onError(90140001, "context 为空");
            return;
        }
        GetFaceRecognizeModeScene getFaceRecognizeModeScene = new GetFaceRecognizeModeScene();
        getFaceRecognizeModeScene.scene = scene;
        getFaceRecognizeModeScene.support_list_veirfy_type = getSupportVerifyTypes();
        getFaceRecognizeModeScene.ext_params = extParams;
        NetRequester.submitTypedRequest(new NetCallback<GetFaceRecognizeModeBean>() {

            @Override
            public void onSuccess(GetFaceRecognizeModeBean bean) {
                // verifyType is stored before the empty check, and the empty case calls the
                // listener directly with an empty type rather than through onError.
                verifyType = bean.faceRecognizeItem.verifyType;
                if (TextUtils.isEmpty(bean.faceRecognizeItem.verifyType)) {
                    listener.onError(EMPTY, 90140001, EMPTY);
                    return;
                }
                // onStart fires before permissions are checked and before detection, so a listener
                // may see onStart followed by onError.
                listener.onStart(verifyType);

                // The server's item is reused and completed with the caller's scene, invoker and
                // order id, which uploadLivingResult later copies into the report.
                LiveItem item = bean.faceRecognizeItem;
                item.scene = scene;
                item.invoker = invoker;
                item.orderId = orderId;

                Logger2.info("RecognizeMode", verifyType + "");
                prepareFaceData(context, item);
            }

            @Override
            public void onFailed(NetworkException e) {
                // No verify type is known yet, so this failure reports an empty type straight to
                // the listener.
                listener.onError(EMPTY, e.getErrorCode(), e.getMessage());
            }

        }, getFaceRecognizeModeScene, GetFaceRecognizeModeBean.class);
    }

    /**
     * 失败回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public void onError(int errorCode, String errorMsg) {
        // Guards calls made when startRecognize was given a null listener or has not run.
        if (listener == null) return;
        listener.onError(verifyType, errorCode, errorMsg);
    }

    /**
     * 回调拿到RequestTime
     *
     * @param requestTime 上报返回的请求时间
     */
    public void notifyVerifyType(String requestTime) {
        if (listener == null) return;
        listener.onResult(verifyType, requestTime);
    }

    /**
     * 调用刷脸识别器
     *
     * @param context  上下文
     * @param liveItem 刷脸控制类
     */
    private void prepareFaceData(Context context, final LiveItem liveItem) {
        // Permission is checked only here, after the server round trip and onStart.
        if (!PermissionUtils2.hasCameraStoragePermissions(context)) {
            onError(90140003, "没有相机或者存储权限");
            return;
        }
        FaceDetector faceDetector = new FaceLiveDetector();
        faceDetector.recognize(context, liveItem, new LiveCallback() {

            @Override
            public void onSuccess(String identity_str, String enAES_key) {
                // The detector's output and key go on unchanged to the upload step chosen by the
                // item's upload mode.
                uploadFaceData(liveItem, identity_str, enAES_key);
            }

            @Override
            public void onError(int statusCode, String errMsg) {
                // The qualified call is needed because inside the anonymous callback a plain
                // onError would resolve to the callback's own method.
                LiveFaceManager.this.onError(statusCode, errMsg);
            }

        });
    }

    /**
     * 上报刷脸数据
     *
     * @param liveItem     刷脸控制类
     * @param identity_str 刷脸数据返回的文件或者字符串
     */
    private void uploadFaceData(final LiveItem liveItem, final String identity_str, final String enAES_key) {
        if (liveItem == null) return;
        // Only "DIRECT" skips the file uploader; "FILE" and every other value go through it.
        switch (liveItem.uploadMode) {
            case "DIRECT":
                uploadLivingResult(liveItem, identity_str, enAES_key);
                break;
            case "FILE":
            default:
                final FaceDataListener faceDataListener = getFileUploader();
                // Without a registered uploader the flow fails here with code 90140006 and nothing
                // is reported to the server.
                if (faceDataListener == null) {
                    onError(90140006, "上传接口未实现");
                    return;
                }
                faceDataListener.upload(identity_str, new FaceResultCallback() {

                    @Override
                    public void onSuccess(String image) {
                        Logger2.info(TAG, "刷脸数据文件上传成功");
                        //上传成功回调
                        uploadLivingResult(liveItem, image, enAES_key);
                    }

                    @Override
                    public void onError(int statusCode, String errMsg) {
                        LiveFaceManager.this.onError(statusCode, errMsg);
                    }

                });
                break;
        }
    }

}
