/*
 * Shows a status placeholder row for an ItemDataExceptionModel. Types 1 and 2 draw an icon and tip
 * text through the status view's error display, and type 3 shows its loading state. The icon and
 * the tips come from the model when set, and otherwise from the matching EMPTY or ERROR default
 * resource.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;

public class ItemDataExceptionHolder extends BaseViewHolder<ItemDataExceptionModel> {
    private CommonDataStatusView statusView;

    public ItemDataExceptionHolder(View itemView) {
        super(itemView);
        statusView = itemView.findViewById(R.id.data_status_layout);
    }

    @Override
    public void onBindViewHolder(Context context, ItemDataExceptionModel data, int position) {
        // type: 1 = empty, 2 = error, 3 = loading
        switch (data.type) {
            // Types 2 and 1 share one path, and the inner switch picks the defaults by type. Any
            // type other than 1, 2 or 3 changes nothing.
            case 2:
            case 1:
                int iconId = 0;
                String tips = null;
                switch (data.type) {
                    case 1:
                        // An iconResId of zero or below counts as unset. For example, a model with
                        // iconResId 0 and empty tips gets both the EMPTY icon and the EMPTY tip
                        // text.
                        iconId = data.iconResId > 0 ? data.iconResId : ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getResourceId();
                        tips = !TextUtils.isEmpty(data.tips) ? data.tips : ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getTipsStr();
                        break;
                    case 2:
                        iconId = data.iconResId > 0 ? data.iconResId : ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getResourceId();
                        tips = !TextUtils.isEmpty(data.tips) ? data.tips : ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getTipsStr();
                        break;
                    default:
                }
                if (data.tipsResId > 0) {
                    statusView.setMarginTop(data.tipsResId);
                }
                statusView.setStatusIcon(iconId);
                statusView.setStatusTips(tips);
                statusView.showError();
                break;
            case 3:
                statusView.showLoading();
                break;
        }
    }
}
