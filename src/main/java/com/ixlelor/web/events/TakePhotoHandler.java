/*
 * Opens the system camera for the web page and returns the shot to a JavaScript callback as a
 * Base64 JPEG string. start parses the callback name and quality flag, builds a fresh file path in
 * the cache and launches the camera. onRequestPermissionsResult launches the camera again once the
 * camera permission is granted. onActivityResult decodes, rotates and compresses that file on a
 * worker thread, and sendResult reports success or failure. imagePath is the state these steps
 * share and must be set before the camera is launched.
 */
package com.ixlelor.web.events;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.fql_pay.R;
import com.ixlelor.image.ImageUtils;
import com.ixlelor.tools.IntentLauncher;
import com.ixlelor.tools.ThreadUtils2;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import java.io.File;

import org.json.JSONObject;

/**
 * 通过相机拍照获取图片.
 */
public class TakePhotoHandler extends WebBridgeAction {
    /*
        {"callBackName":"fqlcustomCallBack", "isLowQuality":1}
     */
    public static final String DEFAULT_PARAMS =
            "{\"callBackName\":\"fqlcustomCallBack\"," + "\"isLowQuality\":\"0\"}";

    /**
     * 调用回调方法时需要的名称.
     */
    private String callBackName;

    /**
     * 调用相机界面的唯一请求码.
     */
    private final int requestCameraCode = allocateRequestId();

    /**
     * 请求相机权限的唯一标识.
     */
    private final int permissionRequestCode = allocateRequestId();

    /**
     * 是否生成较小的质量.
     */
    private boolean isLowQuality = false;

    /**
     * 设置临时保存的图片路径.
     */
    private String imagePath;

    /**
     * 构造相机获取照片处理器.
     * @param controller 交互接口.
     */
    public TakePhotoHandler(@NonNull JsController controller) {
        super(controller, 56);
    }

    /**
     * 压缩从相机中所获得的图片.
     */
    private void compressCapturedImage() {
        // A successful camera result with no file at imagePath is reported as failure.
        File output = new File(imagePath);
        if (output.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding at a quarter of each side, e.g. 4000x3000 to 1000x750, keeps memory use low
            // before rotation.
            options.inSampleSize = 4;
            Bitmap photoBitmap = BitmapFactory.decodeFile(imagePath, options);
            int degree = ImageUtils.readExifRotation(imagePath);
            Bitmap resetBitmap = ImageUtils.rotateBitmap(degree, photoBitmap);
            // Low quality mode passes 50 to compressToKb and JPEG quality 99; otherwise both are
            // 100.
            Bitmap dst = ImageUtils.compressToKb(resetBitmap, isLowQuality ? 50 : 100);
            String base64 = ImageUtils.toBase64Jpeg(dst, isLowQuality ? 99 : 100);
            if (!TextUtils.isEmpty(base64)) {
                base64 = base64.replaceAll("[\\t\\n\\r]", "");
            }
            // An empty encoding still arrives here with true, but sendResult turns it into a
            // failure because it requires a non-empty string.
            sendResult(true, base64);
        } else {
            sendResult(false, null);
        }
    }

    /**
     * 打开相机拍照界面.
     */
    public void logH5Call() {
        // permissionRequestCode comes back through onRequestPermissionsResult, which calls this
        // method again after a grant.
        IntentLauncher.launchCamera(activity, imagePath, requestCameraCode, permissionRequestCode);
    }

    @Override
    public void start() {
        // 打开相机获取用户照片
        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                JSONObject options = new JSONObject(jsonParams);
                callBackName = options.optString("callBackName");
                int quality = options.optInt("isLowQuality", 0);
                isLowQuality = quality == 1;
            }
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance()
                       .addLog(TakePhotoHandler.class.getSimpleName(), activity.getResources().getString(R.string.ixlelor_js_debug_json_error));
        }

        File cacheDir = getContext().getExternalCacheDir();
        // Path example: <external cache>/payapp/photo/<currentTimeMillis>.jpg, with the internal
        // cache used when external storage is unavailable.
        imagePath =
                (cacheDir == null ? getContext().getCacheDir().getAbsolutePath() : cacheDir.getAbsolutePath()) + File.separator + "payapp" + File.separator + "photo" + File.separator + System.currentTimeMillis() + ".jpg";

        File captureFolder = new File(this.imagePath).getParentFile();
        // The folder must exist before the capture is written into it and read back by
        // compressCapturedImage.
        if (!captureFolder.exists()) {
            captureFolder.mkdirs();
        }
        // If launching throws, the page gets a failure result and the user sees a toast.
        try {
            logH5Call();
        } catch (Exception e) {
            reportError(e);
            sendResult(false, null);
            showShortToast("未知异常，无法唤起系统拍照页面");
        }
    }

    /**
     * 发送执行结果到JS端.
     * @param bSuccess 执行成功，返回true，否则返回false.
     * @param strBase64Img Base64编码的图片.
     */
    private void sendResult(boolean bSuccess, String strBase64Img) {
        try {
            JSONObject result = new JSONObject();

            // Success needs both the flag and a non-empty image; data holds the Base64 string
            // directly rather than a nested object as in ImagePickHandler.
            if (bSuccess && !TextUtils.isEmpty(strBase64Img)) {

                result.put("retmsg", "success");
                result.put("retcode", "0");
                result.put("data", strBase64Img);
            } else {
                result.put("retmsg", "fail");
                result.put("retcode", "1");
            }
            // Runs on whichever thread called sendResult, including the worker thread started in
            // onActivityResult.
            callJsMethod(callBackName, result.toString());
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance()
                       .addLog(TakePhotoHandler.class.getSimpleName(), activity.getResources().getString(R.string.ixlelor_js_debug_json_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not compared: RESULT_OK always leads to compression, and any other
        // result code leads to failure.
        if (resultCode == Activity.RESULT_OK) {
            ThreadUtils2.execute(new Runnable() {
                @Override
                public void run() {
                    compressCapturedImage();
                }
            });
        } else {
            sendResult(false, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (WebBridgeAction.allGranted(grantResults)) {
            logH5Call();
        } else {
            // A denial is logged and reported as failure, and the camera is not reopened.
            DebugDialog.getInstance()
                       .addLog(TakePhotoHandler.class.getSimpleName(), activity.getResources().getString(R.string.ixlelor_request_camera_permission));
            sendResult(false, null);
        }
    }
}
