package com.ralbevan.mobile.mediasdk;

import java.util.HashMap;

/**
 * 房间配置回调类
 */
public abstract class OnMediaConfigsCallback {
    /**
     * 房间配置
     *
     * @param configs 返回的房间配置
     */
    public abstract void onMediaConfigsUpdate(HashMap<Integer, Integer> configs);

}
