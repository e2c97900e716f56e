/*
 * View side of WechatSalePresenter. It receives a loaded sale entry, a bound course assistant
 * together with the code type passed back as position, or a failure.
 */
package com.lorlanex.android.wechatsale.presenter;

import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.lorlanex.android.platform.mvp.MvpView;

public interface IWechatSaleMVPView extends MvpView {

    void onSaleLoaded(ISaleBean saleBean);

    void onCourseAssistBound(BindWechatSaleRes.BindWechatSaleBean saleBean, int position);

    /**
     * isBindAssist is true only for failures that come from the bind request.
     */
    void onLoadFailed(boolean isBindAssist, Throwable e);
}
