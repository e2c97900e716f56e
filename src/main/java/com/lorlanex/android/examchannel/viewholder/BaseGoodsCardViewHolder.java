/*
 * Abstract base for section rows holding a goods card; bindGoods lets a goods group loaded after
 * the normal bind update that card.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.view.View;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.widgets.SectionViewHolder;

import org.jetbrains.annotations.NotNull;

public abstract class BaseGoodsCardViewHolder extends SectionViewHolder {

    public BaseGoodsCardViewHolder(@NotNull View view) {
        super(view);
    }

    public abstract void bindGoods(GoodsGroupListBean goodsGroupList);
}
