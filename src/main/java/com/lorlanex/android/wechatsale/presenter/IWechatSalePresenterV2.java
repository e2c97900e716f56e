/*
 * Contract for the V2 presenter. It fetches WeChat sale QR codes for a page or order, looks up
 * entrance info, and loads a home code that is cached locally. Every result is reported to
 * IWechatSaleMVPViewV2.
 */
package com.lorlanex.android.wechatsale.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;

public interface IWechatSalePresenterV2 extends MvpPresenter<IWechatSaleMVPViewV2> {



    /**
     * In the implementation, a mallOrderId of zero or less is sent to the server as null.
     */
    void submitSaleCode(String terminalPageId, int terminalPageType, int type, String clientType,
                        int existAss, int reportAss, String phone, long mallOrderId);

    void loadSaleCode(String productType, int productTypeId, int existAss, String clientType, int reportAss, int reportSwitch, String phone, long mallOrderId);

    void loadEntranceWechat(String terminalPageId, int terminalPageType, int type, String clientType,
                            int existAss, int reportAss, String phone);

    void loadCachedSale(String phone, int existAss, int reportAss, String clientType);
}
