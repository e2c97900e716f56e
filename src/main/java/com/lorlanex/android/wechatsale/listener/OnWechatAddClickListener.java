/*
 * Callback that receives the tapped view and its sale entry when a WeChat add action is triggered.
 */
package com.lorlanex.android.wechatsale.listener;

import android.view.View;

import com.velrono.data.server.wechatsale.entity.ISaleBean;

public interface OnWechatAddClickListener {

    void onWechatAddClick(View view, ISaleBean iSaleBean);

}
