/*
 * Renders an ItemDataExceptionModel as a placeholder row through a status view, using the
 * two-argument bind that takes no position. The empty and error types both end in the view's error
 * display with a resolved icon and tip text. The loading type shows the view's loading state.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;

public class ItemNoDataHolder extends BaseViewHolder<ItemDataExceptionModel> {
    private CommonDataStatusView statusView;

    public ItemNoDataHolder(View itemView) {
        super(itemView);
        statusView = itemView.findViewById(R.id.data_status_layout);
    }

    @Override
    public void onBindViewHolder(Context context, ItemDataExceptionModel data) {
        // type: 1 = empty, 2 = error, 3 = loading
        switch (data.type) {
            // Type 2 falls through into type 1, so both set the icon, tips and margin before
            // showError. An unknown type leaves the view unchanged.
            case 2:
            case 1:
                int iconId = 0;
                String tips = null;
                switch (data.type) {
                    case 1:
                        iconId = data.iconResId > 0 ? data.iconResId : ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getResourceId();
                        tips = !TextUtils.isEmpty(data.tips) ? data.tips : ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getTipsStr();
                        break;
                    case 2:
                        // A positive iconResId or non-empty tips from the model win over the ERROR
                        // defaults. Each field falls back on its own, so custom tips can pair with
                        // the default icon.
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
