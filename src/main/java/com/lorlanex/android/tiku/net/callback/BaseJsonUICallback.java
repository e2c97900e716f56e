package com.lorlanex.android.tiku.net.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 在UI线程把结果交给 IBaseLoadHandler 的 json 回调。
 * 默认检查 status.code 是否为 getSuccessCode()，再把 data 按 getDataType() 解析后交给 onSuccess；
 * isRawResponse() 为 true 时 data（不检查状态时为整个 json）原样交给 onRawData。
 */
public abstract class BaseJsonUICallback extends BaseJsonCallback {

    /** 业务状态码：没有数据 */
    public static final int CODE_NO_DATA = 30001;

    /**
     * One handler on the main looper, shared by all instances.
     */
    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());

    protected Context mContext;
    protected IBaseLoadHandler mLoadHandler;

    public BaseJsonUICallback(Context context, IBaseLoadHandler loadHandler) {
        this.mContext = context;
        this.mLoadHandler = loadHandler;
    }

    protected abstract Type getDataType();

    protected boolean isRawResponse() {
        return false;
    }

    /**
     * When false, the whole parsed result is used as the data.
     */
    protected boolean isCheckStatus() {
        return true;
    }

    protected int getSuccessCode() {
        return 0;
    }

    /**
     * 响应中数据的 key
     */
    protected String getDataKey() {
        return "data";
    }

    /**
     * 响应中状态对象的 key
     */
    protected String getStatusKey() {
        return "status";
    }

    /**
     * Does nothing without a load handler.
     */
    protected void onSuccess(Object data) {
        if (mLoadHandler != null) {
            mLoadHandler.onDataBack(data);
        }
    }

    protected void onRawData(Object data) {
        onSuccess(data);
    }

    protected void onFail(DataFailType failType) {
        if (mLoadHandler != null) {
            mLoadHandler.onDataFail(failType);
        }
    }

    @Override
    public void onResponseSuccessful(Response response) {
        super.onResponseSuccessful(response);
    }

    /** The loaders' own handleResponse overrides call their load handlers, which touch the screens: on the main thread. */
    @Override
    protected void deliver(final Object result) {
        // handleResponse, including its Gson parsing, therefore runs on the main thread.
        sUIHandler.post(new Runnable() {
            @Override
            public void run() {
                handleResponse(result);
            }
        });
    }

    @Override
    public void onResponseFailure(Response response, int responseCode, String errorMessage) {
        // Logs, then reports DATA_FAIL on the main thread whatever the code was.
        super.onResponseFailure(response, responseCode, errorMessage);
        sUIHandler.post(new Runnable() {
            @Override
            public void run() {
                onFail(DataFailType.DATA_FAIL);
            }
        });
    }

    @Override
    protected void handleResponse(final Object result) {
        Object data = result;
        DataFailType fail = null;
        if (isCheckStatus()) {
            // A non-object result, a missing status or a missing code all give -1, which fails
            // against the default success code 0.
            JSONObject json = result instanceof JSONObject ? (JSONObject) result : null;
            JSONObject status = json != null ? json.optJSONObject(getStatusKey()) : null;
            int code = status != null ? status.optInt("code", -1) : -1;
            if (code == getSuccessCode()) {
                data = json.opt(getDataKey());
            } else {
                // Status code 30001 means empty data; any other code is a failure. The status msg
                // is kept, or null when absent.
                fail = code == CODE_NO_DATA ? DataFailType.DATA_EMPTY : DataFailType.DATA_FAIL;
                fail.setMsg(status != null ? status.optString("msg", null) : null);
            }
        }
        Object parsed = data;
        if (fail == null && !isRawResponse()) {
            try {
                // Null data, JSON null or a null type all give null, which is reported as
                // DATA_EMPTY below. Gson parses the data's JSON text.
                parsed = data == null || data == JSONObject.NULL || getDataType() == null
                        ? null : mGson.fromJson(data.toString(), getDataType());
            } catch (Exception e) {
                // Any Gson error becomes DATA_FAIL.
                fail = DataFailType.DATA_FAIL;
            }
        }
        final DataFailType failType = fail;
        // Raw handlers get null instead of JSONObject.NULL.
        final Object value = parsed == JSONObject.NULL ? null : parsed;
        sUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // A failure takes precedence. Raw mode passes the value through even when it is
                // null; otherwise null means empty.
                if (failType != null) {
                    onFail(failType);
                } else if (isRawResponse()) {
                    onRawData(value);
                } else if (value == null) {
                    onFail(DataFailType.DATA_EMPTY);
                } else {
                    onSuccess(value);
                }
            }
        });
    }
}
