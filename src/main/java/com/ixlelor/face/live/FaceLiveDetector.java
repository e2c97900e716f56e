package com.ixlelor.face.live;

import android.content.Context;

import com.ixlelor.face.live.a.LiveCallback;
import com.ixlelor.face.live.b.FaceDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * 活体检测器。活体检测的厂商组件（原生引擎）不在本构建中：
 * 不声明支持任何活体类型，发起识别时回调组件不可用。
 */
public class FaceLiveDetector implements FaceDetector {

    public static final int ERROR_ENGINE_UNAVAILABLE = 90140004;

    @Override
    public List<String> getVerifyTypes() {
        // A new empty list on each call: no liveness type is supported.
        return new ArrayList<>();
    }

    @Override
    public void recognize(Context context, LiveItem liveItem, LiveCallback callback) {
        // A null callback makes this a no-op. Otherwise it always fails with the
        // engine-unavailable code.
        if (callback != null) {
            callback.onError(ERROR_ENGINE_UNAVAILABLE, "活体检测组件不可用");
        }
    }
}
