package com.lorlanex.android.tiku.dataloader.base;

/**
 * 数据加载结果回调
 */
public interface IBaseLoadHandler<T> {

    void onDataBack(T data);

    /**
     * Show failType.getDesc(), which prefers a msg set by the failing code.
     */
    void onDataFail(DataFailType failType);
}
