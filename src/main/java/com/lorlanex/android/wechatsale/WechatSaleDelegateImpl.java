package com.lorlanex.android.wechatsale;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.lorlanex.android.wechatsale.databinding.WechatsaleDialogTeacherConsultBinding;

/**
 * Assistant card on the teacher-consult layout: avatar, name and QR code; the consult button
 * confirms and the close icon closes.
 */
public class WechatSaleDelegateImpl implements WechatSaleDelegate {

	private WechatsaleDialogTeacherConsultBinding binding;
	private WechatSaleDelegateListener listener;

	@Override
	public View createView(Context context) {
		// bindData writes into this binding, so createView must run before it.
		binding = WechatsaleDialogTeacherConsultBinding.inflate(LayoutInflater.from(context));
		binding.textConsult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so setListener may come before or after
				// createView; with none set, taps do nothing.
				if (listener != null) listener.onConfirm();
			}
		});
		binding.iconClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onClose();
			}
		});
		return binding.getRoot();
	}

	@Override
	public void bindData(WechatSaleBean bean, Context context) {
		Glide.with(context)
				.load(bean.getAvatar())
				.apply(RequestOptions.placeholderOf(R.mipmap.default_ic_avatar))
				.into(binding.lcTeacherAvatar);
		// Without a QR code URL the image view is left as it is.
		if (!TextUtils.isEmpty(bean.getQrCodeUrl())) {
			Glide.with(context).load(bean.getQrCodeUrl()).into(binding.imageQrCode);
		}
		binding.textTeacherName.setText(bean.getName());
	}

	@Override
	public void setListener(WechatSaleDelegateListener listener) {
		this.listener = listener;
	}
}
