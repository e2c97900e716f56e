/*
 * Response that carries a list of goods groups in data. It also implements Serializable, unlike
 * the response classes beside it.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class ArticleAuthorGoodsRes extends BaseRes implements Serializable {
    public List<GoodsGroupListBean> data;
}
