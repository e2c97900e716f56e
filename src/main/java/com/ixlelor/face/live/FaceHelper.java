package com.ixlelor.face.live;

import android.text.TextUtils;
import android.util.Base64;

import com.ixlelor.face.live.a.FaceDataListener;
import com.ixlelor.face.live.a.FaceResultCallback;
import com.ixlelor.tools.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 刷脸辅助：默认的刷脸数据上传方式与错误提示
 */
public class FaceHelper {

    private FaceHelper() {
    }

    /**
     * 宿主未设置上传实现时，使用默认实现：把刷脸数据文件读出并以Base64随结果一并上报
     */
    public static void saveAndUploadFaceData() {
        // An uploader set by the host is kept; this only fills in when none is set.
        if (LiveFaceManager.getFileUploader() != null) {
            return;
        }
        LiveFaceManager.setFileUploader(new FaceDataListener() {
            @Override
            public void upload(String data, FaceResultCallback callback) {
                // data is either a file path or the payload itself. An empty value or a path that
                // is not a file is passed through unchanged.
                File file = TextUtils.isEmpty(data) ? null : new File(data);
                if (file == null || !file.isFile()) {
                    // 数据本身就是字符串
                    callback.onSuccess(data);
                    return;
                }
                FileInputStream in = null;
                try {
                    in = new FileInputStream(file);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    // The whole file is held in memory before encoding. NO_WRAP keeps the Base64
                    // text on one line.
                    callback.onSuccess(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
                } catch (Exception e) {
                    callback.onError(90140007, "刷脸数据读取失败");
                } finally {
                    StreamUtils.closeQuietly(in);
                }
            }
        });
    }

    /**
     * 返回给H5的错误提示
     */
    public static String getErrorMessage(int errorCode, String errorMsg) {
        // These codes get fixed messages regardless of the server text. Any other code uses
        // errorMsg, or a generic message when that is empty. 90140004 is also
        // FaceLiveDetector.ERROR_ENGINE_UNAVAILABLE.
        switch (errorCode) {
            case 90140001:
                return "刷脸初始化失败";
            case 90140002:
            case 90140003:
                return "请开启相机和存储权限";
            case 90140004:
                return "当前设备不支持刷脸";
            case 90140005:
                return "参数错误";
            default:
                return TextUtils.isEmpty(errorMsg) ? "人脸识别失败" : errorMsg;
        }
    }
}
