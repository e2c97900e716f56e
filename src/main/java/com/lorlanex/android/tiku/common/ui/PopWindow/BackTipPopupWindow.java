package com.lorlanex.android.tiku.common.ui.PopWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlanex.android.tiku.databinding.ViewBackTipPopwindowBinding;

/**
 * 弹窗的内容：一段提示和“取消”“确定”两个按钮
 */
public class BackTipPopupWindow extends FrameLayout {

    public interface BackTipPopupWindowDelegate {
        void onCancelClick();

        void onSaveClick();
    }

    private final ViewBackTipPopwindowBinding mBinding;
    private BackTipPopupWindowDelegate mDelegate;

    public BackTipPopupWindow(Context context) {
        super(context);
        // Inflated with this as parent and attached right away.
        mBinding = ViewBackTipPopwindowBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setDelegate is called are ignored.
                if (mDelegate != null) {
                    mDelegate.onCancelClick();
                }
            }
        });
        mBinding.btnSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button calls onSaveClick.
                if (mDelegate != null) {
                    mDelegate.onSaveClick();
                }
            }
        });
    }

    public void setTipContent(String content) {
        mBinding.tvMessage.setText(content);
    }

    public void setDelegate(BackTipPopupWindowDelegate delegate) {
        mDelegate = delegate;
    }
}
