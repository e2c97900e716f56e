/*
 * Contract for loading sale contact info by scanned code, product, live room, icon or banner, and
 * for binding a course assistant. All results are delivered to IWechatSaleMVPView.
 */
package com.lorlanex.android.wechatsale.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;

public interface IWechatSalePresenter extends MvpPresenter<IWechatSaleMVPView> {

    /**
     * 加载销售信息 扫码购买渠道
     */
    void loadSaleByCode(String code, int codeType);

    /**
     * 加载销售信息 课程详情页
     */
    void loadSaleDetail(long productId);

    void bindCourseAssist(String code, int codeType, String chacheModule);

    void loadIconSale(long iconId);

    void loadTeacherBanner(long iconId);

    /**
     * 加载销售信息 直播
     */
    void loadSaleById(String code, long productId);
}
