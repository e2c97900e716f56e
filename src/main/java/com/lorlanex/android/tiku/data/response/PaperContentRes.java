/*
 * Paper content response on the platform BaseRes; data is parsed into a PaperContent.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.wrapper.PaperContent;

/**
 * 套卷内容接口(返回数据封装类)
 */
public class PaperContentRes extends com.lorlanex.android.platform.server.BaseRes {

    public PaperContent data;
}
