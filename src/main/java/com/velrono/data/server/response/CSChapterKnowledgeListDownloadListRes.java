/*
 * Response carrying a list of CSChapterKnowledgeListDownloadListBean entries in its data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CSChapterKnowledgeListDownloadListBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSChapterKnowledgeListDownloadListRes extends BaseRes {
    public List<CSChapterKnowledgeListDownloadListBean> data;

}
