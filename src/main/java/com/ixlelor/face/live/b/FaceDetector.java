package com.ixlelor.face.live.b;

import android.content.Context;

import com.ixlelor.face.live.LiveItem;
import com.ixlelor.face.live.a.LiveCallback;

import java.util.List;

/*
    提供具体刷脸类，用于跟具体厂商
*/
public interface FaceDetector {
    /**
     * 支持的活体类型
     */
    List<String> getVerifyTypes();

    /**
     * 刷脸识别
     * @param context 上下文
     * @param liveItem 识别
     * @param callback 回调
     */
    void recognize(Context context, LiveItem liveItem, LiveCallback callback);

}
