package com.ixlelor.net;

import com.ixlelor.net.bean.BaseResultData;
import com.ixlelor.net.bean.NetRequest;
import com.ixlelor.net.core.JsonNetScene;

/**
 * 提交JSON接口请求
 */
public class NetRequester {

    public static void submitRequest(BaseRequest request) {
        if (request == null) {
            return;
        }
        NetThreadPool.execute(new JsonNetScene(request));
    }

    public static <T extends BaseResultData> void submitTypedRequest(NetCallback<T> callback, NetRequest scene, Class<T> resultClass) {
        submitRequest(new BaseRequest(callback, scene, resultClass));
    }
}
