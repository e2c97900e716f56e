/*
 * Fills the gift list of the goods detail pop-up, one row per GoodsGiftInfo with a type icon and
 * the gift's name. The adapter only creates holders and forwards each item to the holder's own
 * onBindViewHolder, which does the actual binding using the item view's context.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

/**
 * 商品详情-弹框 赠品内容
 */
public class GoodsDetailDuplicateWindowGiftInfoAdapter extends AbstractBaseRecycleViewAdapter<GoodsGiftInfo> {

    public GoodsDetailDuplicateWindowGiftInfoAdapter(Context context) { super(context);}

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GoodsGiftInfoHolder)holder).onBindViewHolder(holder.itemView.getContext(), getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params set on the item's root in XML are not
        // applied.
        return new GoodsGiftInfoHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.mall_goods_detail_duplicate_special_window_gift_info_item, null));
    }

    public class GoodsGiftInfoHolder extends BaseViewHolder<GoodsGiftInfo> {
        //赠品类型 图标
        ImageView giftTypeView;
        //赠品名称
        TextView giftNameView;

        public GoodsGiftInfoHolder(View itemView) {
            super(itemView);
            giftTypeView = itemView.findViewById(R.id.gift_type);
            giftNameView = itemView.findViewById(R.id.text_gift_name);
        }

        @Override
        public void onBindViewHolder(Context context, GoodsGiftInfo data) {
            // Gift types 0, 1 and 2 each select one icon resource. Any other type leaves the image
            // view as it was, which for a recycled holder is the previous item's icon.
            switch (data.getGiftType()) {
                case 0:
                    giftTypeView.setImageResource(R.mipmap.mall_icon_goods_gift_type_course);
                    break;
                case 1:
                    giftTypeView.setImageResource(R.mipmap.mall_icon_goods_gift_type_material);
                    break;
                case 2:
                    giftTypeView.setImageResource(R.mipmap.mall_icon_goods_gift_type_book);
                    break;
                default:
                    break;
            }

            // The name is set for every gift type, including unrecognised ones.
            giftNameView.setText(data.getName());
        }
    }
}
