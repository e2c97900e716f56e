/*
 * Serves a WebView file input by letting the user take or choose an image or a video and handing
 * the resulting Uri to the WebView's ValueCallback. showFileChooser is the entry point: it fixes a
 * timestamped cache path, keeps the callback and records the accept types. logH5Call then decides
 * whether only video is wanted and shows a two-option dialog. Each option sets mode and then
 * launches an intent or asks for a permission; onRequestPermissionsResult repeats the action for
 * that mode after a grant. onActivityResult turns the returned data or the cache file into a Uri,
 * and deliverResult hands it over once and clears filePathCallback. start does nothing.
 */
package com.ixlelor.web.events;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;

import com.ixlelor.tools.IntentLauncher;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.tools.ToastDialogUtils;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * describe: 文件选择
 */
public class FileChooserEvent extends WebBridgeAction {

    /**
     * Modes run from 1 to 5 in declaration order. mode starts at 0, which matches no case, so
     * neither callback acts on it.
     */
    private static final int MODE_PHOTO_FILE = 1;
    private static final int MODE_CAMERA = MODE_PHOTO_FILE + 1;
    private static final int MODE_ALBUM_IMAGE = MODE_PHOTO_FILE + 2;
    private static final int MODE_PICK_VIDEO = MODE_PHOTO_FILE + 3;//选择视频
    private static final int MODE_CAPTURE_VIDEO = MODE_PHOTO_FILE + 4;//拍摄视频

    /**
     * Set by each picker method before it launches or asks for permission, so the permission
     * callback can repeat the same action.
     */
    private int mode = 0;

    /**
     * 如果是 5.0 以上，根据 FileChooserParams 回调
     */
    private boolean fromParams = false;


    /**
     * Accept types are matched by exact string equality against these entries in logH5Call. A type
     * in neither list leaves the image flow in place.
     */
    private static final ArrayList<String> VIDEO_ACCEPT_TYPES = new ArrayList<>(Arrays.asList("video/*", "video/mp4", " video/3gpp", "video/mpeg"));
    private static final ArrayList<String> IMAGE_ACCEPT_TYPES = new ArrayList<>(Arrays.asList("image/*", "image/jpeg", "image/png", "image/gif"));

    //webview属性
    private ValueCallback filePathCallback;
    private String[] acceptTypes;

    /**
     * When true, both dialog options switch to video intents.
     */
    private boolean videoOnly = false;

    //缓存
    private String cachePath;

    public FileChooserEvent(@NonNull JsController controller, int handlerCode) {
        super(controller, handlerCode);
    }

    private void logH5Call(){
        // The first accept type found in either list decides. An image type stops the scan with
        // videoOnly false; a video type sets it true. For example, {"video/mp4","image/png"} gives
        // video only, but {"image/png","video/mp4"} does not. Types in neither list are skipped.
        // Both branches show the same dialog.
        if (acceptTypes != null && acceptTypes.length > 0) {
            for (String acceptType : acceptTypes) {
                if (IMAGE_ACCEPT_TYPES.contains(acceptType)) {
                    break;
                } else if (VIDEO_ACCEPT_TYPES.contains(acceptType)) {

                    videoOnly = true;
                    break;
                }
            }
            showChooserDialog();

            return;
        }
        showChooserDialog();


    }

    /**
     * Prefers the external cache directory and falls back to internal cache when
     * getExternalCacheDir returns null. The name is the current time in milliseconds with no
     * extension, as in <cacheDir>/<millis>; video capture adds ".mp4".
     */
    private String getCachePath() {
        if (cachePath == null) {
            File fileCacheDir = null;
            File extCacheDir = getContext().getExternalCacheDir();
            if (extCacheDir != null) {
                fileCacheDir = extCacheDir;
            } else {
                fileCacheDir = getContext().getCacheDir();
            }

            cachePath = fileCacheDir.getAbsolutePath() + File.separator + System.currentTimeMillis();
        }
        return cachePath;
    }

    /**
     * 展示一个对话框以选择获取图片、视频资源的途径
     */
    private void showChooserDialog() {
        // With no live activity the dialog is skipped, and filePathCallback is left unanswered.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String[] options = new String[]{
                "相册",
                "相机"
        };
        // Option 0 picks existing media: pickVideo, or openCamera, which picks an image through
        // IntentLauncher.pickImage. Option 1 captures new media: captureVideo or openCameraToFile.
        ToastDialogUtils.createListDialogWithCancel(activity, null, options, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // 照片或者视频 do pick
                        if (videoOnly) {
                            pickVideo();
                        } else {
                            openCamera();
                        }
                        break;
                    case 1:
                        // 拍照或者录像 capture
                        if (videoOnly) {
                            captureVideo();
                        } else {
                            openCameraToFile();
                        }
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A null Uri makes deliverResult pass null, which the WebView treats as no file
                // chosen.
                deliverResult((Uri) null);
            }
        }).show();
    }

    /**
     * 从系统相机获取，输出为cachePath
     */
    private void openCameraToFile() {
        // No permission check is made here. cachePath was already set by showFileChooser before
        // the dialog appeared.
        mode = MODE_PHOTO_FILE;
        IntentLauncher.launchCamera(activity, cachePath, allocateRequestId(), allocateRequestId());
    }

    private void openCamera() {
        mode = MODE_CAMERA;
        // The image picker launches only with storage read and write granted. Otherwise mode stays
        // MODE_CAMERA, so a grant calls this method again.
        if (PermissionUtils2.hasStorageReadWritePermissions(activity)) {
            mode = MODE_CAMERA;
            IntentLauncher.pickImage(activity, allocateRequestId(), allocateRequestId());
        } else {
            // 去权限申请
            PermissionUtils2.requestStoragePermissions(activity, allocateRequestId());
        }
    }

    private void pickVideo() {
        mode = MODE_PICK_VIDEO;
        if (PermissionUtils2.hasStorageReadWritePermissions(activity)) {
            try {
                // Picks from the external video store. If launching throws, only a toast is shown,
                // and the callback stays pending.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                activity.startActivityForResult(intent, allocateRequestId());
            } catch (Throwable e) {
                showShortToast("选择视频，跳转失败");
            }
        } else {
            // 去权限申请
            PermissionUtils2.requestStoragePermissions(activity, allocateRequestId());
        }
    }

    private void captureVideo() {
        mode = MODE_CAPTURE_VIDEO;
        showShortToast("拍摄视频文件较大，请在wifi环境下使用~");

        // Needs both camera and storage permissions. The toast comes before the check, so it shows
        // again when a grant repeats this method.
        if (PermissionUtils2.hasCameraStoragePermissions(activity)) {

            try {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Writes to cachePath plus ".mp4", the same name onActivityResult rebuilds when
                // the capture returns no data Uri.
                final File file = new File(cachePath + ".mp4");
                Uri uri = IntentLauncher.getFileUri(activity, intent, file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); //CamcorderProfile.QUALITY_HIGH
                // EXTRA_DURATION_LIMIT is in seconds, so recording stops after 30 seconds.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                activity.startActivityForResult(intent, allocateRequestId());
            } catch (Throwable e) {
                showShortToast("拍摄视频，跳转失败");
            }

        } else {
            PermissionUtils2.requestCameraPermissions(activity, allocateRequestId());
        }
    }


    public void showFileChooser(ValueCallback filePathCallback, String acceptType, WebChromeClient.FileChooserParams fileChooserParams) {

        // Without a callback there is nothing to answer, so no dialog is shown.
        if (filePathCallback == null) {
            return;
        }

        File file = new File(getCachePath());
        // getCachePath fixes the path on its first call, so the directory made here is the one
        // later used by the camera and video intents.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        DebugDialog.getInstance().addLog("选择照片或者视频", "当前为webview input 选择功能");

        this.filePathCallback = filePathCallback;

        applyAcceptTypes(acceptType, fileChooserParams);

        logH5Call();
    }

    private void applyAcceptTypes(String acceptType, WebChromeClient.FileChooserParams fileChooserParams){
        // A non-empty acceptType wins and leaves fromParams false, so the result goes back as a
        // bare Uri. On API 21 or higher the params' accept types are used instead, and the result
        // goes back as an array. Below 21 with an empty string, acceptTypes stays null and the
        // image flow is used.
        if (!TextUtils.isEmpty(acceptType)) {
            this.acceptTypes = new String[]{acceptType};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 在 5.0 以上获取 FileChooserParams 的值
            fromParams = true;
            if (fileChooserParams != null) {
                this.acceptTypes = fileChooserParams.getAcceptTypes();
            }
        }
    }

    @Override
    public void start() {

    }

    /**
     * 结果回调，filePathCallback 为空时直接返回
     *
     * @param uri 任意类型的文件，获取到了是需要给到它，否者传空利用 cancel ，返回给 webview
     */
    private void deliverResult(Uri uri) {
        // Because the callback is cleared after each delivery, any later delivery is ignored here.
        if (this.filePathCallback == null) {
            return;
        }
        //用户取消
        if (uri == null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
            return;
        }

        try {

            // The result's form follows fromParams: a one-element Uri[] when it is set, a bare Uri
            // otherwise.
            if (fromParams) {
                this.filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                //回调结果
                this.filePathCallback.onReceiveValue(uri);
            }


            DebugDialog.getInstance().addLog("web input content", "" + uri);

        } catch (Exception e) {
            //回调错误处理
            this.filePathCallback.onReceiveValue(null);
            // If the callback throws, it is called again with null so the WebView still gets an
            // answer.
            reportError(e);
        }
        //把完成的事件清空
        this.filePathCallback = null;
    }

    /**
     * Expects a pending filePathCallback and passes the array as it is, then clears the callback.
     */
    private void deliverResults(Uri[] uris) {
        try {
            this.filePathCallback.onReceiveValue(uris);
        } catch (Exception e) {
            //回调错误处理
            this.filePathCallback.onReceiveValue(null);
            reportError(e);
        }

        //把完成的事件清空
        this.filePathCallback = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Picker intents return the chosen item as data.getData(). The result is null when nothing
        // came back or the result was not OK.
        Uri uri = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;

        // Any non-OK code is answered as a cancel before mode is looked at.
        if (resultCode != Activity.RESULT_OK) {
            deliverResult((Uri) null);
            return;
        }

        if (uri == null) uri = Uri.fromFile(new File(getCachePath() + (mode == MODE_CAPTURE_VIDEO ? ".mp4" : "")));

        // Each known mode delivers the Uri; mode 0 delivers nothing.
        switch (mode) {

            case MODE_PHOTO_FILE:
                // A non-OK result has already been delivered as a cancel above, for every mode.
                if (resultCode != Activity.RESULT_OK) {
                    // 选择取消了，确保通知 webView
                    deliverResult((Uri) null);
                } else {
                    deliverResult(uri);
                }
                break;
            case MODE_CAMERA:
                deliverResult(uri);
                break;
            case MODE_PICK_VIDEO:
                deliverResult(uri);
                break;
            case MODE_CAPTURE_VIDEO:
                deliverResult(uri);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not compared. A denial cancels the pending chooser, and a grant
        // repeats the action for the current mode, which now passes its permission check.
        if (!allGranted(grantResults)) {

            deliverResult((Uri) null);

        } else {
            switch (mode) {
                case MODE_PHOTO_FILE:
                    openCameraToFile();
                    break;
                case MODE_CAMERA:
                    openCamera();
                    break;
                case MODE_PICK_VIDEO:
                    pickVideo();
                    break;
                case MODE_CAPTURE_VIDEO:
                    captureVideo();
                    break;
            }
        }
    }
}
