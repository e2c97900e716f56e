/*
 * Renders one in-list status row as empty, error or loading, chosen by the bound model's type
 * field. Each bind stores the model as the status view's tag. A single retry listener, created
 * once per holder, reads that tag on every click, so a recycled holder acts on its current item.
 * Empty and error states fall back to default icons and tips when the model supplies none.
 */
package com.lorlanex.android.tiku.base.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.base.model.ItemNoDataAndExceptionModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemNoDataAndExceptionViewHolder extends BaseViewHolder<ItemNoDataAndExceptionModel>{
    private LoadingDataStatusView statusView;
    private ProgressBar progressBar;
    private View.OnClickListener retryClickListener;
    private final View noDataView;

    public ItemNoDataAndExceptionViewHolder(View containerView) {
        super(containerView);
        // noDataView may be null if the inflated layout lacks rl_no_data, which is why it is
        // checked before use below.
        this.statusView = containerView.findViewById(R.id.data_status_layout);
        this.noDataView = statusView.findViewById(R.id.rl_no_data);
        this.progressBar = statusView.findViewById(R.id.loading_progress_bar);
    }

    @Override
    public void onBindViewHolder(Context context, ItemNoDataAndExceptionModel item, int position) {
        // Tagging before the switch lets the shared click listener find this item later.
        statusView.setTag(item);
        // 显示不同的普通错误UI
        switch (item.type) {
            case 1: // 空数据
                // An id of 0 or less counts as unset and takes the EMPTY default; tips fall back
                // when they are null or empty.
                int iconRes = item.iconResId > 0 ?
                        item.iconResId : ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getResourceId();
                String tipStr = !TextUtils.isEmpty(item.tips) ?
                        item.tips : ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getTipsStr();
                statusView.showTips(iconRes, tipStr);
                if (noDataView != null) {
                    // Clears any retry listener left over from an earlier error binding of this
                    // recycled holder.
                    noDataView.setOnClickListener(null);
                }
                break;
            case 2: // 异常
                int errorIconRes = item.iconResId > 0 ? item.iconResId
                        : ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getResourceId();
                String errorTipStr = !TextUtils.isEmpty(item.tips) ? item.tips
                        : ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getTipsStr();
                statusView.showTips(errorIconRes, errorTipStr);
                if (noDataView != null) {
                    // Created once and reused across binds, because it reads the item from the tag
                    // instead of capturing it.
                    if (retryClickListener == null) {
                        retryClickListener = new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                Object tag = statusView.getTag();
                                if (tag != null && tag instanceof ItemNoDataAndExceptionModel) {
                                    ItemNoDataAndExceptionModel tagData = (ItemNoDataAndExceptionModel) tag;
                                    if (null != tagData) {
                                        // 支持item重新刷新
                                        if (tagData.isRetryable()) {
                                            statusView.showLoadingProgressBar();
                                        }
                                        // 支持item自定义外层点击事件
                                        if (tagData.getClickListener() != null) {
                                            tagData.getClickListener().onClick(v);
                                        }
                                    }
                                }  else {
                                    // Reached only when the tag is not this model type, in which
                                    // case the status view is hidden.
                                    statusView.hide();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        };
                    }
                    noDataView.setOnClickListener(retryClickListener);
                }
                break;
            case 3: // 加载中
                statusView.showLoadingProgressBar();
                break;
            default:
                break;
        }
    }
}
