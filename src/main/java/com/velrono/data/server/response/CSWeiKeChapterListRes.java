/*
 * Response carrying a list of CSWeiKeChapterBean entries in its data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CSWeiKeChapterBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSWeiKeChapterListRes extends BaseRes {
    public List<CSWeiKeChapterBean> data;

}
