package com.lorlanex.android.tiku.ui.active.response;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * The goods groups sold with a question box.
 */
public class QuestionBoxGoodsRes extends BaseRes {

    /**
     * Has no initializer, so it is null unless the parsed response fills it.
     */
    public List<GoodsGroupListBean> data;
}
