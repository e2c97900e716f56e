package com.lorlanex.android.tiku.dataloader;

import android.content.Context;

import com.lorlanex.android.tiku.dataloader.base.BaseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.UpgradeWrapper;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.callback.BaseJsonUICallback;
import com.lorlanex.android.tiku.net.request.GetPayRequest;
import com.lorlanex.android.tiku.net.request.GetWXPayRequest;
import com.lorlanex.android.tiku.net.request.PostCheckUpgradeRequest;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Singleton for the user's app-level requests: the upgrade check and the third-party pay order
 * info (alipay / wechat).
 */
public class UserDataLoader extends BaseDataLoader {

    /**
     * volatile stops another thread from seeing the instance before the constructor finishes under
     * double-checked locking.
     */
    private volatile static UserDataLoader instance;

    private UserDataLoader() {
    }

    public static UserDataLoader getInstance() {
        // The outer check skips the lock once the instance is built. The inner check stops two
        // threads that both passed the outer one from creating two instances.
        if (instance == null) {
            synchronized (UserDataLoader.class) {
                if (instance == null) {
                    instance = new UserDataLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Posts the version json (channel, platform, appId, versionId ...) and hands an
     * UpgradeWrapper.Data to the handler.
     */
    public void loadLatestVersionInfo(Context context, IEnvironment environment, IBaseLoadHandler handler, String params) {
        // params is the json body as a string. getDataType tells the callback to read data as
        // UpgradeWrapper.Data.
        BaseJsonUICallback callback = new BaseJsonUICallback(context, handler) {
            @Override
            protected Type getDataType() {
                return UpgradeWrapper.Data.class;
            }
        };
        HttpUtils.enqueue(new PostCheckUpgradeRequest(params).buildRequest(environment.getEnvironmentTag()), callback);
    }

    /**
     * Hands the signed alipay order string (the reply's data) to the handler.
     */
    public void getAlipayOrderInfo(Context context, IEnvironment environment, IBaseLoadHandler handler, Map<String, String> params) {
        HttpUtils.enqueue(new GetPayRequest(params).buildRequest(environment.getEnvironmentTag()), new OrderInfoCallback(context, handler));
    }

    /**
     * Hands the wechat pay order (the reply's data object, as a json string) to the handler.
     */
    public void getWXPayOrderInfo(Context context, IEnvironment environment, IBaseLoadHandler handler, Map<String, String> params) {
        HttpUtils.enqueue(new GetWXPayRequest(params).buildRequest(environment.getEnvironmentTag()), new OrderInfoCallback(context, handler));
    }

    /**
     * Passes the reply's data on as a string, without parsing it.
     */
    private static class OrderInfoCallback extends BaseJsonUICallback {

        /**
         * Static, so a pending request holds no reference to the loader. Alipay and wechat share
         * this class because both only need data as a string.
         */
        OrderInfoCallback(Context context, IBaseLoadHandler loadHandler) {
            super(context, loadHandler);
        }

        @Override
        protected Type getDataType() {
            return String.class;
        }

        @Override
        protected boolean isRawResponse() {
            return true;
        }

        @Override
        protected void onRawData(Object data) {
            // A null data is passed on as null, not as the string "null".
            onSuccess(data == null ? null : data.toString());
        }
    }
}
