package com.lorlanex.android.tiku.dataconverter;

/**
 * 数据转换类的标记接口
 */
public interface IDataConverter {
}
