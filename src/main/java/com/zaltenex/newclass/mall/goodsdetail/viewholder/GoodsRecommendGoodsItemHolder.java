/*
 * Wraps a GoodsCardView as a recommendation row. The constructor sets a card listener that opens
 * the goods detail screen for the clicked goods and records a stat event, and binding hands the
 * model's goods item to the card. The payload overload chooses between a full bind and a partial
 * update.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsRecommendGoodsItemModel;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatAgent;

import java.util.List;

public class GoodsRecommendGoodsItemHolder extends BaseViewHolder<GoodsRecommendGoodsItemModel> {
    private final GoodsCardView goodsCardView;

    public GoodsRecommendGoodsItemHolder(View itemView, final Context context) {
        super(itemView);
        goodsCardView = (GoodsCardView) itemView;
        goodsCardView.setOnGoodsCardViewListener(new GoodsCardViewDelegate.OnGoodsCardViewListener() {
            @Override
            public void onGoodsCardViewClicked(View view, GoodsGroupListBean goodsInfo) {
                // Opens the detail page for goodsInfo.id, passing two fixed source labels for
                // where the visit came from.
                GoodsDetailActivity.start(view.getContext(), goodsInfo.id, "课程详情页",
                        "关联课程推荐");
                StatAgent.onEvent(view.getContext(), "CourseDetail_clickCourseCardCommend");
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, GoodsRecommendGoodsItemModel item, int position) {
        final GoodsGroupListBean goodsItem = item.goodsItem;
        // Without a goods item the card is left as it was.
        if (goodsItem == null) {
            return;
        }
        this.goodsCardView.bind(goodsItem);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsRecommendGoodsItemModel item, List<Object> payloads, int position) {
        // An empty payload list means a full rebind. Any payloads go to bindPayload, which
        // receives item.goodsItem without the null check that the full path does.
        if (payloads.isEmpty()) {
            // Complete binding.
            this.onBindViewHolder(context, item, position);
        }else {
            // Bind partial data.
            goodsCardView.bindPayload(item.goodsItem, payloads);
        }

    }
}
