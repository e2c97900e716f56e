package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.databinding.PlatformDialogBulletinBinding;

/**
 * 公告 / 说明弹窗：标题、正文和底部一个按钮，右上角关闭
 */
public class BulletinDialog extends Dialog {

    /**
     * Inflated when the field is initialised, so the setters work before show(); onCreate only
     * attaches the root.
     */
    public PlatformDialogBulletinBinding binding = PlatformDialogBulletinBinding.inflate(getLayoutInflater());
    private View.OnClickListener confirmListener;
    private View.OnClickListener contentClickListener;

    public BulletinDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public BulletinDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    public BulletinDialog setTitleText(String title) {
        return setTitle(title);
    }

    public BulletinDialog setMessage(String message) {
        binding.tvMessage.setText(message);
        return this;
    }

    public BulletinDialog setContent(String content) {
        return setMessage(content);
    }

    public BulletinDialog setBackgroundRes(int backgroundRes) {
        binding.tvBottom.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 按钮文字为空时仍显示“开启”，并给按钮画上底色
     */
    public BulletinDialog setConfirmText(String text) {
        if (TextUtils.isEmpty(text)) {
            // The background is replaced only when the text is empty, so this overrides any
            // earlier setBackgroundRes call.
            binding.tvBottom.setBackgroundResource(R.drawable.shape_theme_primary_color_round_20dp);
            text = "开启";
        }
        binding.tvBottom.setText(text);
        return this;
    }

    public BulletinDialog setPositiveButton(String text) {
        return setConfirmText(text);
    }

    /**
     * 点底部按钮：先关闭弹窗再回调
     */
    public BulletinDialog setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public BulletinDialog setOnPositiveClick(View.OnClickListener listener) {
        return setConfirmListener(listener);
    }

    /**
     * 点正文：先关闭弹窗再回调
     */
    public BulletinDialog setOnContentClickListener(View.OnClickListener listener) {
        this.contentClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Closing runs no callback.
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvBottom.setOnClickListener(v -> {
            // The listener runs after dismissal and cannot keep the dialog open.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        // Without a content listener, taps on the message do nothing and the dialog stays open.
        binding.tvMessage.setOnClickListener(v -> {
            if (contentClickListener != null) {
                dismiss();
                contentClickListener.onClick(v);
            }
        });
    }
}
