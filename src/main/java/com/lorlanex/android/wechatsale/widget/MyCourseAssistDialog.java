/*
 * Bottom-styled dialog whose content view and data binding come from a WechatSaleDelegateImpl. Its
 * confirm and close callbacks are forwarded to an optional outside listener. Callers set the bean
 * and listener before showing. onCreate builds the delegate and view, then onStart binds the bean
 * each time the dialog starts.
 */
package com.lorlanex.android.wechatsale.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.lorlanex.android.wechatsale.R;
import com.lorlanex.android.wechatsale.WechatSaleDelegate;
import com.lorlanex.android.wechatsale.WechatSaleDelegateImpl;

public class MyCourseAssistDialog extends Dialog {

	private WechatSaleBean bean;

	private WechatSaleDelegate delegate;

	WechatSaleDelegate.WechatSaleDelegateListener listener;

	public MyCourseAssistDialog(@NonNull Context context) {
		this(context, R.style.bottom_dialog);
	}

	public MyCourseAssistDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	public void setListener(WechatSaleDelegate.WechatSaleDelegateListener listener) {
		this.listener = listener;
	}

	public void setBean(WechatSaleBean bean) {
		this.bean = bean;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The delegate exists only after onCreate, which Dialog runs before the first onStart, so
		// onStart can use it.
		delegate = new WechatSaleDelegateImpl();
		View view = delegate.createView(getContext());
		setContentView(view);
		delegate.setListener(new WechatSaleDelegate.WechatSaleDelegateListener() {
			@Override
			public void onConfirm() {
				if (null != listener) listener.onConfirm();
			}

			@Override
			public void onClose() {
				// With no outside listener, close dismisses the dialog itself; with one,
				// dismissing is left to that listener.
				if (null != listener) listener.onClose();
				else dismiss();
			}
		});
		// A transparent window background lets only the delegate's view show, without the theme's
		// window frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Binding runs on every start, so a bean set between shows is applied the next time the
		// dialog is shown. With a null bean, the view keeps what createView produced.
		if (null != bean) {
			delegate.bindData(bean, getContext());
		}
	}
}
