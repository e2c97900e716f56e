package com.lorlanex.android.tiku.net.callback;

import com.yy.android.educommon.log.YLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * okhttp 回调的基类：把结果分成成功的响应和失败两种。
 */
public abstract class BaseCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures have no response, so the response is null and the code is 0.
        // Overrides must allow both.
        onResponseFailure(null, 0, e != null ? e.getMessage() : null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Only 2xx codes count as success; other codes fail with the HTTP status and message.
        if (response.isSuccessful()) {
            onResponseSuccessful(response);
        } else {
            onResponseFailure(response, response.code(), response.message());
        }
    }

    /**
     * The default only logs; override it to report the failure.
     */
    public void onResponseFailure(Response response, int responseCode, String errorMessage) {
        YLog.error(this, "request failed, code=" + responseCode + " msg=" + errorMessage);
    }

    public abstract void onResponseSuccessful(Response response);
}
