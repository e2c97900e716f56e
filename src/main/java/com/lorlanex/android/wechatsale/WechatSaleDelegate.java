package com.lorlanex.android.wechatsale;

import android.content.Context;
import android.view.View;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

/**
 * Builds and fills the view that shows a course assistant's WeChat card.
 */
public interface WechatSaleDelegate {

	View createView(Context context);

	/**
	 * Fills the view made by createView, which must be called first.
	 */
	void bindData(WechatSaleBean bean, Context context);

	void setListener(WechatSaleDelegateListener listener);

	interface WechatSaleDelegateListener {

		void onConfirm();

		void onClose();
	}
}
