package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;

import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;

/**
 * 跳转用的 Intent
 */
public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * 打开商品详情；name/sessionId/openFromType 是跳转来源（统计用），商品详情页不需要
     */
    public static Intent createGoodsDetailActivityIntent(Context context, int goodsId, String name,
                                                         String sessionId, String openFromType) {
        Intent intent = GoodsDetailActivity.createIntent(context, goodsId);
        // NEW_TASK lets callers pass a non-Activity context, such as the application or a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
