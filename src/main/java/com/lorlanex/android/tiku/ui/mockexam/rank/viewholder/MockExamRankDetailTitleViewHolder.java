/*
 * Holder for the rank detail title row; the inflated layout supplies all of its content, so
 * binding uses neither the model nor the position.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.viewholder;

import android.content.Context;
import android.view.View;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.ui.mockexam.rank.model.MockExamRankDetailTitleModel;

public class MockExamRankDetailTitleViewHolder extends BaseViewHolder<MockExamRankDetailTitleModel> {

    public MockExamRankDetailTitleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * There is nothing to update per item, since MockExamRankDetailTitleModel carries no fields.
     */
    @Override
    public void onBindViewHolder(Context context, MockExamRankDetailTitleModel bean, int position) {
    }
}
