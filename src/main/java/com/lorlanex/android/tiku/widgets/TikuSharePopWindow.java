package com.lorlanex.android.tiku.widgets;

import android.content.Context;

import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;

import java.util.ArrayList;

/**
 * The share pop window of the question bank: shares pictures to the channels the app offers.
 */
public class TikuSharePopWindow extends SharePopWindowV2 {

    public TikuSharePopWindow(Context context) {
        super(context);
    }

    /**
     * Channels offered for a picture: WeChat, Moments, QQ, QQ zone, WeChat Work, DingTalk, Weibo
     * and saving to the album.
     */
    public ArrayList<ShareTypeModel> getTikuPictureTypeDatas() {
        // A new list on each call, so a caller may change it without affecting later calls; the
        // order of adds is the list order.
        ArrayList<ShareTypeModel> list = new ArrayList<>();
        list.add(ShareTypeModel.SHARE_WECHAT);
        list.add(ShareTypeModel.SHARE_WECHAT_FRIEND);
        list.add(ShareTypeModel.SHARE_QQ);
        list.add(ShareTypeModel.SHARE_QQ_ZONE);
        list.add(ShareTypeModel.SHARE_WXWORK);
        list.add(ShareTypeModel.SHARE_DING_DING);
        list.add(ShareTypeModel.SHARE_WEIBO);
        list.add(ShareTypeModel.SHARE_SAVE_ALBUM);
        return list;
    }
}
