/*
 * Adds retry settings to the shared data-exception list model; ItemNoDataAndExceptionViewHolder
 * reads them when its error view is tapped. type() returns the layout id that
 * BaseLoadMoreTypeFactory.noDataType also returns.
 */
package com.lorlanex.android.tiku.base.model;

import android.view.View;

import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.lorlanex.android.tiku.R;

public class ItemNoDataAndExceptionModel extends ItemDataExceptionModel{

    /**
     * This is false by default, so a tap shows no progress bar unless it is enabled.
     */
    private boolean retryable;
    private View.OnClickListener clickListener = null;

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public int type() {
        return R.layout.layout_item_no_data_view_default;
    }
}
