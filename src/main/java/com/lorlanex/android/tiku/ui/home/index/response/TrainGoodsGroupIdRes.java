package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * Ids of the training goods groups shown on the home page of a second category.
 */
public class TrainGoodsGroupIdRes extends BaseRes {

    /**
     * May be null; nothing here defaults it to an empty list.
     */
    public List<Integer> data;
}
