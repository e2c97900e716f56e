/*
 * Binds an ItemNoDataModelDefault into a loading status view that shows an error, empty or loading
 * state, and turns taps on that view into a retry hook. Binding stores the model as the view's
 * tag, so the click handler can later read the current model's visibility flag. setClickListener
 * supplies the callback that runs after the view switches state.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemNoDataModelDefault;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Deprecated
public class ItemNoDataHolderDefault extends BaseViewHolder<ItemNoDataModelDefault> {
    private LoadingDataStatusView statusView;
    private View.OnClickListener clickListener = null;

    public ItemNoDataHolderDefault(View itemView) {
        super(itemView);

        statusView = itemView.findViewById(R.id.data_status_layout);

        // The handler changes the view and calls back only when a listener is set. A visible
        // tagged model switches the view to the progress bar, while any other tag, or no tag,
        // hides it. The click is always reported to the analytics helper.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    if(statusView.getTag() != null
                            && (statusView.getTag() instanceof ItemNoDataModelDefault)
                            && ((ItemNoDataModelDefault) statusView.getTag()).getVisible()) {
                        statusView.showLoadingProgressBar();
                    } else {
                        statusView.hide();
                    }
                    clickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(Context context, ItemNoDataModelDefault data, int position) {

        // Set before the switch, so the tag tracks this model even when its type matches no case.
        statusView.setTag(data);

        // type: 1 = empty, 2 = error, 3 = loading
        switch (data.type) {
            case 2:
                // A positive iconResId and non-empty tips override the ERROR defaults
                // independently.
                int iconIdError= (data.iconResId > 0) ? data.iconResId : ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getResourceId();
                String tipsError = !TextUtils.isEmpty(data.tips)
                        ? data.tips
                        : ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getTipsStr();
                statusView.showErrorView(iconIdError, tipsError);
                break;
            case 1:
                int iconIdEmpty = (data.iconResId > 0) ? data.iconResId : ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getResourceId();
                String tipsEmpty = !TextUtils.isEmpty(data.tips)
                        ? data.tips
                        : ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getTipsStr();
                statusView.showEmptyView(iconIdEmpty, tipsEmpty);
                break;
            case 3:
                // Type 3 shows the spinner. Types other than 1, 2 and 3 leave the view as it was.
                statusView.showLoadingProgressBar();
                break;
        }
    }
}
