/*
 * Dialog showing a teacher's avatar, name, QR code and a tip line, with a consult button and a
 * close icon. The constructor inflates the layout and wires both clicks. The bind overloads fill
 * the views and then call show(), so binding is also what displays the dialog.
 */
package com.lorlanex.android.wechatsale.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.wechatsale.R;

public class TeacherConsultDialog extends Dialog {

	private CircleImageView avatarView;
	private TextView teacherNameView;
	private ImageView qrCodeView;
	private TextView tipsView;
	private TextView consultView;
	private View.OnClickListener clickListener;

	public TeacherConsultDialog(@NonNull Context context) {
		this(context, R.style.bottom_dialog);
	}

	public TeacherConsultDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		// The content is set in the constructor, so the view fields are usable before the dialog
		// is shown.
		setContentView(R.layout.wechatsale_dialog_teacher_consult);

		avatarView = findViewById(R.id.lc_teacher_avatar);
		teacherNameView = findViewById(R.id.text_teacher_name);
		qrCodeView = findViewById(R.id.image_qr_code);
		tipsView = findViewById(R.id.text_tips);
		consultView = findViewById(R.id.text_consult);
		// The outside listener, if set, runs first; the dialog is then dismissed whether or not a
		// listener exists.
		consultView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onClick(v);
				}
				dismiss();
			}
		});
		findViewById(R.id.icon_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Centred gravity is forced here regardless of the theme's window placement, and set again
		// in bind before showing.
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Shorthand for bind(bean, false, false): the normal avatar placeholder and the layout's
	 * default tip text.
	 */
	public void bind(WechatSaleBean bean) {
		bind(bean, false);
	}

	public void bind(WechatSaleBean bean, boolean isCourse) {
		bind(bean, isCourse, false);
	}

	/**
	 * The bean must be non-null, because getAvatar is called on it straight away.
	 */
	public void bind(WechatSaleBean bean, boolean isCourse, boolean isResult) {
		// Result mode only swaps the placeholder shown while the avatar image loads; the same
		// avatar URL is requested either way.
		if (isResult) {
			Glide.with(getContext())
					.load(bean.getAvatar())
					.apply(RequestOptions.placeholderOf(R.mipmap.wechatsale_ic_xiaoguo))
					.into(avatarView);
		} else {
			Glide.with(getContext())
					.load(bean.getAvatar())
					.apply(RequestOptions.placeholderOf(R.mipmap.default_ic_avatar))
					.into(avatarView);
		}
		// With an empty QR URL, qrCodeView keeps whatever it already showed, either the layout's
		// default or an earlier bind's image.
		if (!TextUtils.isEmpty(bean.getQrCodeUrl())) {
			Glide.with(getContext()).load(bean.getQrCodeUrl()).into(qrCodeView);
		}
		// isResult wins over isCourse. Result mode hides the tips, course mode swaps in the course
		// tip text, and otherwise the layout's text is kept.
		if (isResult) {
			tipsView.setVisibility(View.GONE);
		} else if (isCourse) {
			tipsView.setText(getContext().getString(R.string.wechatsale_teacher_qr_code_tips_course));
		}
		teacherNameView.setText(bean.getName());
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		// show() comes last, so calling bind on a visible dialog refreshes it in place.
		show();
	}
}
