package com.lorlanex.android.tiku.dataloader.base;

/**
 * 数据加载器的基类
 */
public abstract class BaseDataLoader {
}
