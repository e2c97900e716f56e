package com.lorlanex.android.tiku.kf;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.lorlanex.android.tiku.utils.Manifest;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

/**
 * 在线客服（七鱼）：初始化和打开咨询会话
 */
public class KFHelper {

    private KFHelper() {
    }

    public static void init(Application application) {
        // Call this once with the Application before opening any session. The options are a
        // freshly built default YSFOptions.
        Unicorn.init(application, Manifest.getAppImKey(application), new YSFOptions(), null);
    }

    /**
     * 打开带商品卡片的咨询
     *
     * @param unique   来源页面的标识
     * @param title    会话标题
     * @param entrance 咨询入口（考试分类）id
     */
    public static void openProductConsult(View view, Context context, String unique, String title,
                                          ProductDetail productDetail, int entrance) {
        // The entrance id is sent as a string, the form ConsultSource takes. The title serves as
        // both the session title and the source title.
        ConsultSource source = new ConsultSource(unique, title, String.valueOf(entrance));
        source.productDetail = productDetail;
        Unicorn.openServiceActivity(context, title, source);
    }

    /**
     * @param isOrder 是否是订单咨询（订单卡片的发送方式已在 productDetail 中设好）
     */
    public static void openConsultSession(View view, Context context, String unique, String entrance,
                                          ProductDetail productDetail, String title, boolean isOrder) {
        // Same as openProductConsult, except the entrance is already a string.
        ConsultSource source = new ConsultSource(unique, title, entrance);
        source.productDetail = productDetail;
        Unicorn.openServiceActivity(context, title, source);
    }
}
