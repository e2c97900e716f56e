/*
 * Wraps the chapter list response; data holds the chapters, and the class extends the platform
 * BaseRes, not this package's one.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.storage.bean.Chapter;

import java.util.List;

/**
 * 章节列表接口返回数据封装类
 */
public class ChapterListRes extends com.lorlanex.android.platform.server.BaseRes {

    public List<Chapter> data;
}
