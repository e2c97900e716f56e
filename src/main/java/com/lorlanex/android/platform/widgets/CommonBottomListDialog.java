package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.ListItemBean;

/**
 * 底部弹出的选项列表，最下方一个"取消"
 */
public class CommonBottomListDialog<T extends ListItemBean> extends CommonListDialog<T> {

    public CommonBottomListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.platform_dialog_bottom_list;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.platform_dialog_item_bottom_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // text_cancel must exist in platform_dialog_bottom_list, or findViewById returns null
        // here.
        findViewById(R.id.text_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void handleMessage() {
        // 布局中没有 dialog_message
        if (dialog_message != null) {
            super.handleMessage();
        }
    }

    public void showDialog() {
        // This dialog is always shown at the bottom.
        showAtBottom();
    }
}
