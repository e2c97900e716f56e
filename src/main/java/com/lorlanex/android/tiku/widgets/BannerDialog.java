package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.LayoutDialogBannerBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 首页弹窗广告: shows the banner image with a close button; a tap on the image goes to the
 * banner click listener.
 */
public class BannerDialog extends Dialog {

    private final LayoutDialogBannerBinding binding;

    public BannerDialog(@NonNull Context context, Bitmap bannerBitmap) {
        super(context);
        // Must come before setContentView; a window feature requested after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LayoutDialogBannerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.bannerIcon.setImageBitmap(bannerBitmap);
        // Close dismisses first, then reports the click to the analytics helper.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Without a listener a tap on the image does nothing.
     */
    public void setOnBannerClickListener(View.OnClickListener listener) {
        binding.bannerIcon.setOnClickListener(listener);
    }

    public void showDialog() {
        Window window = getWindow();
        if (window != null) {
            // The transparent background leaves only the layout visible; window settings are
            // applied before show().
            window.setWindowAnimations(R.style.banner_dialog_anim);
            window.setBackgroundDrawableResource(R.color.zxing_transparent);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
        }
        // A tap outside the banner also closes it.
        setCanceledOnTouchOutside(true);
        show();
    }
}
