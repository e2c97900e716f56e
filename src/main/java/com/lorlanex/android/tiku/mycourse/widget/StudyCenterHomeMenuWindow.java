/*
 * Shows a wrap-content popup menu with a pin item, a divider and a hide item, labelled once in the
 * constructor from showType and popFrom. A tap on either item calls the listener set through
 * setClickListener, dismisses the popup and reports the tap to Sensors Data. setDimBackground
 * rewrites the host Activity's window attributes when the menu is shown at an anchor and on every
 * dismissal.
 */
package com.lorlanex.android.tiku.mycourse.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.tiku.databinding.StudyCenterHomeMenuPopwindowBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 学习中心首页菜单弹框
 *
 */
public class StudyCenterHomeMenuWindow extends HqPopupWindow {

    /**
     * onTopClick fires from the pin or unpin item and onHideClick from the hide item, each before
     * the popup closes.
     */
    public interface MenuItemClickListener {
        void onTopClick();
        void onHideClick();
    }

    private StudyCenterHomeMenuPopwindowBinding binding;
    private MenuItemClickListener clickListener;
    /**
     * Used for inflation, dp conversion and the cast in setDimBackground, so it must be an
     * Activity.
     */
    private Context context;

    /**
     *
     * @param showType 0 显示置顶课程，其它显示取消置顶
     * @param popFrom  -1 取消隐藏弹框
     */
    public StudyCenterHomeMenuWindow(int showType,int popFrom, Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = StudyCenterHomeMenuPopwindowBinding.inflate(LayoutInflater.from(this.context));
        setContentView(binding.getRoot());

        setTouchable(true);
        setOutsideTouchable(true);

        // With popFrom -1, showType is ignored and the pin item and divider are GONE, so only the
        // relabelled hide item takes space.
        if (popFrom == -1){
            binding.hideView.setText("取消隐藏");
            binding.upView.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        }else {
            binding.upView.setVisibility(View.VISIBLE);
            binding.lineView.setVisibility(View.VISIBLE);
            if (showType == 0){
                binding.hideView.setText("隐藏课程");
                binding.upView.setText("置顶课程");
            }else {
                binding.upView.setText("取消置顶");
                binding.hideView.setText("隐藏课程");
            }
        }

        // A null listener is allowed; the tap still dismisses the popup and is tracked.
        binding.upView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onTopClick();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.hideView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onHideClick();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        setOnDismissListener(() -> setDimBackground(1.0f));
    }

    public void showAtAnchor(View v) {
        // Shifts the popup 16dp right and 12dp up from its default spot below the anchor's
        // bottom-left corner.
        showAsDropDown(v, DisplayUtils.dpToPx(context,16.0f), 0-DisplayUtils.dpToPx(context,12.0f));
        setDimBackground(1.0f);
    }

    public void setClickListener(MenuItemClickListener clickListener) {
        this.clickListener = clickListener;
    }



    private void setDimBackground(float dim) {
        // The cast throws ClassCastException for a non-Activity Context; the dim flag is only ever
        // added here, and alpha gets the same value as dimAmount.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = dim;
        layoutParams.alpha = dim;
        window.setAttributes(layoutParams);
    }
}
