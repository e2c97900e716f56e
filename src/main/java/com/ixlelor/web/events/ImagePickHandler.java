/*
 * Lets the web page get a picture from either the camera or the gallery and returns it to a
 * JavaScript callback as a Base64 JPEG string. start reads the options, shows a two-item chooser
 * and prepares the photo file path. The chosen item launches the camera or the picker with one of
 * the request ids held in the fields. onActivityResult then dispatches on that id, either
 * compressing the image directly or routing it through CropImageActivity first. Decoding and
 * compression run on ThreadUtils2 worker threads, and every outcome ends in sendResult, which
 * posts to the main thread to hide the loading indicator and call the callback. photoPath is
 * shared state: logH5Call must set it before the camera opens, and it is read again when the
 * capture or its crop comes back.
 */
package com.ixlelor.web.events;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.fql_pay.R;
import com.ixlelor.image.ImageUtils;
import com.ixlelor.tools.CustomPermissionException;
import com.ixlelor.tools.IntentLauncher;
import com.ixlelor.tools.ThreadUtils2;
import com.ixlelor.tools.ToastDialogUtils;
import com.ixlelor.web.CropImageActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import org.json.JSONObject;

/**
 * 通过该处理器打开系统相册选择器或相机界面，获取需要的图片，以Base64形式回传给H5.
 */
public class ImagePickHandler extends WebBridgeAction {
    /*
        {"callBackName":"fqlcustomCallBack", "allowEditing": 1, "isLowQuality":1}
     */
    public static final String DEFAULT_OPTIONS = "{\"allowEditing\":\"1\"," + "\"callBackName\":\"fqlcustomCallBack\"," + "\"isLowQuality\":\"0\"}";

    /**
     * Source codes reported in the result's data.source; the literals 1 and 2 passed to sendResult
     * elsewhere carry the same meanings as these two constants.
     */
    private static final int CAMERA_SOURCE = 1;

    private static final int ALBUM_SOURCE = 2;

    /**
     * 调用相机系统界面时，生成一个唯一的请求对象.
     */
    private final int requestCameraCrop = allocateRequestId();

    /**
     * 调用相机系统界面时，生成一个唯一的请求对象(不执行裁切).
     */
    private final int requestCamera = allocateRequestId();

    /**
     * 调用相册系统界面时，生成一个唯一的请求对象.
     */
    private final int requestAlbumCrop = allocateRequestId();

    /**
     * 调用相册系统界面时，生成一个唯一的请求对象(不执行裁切).
     */
    private final int requestAlbum = allocateRequestId();

    /**
     * 裁切相册图片的唯一请求码.
     */
    private final int requestCropResult = allocateRequestId();

    /**
     * 裁切拍照图片的唯一请求码.
     */
    private final int requestCropImage = allocateRequestId();

    /**
     * 请求照相机授权时，给出的唯一标识.
     */
    private final int requestCameraPermission = allocateRequestId();

    /**
     * 请求相册授权时，给出的唯一标识.
     */
    private final int requestAlbumPermission = allocateRequestId();

    /**
     * 调用回调方法时使用的方法名.
     */
    private String callBackName = "";

    /**
     * 是否启用裁切功能，true-允许，false-禁用.
     */
    private boolean allowEditing = false;

    /**
     * 是否生成较小的图片.
     */
    private boolean isLowQuality = false;
    /**
     * 生成的图片的保存路径.
     */
    private String photoPath;
    /**
     * 生成的图片文件.
     */
    private File photoFile;

    /**
     * 构造一个图片选择器.
     * @param mController 主控制器对象.
     */
    public ImagePickHandler(@NonNull JsController mController) {
        super(mController, 32);
    }

    /**
     * 压缩所拍摄的图片.
     */
    private void compressSelectedImage() {
        ((BaseActivity) activity).showLoading();
        // Decodes at a quarter of the width and height, so a 4000x3000 capture becomes 1000x750 in
        // memory, with sixteen times fewer pixels.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        // Decoding, rotation and encoding run off the main thread; sendResult then hops back to
        // the main thread, which also hides the loading indicator shown above.
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
                    // The decoded pixels carry no orientation, so the EXIF rotation read from the
                    // same file is applied to make the image upright.
                    int degree = ImageUtils.readExifRotation(photoPath);
                    Bitmap resetBitmap = ImageUtils.rotateBitmap(degree, bitmap);
                    // In low quality mode the target given to compressToKb is 50 and the JPEG
                    // quality is 99; otherwise both are 100.
                    Bitmap imageKb = ImageUtils.compressToKb(resetBitmap, isLowQuality ? 50 : 100);
                    String imageBase64 = ImageUtils.toBase64Jpeg(imageKb, isLowQuality ? 99 : 100);
                    if (!TextUtils.isEmpty(imageBase64)) {
                        // Removes the tabs, carriage returns and line feeds that a Base64 encoder
                        // may wrap its output with, leaving one continuous string for the
                        // callback.
                        imageBase64 = imageBase64.replaceAll("[\\t\\n\\r]", "");
                        sendResult(true, CAMERA_SOURCE, imageBase64);
                    } else {
                        sendResult(false, CAMERA_SOURCE, "");
                    }
                } catch (Exception e) {
                    // Any exception during decoding or encoding, such as a missing file at
                    // photoPath, ends as a failure result with source 1 so the page still gets a
                    // reply.
                    reportError(e);
                    DebugDialog.getInstance().addLog(getClass().getSimpleName(), e.getMessage());
                    sendResult(false, CAMERA_SOURCE, "");
                }
            }
        });
    }

    /**
     * 生成拍照图片的保存路径，并创建所在目录.
     */
    public void logH5Call() {
        // Prefers the app's external cache directory and falls back to the internal cache when
        // external storage is unavailable, giving a path like
        // <cache>/payapp/photo/<currentTimeMillis>.jpg; the millisecond timestamp gives each call
        // its own file name.
        String photoFolder;
        File cacheDir = activity.getExternalCacheDir();
        if (cacheDir != null) {
            photoFolder = cacheDir.getAbsolutePath();
        } else {
            photoFolder = activity.getCacheDir().getAbsolutePath();
        }
        photoPath = photoFolder + File.separator + "payapp" + File.separator + "photo" + File.separator + System.currentTimeMillis() + ".jpg";

        if (TextUtils.isEmpty(photoPath)) {
            sendResult(false, 1, "");
            return;
        }
        photoFile = new File(photoPath);
        // The photo folder is created up front because the capture is later read back from
        // photoPath, and a missing parent directory would leave nothing to read.
        File parentDir = photoFile.getParentFile();
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
    }

    /**
     * 打开系统相册.
     * @param requestCode 请求码，由用户提供.
     */
    public void openAlbum(int requestCode) {
        // requestAlbumPermission is passed along so that onRequestPermissionsResult can reopen the
        // album with the right crop or no-crop code after a grant.
        IntentLauncher.pickImage(activity, requestCode, requestAlbumPermission);
    }

    @Override
    public void start() {

        try {
            // Without parameters the initial field values stay in place: an empty callback name,
            // editing off and normal quality.
            if (!TextUtils.isEmpty(jsonParams)) {
                JSONObject options = new JSONObject(jsonParams);
                callBackName = options.optString("callBackName");
                // org.json's optInt also converts numeric strings, so both the "1" in
                // DEFAULT_OPTIONS and a plain 1 enable editing; any other value, including a
                // missing key, disables it.
                int editing = options.optInt("allowEditing");
                allowEditing = editing == 1;
                int quality = options.optInt("isLowQuality", 0);
                isLowQuality = quality == 1;
            }
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance().addLog(ImagePickHandler.class.getSimpleName(), activity.getResources().getString(R.string.ixlelor_js_debug_json_error));
        }

        String[] itemArray = new String[]{"拍照", "相册"};
        // A local copy is taken because the anonymous listener can only capture effectively final
        // variables; the permission path reads the field instead.
        boolean finalAllowEditing = allowEditing;
        ToastDialogUtils.createListDialogWithCancel(activity,
                "请选择图片来源",
                itemArray,
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera and item 1 the album; each branch picks the crop or
                        // plain request id so that onActivityResult can route the result later.
                        if (which == 0) {
                            if (finalAllowEditing) {
                                openCamera(requestCameraCrop);
                            } else {
                                openCamera(requestCamera);
                            }
                        } else {
                            if (finalAllowEditing) {
                                openAlbum(requestAlbumCrop);
                            } else {
                                openAlbum(requestAlbum);
                            }
                        }
                        // Reports the click to the analytics helper after the launch has been
                        // started.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                },
                null)
                .setCancelable(true)
                .setPositiveButton("取消", null)
                .create()
                .show();

        // show() returns immediately, so photoPath is prepared here before any click in the dialog
        // can reach openCamera, which depends on it.
        logH5Call();

    }

    /**
     * 从指定的地址中加载图片.
     * @param uri 要加载的地址.
     * @return 加载成功，返回加载的图片；否则，返回null.
     */
    public Bitmap loadBitmapFromUri(Uri uri) {
        // Used as the fallback in processPickedImage when the content resolver yields no file
        // path; it decodes through the resolver at full size and returns null on any exception,
        // and the caller passes that null on to compression.
        try {
            Bitmap bitmap;
            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            return bitmap;
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance().addLog(ImagePickHandler.class.getSimpleName(), e.getMessage());
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request id from the fields maps to one branch; results with any other id are
        // ignored.
        if (requestCode == requestCamera) {
            // Only cancellation counts as failure here; any other result code goes on to read the
            // file at photoPath.
            if (resultCode == Activity.RESULT_CANCELED) {

                sendResult(false, 1, "");
            } else {
                compressSelectedImage();
            }
        } else if (requestCode == requestAlbum) {
            // The picker must return an Intent, so a missing one is treated as failure, the same
            // as a cancel.
            if (resultCode == Activity.RESULT_CANCELED || data == null) {
                sendResult(false, 2, "");
            } else {
                processPickedImage(data);
            }
        } else if (requestCode == requestCameraCrop) {
            if (resultCode == Activity.RESULT_CANCELED) {
                sendResult(false, 1, "");
            } else {
                // The capture was written to photoPath, so its file URI is what gets cropped; the
                // crop result comes back under requestCropImage and is reported as source 1.
                File file = new File(photoPath);
                if (!file.exists()) {
                    file.mkdir();
                }
                Uri uri = Uri.fromFile(file);
                startCrop(uri, requestCropImage);
            }
        } else if (requestCode == requestAlbumCrop) {
            if (resultCode == Activity.RESULT_CANCELED || data == null) {
                sendResult(false, 2, "");
            } else {
                // The picked item's URI is cropped directly; its result comes back under
                // requestCropResult and is reported as source 2.
                Uri uri = data.getData();
                if (uri != null) {
                    startCrop(uri, requestCropResult);
                }
            }
        } else if (requestCode == requestCropResult) {
            processCropResult(resultCode, data, 2);
        } else if (requestCode == requestCropImage) {
            processCropResult(resultCode, data, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On a grant, the action that needed the permission is repeated, with the crop variant
        // chosen from the allowEditing field.
        if (WebBridgeAction.allGranted(grantResults)) {
            if (requestCode == requestCameraPermission) {
                if (allowEditing) {
                    openCamera(requestCameraCrop);
                } else {
                    openCamera(requestCamera);
                }
            } else if (requestCode == requestAlbumPermission) {
                if (allowEditing) {
                    openAlbum(requestAlbumCrop);
                } else {
                    openAlbum(requestAlbum);
                }
            }
        } else {
            // Any denial opens the system settings screen with the camera permission message, then
            // reports failure for whichever of the two permission requests was denied; other
            // request ids get no result.
            CustomPermissionException.gotoSystemSetting(activity, activity.getResources().getString(R.string.ixlelor_request_camera_permission));
            if (requestCode == requestCameraPermission) {
                sendResult(false, 1, "");
            } else if (requestCode == requestAlbumPermission) {
                sendResult(false, 2, "");
            }
        }
    }

    /**
     * 打开照相界面.
     * @param requestCode 需要使用的唯一请求码，用于判断.
     */
    public void openCamera(int requestCode) {
        // photoPath must already be set by logH5Call, because the capture is later read from it;
        // requestCameraPermission lets onRequestPermissionsResult recognise the camera request and
        // retry after a grant.
        IntentLauncher.launchCamera(activity, photoPath, requestCode, requestCameraPermission);
    }

    /**
     * 处理设备中选择的图片.
     * @param data 返回的数据.
     */
    private void processPickedImage(final Intent data) {

        final Bitmap[] toLoad = new Bitmap[1];
        ((BaseActivity) activity).showLoading();

        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = null;
                    // A result without a URI falls back to a bitmap carried in the extras under
                    // "data"; when there are no extras either, the task returns early.
                    Uri selectedImage = data.getData();
                    if (selectedImage == null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            bitmap = (Bitmap) extras.get("data");
                        } else {
                            return;
                        }
                    } else {
                        // When the media store can name a file path, that file is decoded scaled;
                        // otherwise the URI is read through the content resolver.
                        String path = getFilePathFromUri(selectedImage);
                        if (TextUtils.isEmpty(path)) {
                            bitmap = loadBitmapFromUri(selectedImage);
                        } else {
                            //文件存在
                            bitmap = ImageUtils.decodeFileScaled(path);
                        }
                    }

                    // Album images use JPEG quality 75 in low quality mode and 100 otherwise,
                    // while compressToKb always gets 100 here, unlike the camera and crop paths.
                    int quality = isLowQuality ? 75 : 100;
                    toLoad[0] = bitmap;
                    Bitmap imageKb = ImageUtils.compressToKb(bitmap, 100);
                    String base64 = ImageUtils.toBase64Jpeg(imageKb, quality);
                    if (!TextUtils.isEmpty(base64)) {

                        base64 = base64.replaceAll("[\\t\\n\\r]", "");
                        sendResult(true, ALBUM_SOURCE, base64);
                    } else {
                        sendResult(false, ALBUM_SOURCE, "");
                    }
                } catch (OutOfMemoryError e) {
                    showShortToast("图片过大,请重新上传");
                    sendResult(false, ALBUM_SOURCE, "");
                } catch (NullPointerException e) {
                    showShortToast("请重新上传图片");
                    sendResult(false, ALBUM_SOURCE, "");
                } catch (Exception e) {
                    reportError(e);
                    DebugDialog.getInstance().addLog(getClass().getSimpleName(), e.getMessage());
                    sendResult(false, ALBUM_SOURCE, "");
                }
            }
        });
    }

    public String getFilePathFromUri(Uri data) {

        // Returns an empty string when the query yields no cursor, which makes processPickedImage
        // use loadBitmapFromUri instead.
        String picturePath = "";
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(data, filePathColumn, null, null, null);
        if (cursor == null) {
            return picturePath;
        }
        // Only the first row is read, and the path comes from the media store's DATA column.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        picturePath = cursor.getString(columnIndex);
        cursor.close();
        return picturePath;
    }

    /**
     * 发送执行结果到JS端.
     * @param success 执行成功，返回true，否则返回false.
     * @param source 图片来源，1-拍照，2-相册.
     * @param img Base64编码的图片.
     */
    private void sendResult(boolean success, final int source, String img) {
        // A failure result carries only retmsg "fail" and retcode "1"; success adds data with img
        // and source, e.g. {"retmsg":"success","retcode":"0","data":{"img":"...","source":2}}.
        final JSONObject result = new JSONObject();
        try {
            if (success) {
                result.put("retmsg", "success");
                result.put("retcode", "0");
                JSONObject attach = new JSONObject();
                attach.put("img", img);
                attach.put("source", source);
                result.put("data", attach);
            } else {
                result.put("retmsg", "fail");
                result.put("retcode", "1");
            }
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance().addLog(ImagePickHandler.class.getSimpleName(), e.getMessage());
        }
        // Callers are often worker threads, so hideLoading and the JavaScript callback are posted
        // to the main thread, where the loading indicator was shown.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) activity).hideLoading();
                callJsMethod(callBackName, result.toString());
            }
        });

    }

    /**
     * 回调界面处理.
     * @param resultCode 结果码.
     * @param data 返回的数据.
     * @param source 数据来源.
     */
    private void processCropResult(int resultCode, Intent data, final int source) {
        // Cancellation or a missing Intent reports failure with the source of the branch that
        // started the crop: 1 for camera and 2 for album.
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            sendResult(false, source, "");
        } else {
            Uri uri = data.getData();
            if (uri != null) {
                // The cropped image is decoded and compressed on a worker thread; low quality mode
                // uses target 50 and JPEG quality 80, otherwise 100 for both.
                ThreadUtils2.execute(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bmp = ImageUtils.decodeUri(activity, uri);
                        Bitmap imageKb = ImageUtils.compressToKb(bmp, isLowQuality ? 50 : 100);
                        String base64 = ImageUtils.toBase64Jpeg(imageKb, isLowQuality ? 80 : 100);
                        if (!TextUtils.isEmpty(base64)) {

                            base64 = base64.replaceAll("[\\t\\n\\r]", "");
                            sendResult(true, source, base64);
                        } else {
                            sendResult(false, source, "");
                        }
                    }
                });
            }
        }
    }

    /**
     * 打开裁切界面.
     * @param uri 需要裁减的文件.
     */
    public void startCrop(Uri uri, int requestCode) {
        // CropImageActivity receives the URI to crop, and its output comes back through
        // onActivityResult under the given request code, where processCropResult reads it from the
        // result's data URI.
        IntentLauncher.startActivityWithOutput(activity, CropImageActivity.class, uri, requestCode);
    }
}
