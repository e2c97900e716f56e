/*
 * Binds one gift that comes with a goods item: an icon chosen by gift type, the gift name, and an
 * optional picture loaded with Glide. Views are looked up once in the constructor, and each bind
 * reads model.gift and sets the views from it.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsGiftInfoModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GoodsGiftInfoHolder extends BaseViewHolder<GoodsGiftInfoModel> {
    ImageView typeView;
    TextView nameView;
    ImageView pictureView;

    public GoodsGiftInfoHolder(View itemView) {
        super(itemView);
        typeView = (ImageView) itemView.findViewById(R.id.gift_type);
        nameView = (TextView) itemView.findViewById(R.id.text_gift_name);
        pictureView = (ImageView) itemView.findViewById(R.id.gift_picture);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsGiftInfoModel model) {
        GoodsGiftInfo gift = model.gift;
        // 0: course, 1: material, 2: book
        switch (gift.getGiftType()) {
            case 0:
                typeView.setImageResource(R.mipmap.mall_icon_goods_gift_type_course);
                break;
            case 1:
                typeView.setImageResource(R.mipmap.mall_icon_goods_gift_type_material);
                break;
            case 2:
                typeView.setImageResource(R.mipmap.mall_icon_goods_gift_type_book);
                break;
            // Any other type value sets no icon, so the view keeps whatever image it had from an
            // earlier bind.
            default:
                break;
        }
        nameView.setText(gift.getName());
        // An empty or null picture URL hides the picture view. Otherwise the view is made visible
        // again, which matters when a recycled row had hidden it, and the picture is loaded with a
        // placeholder and no fade animation.
        if (TextUtils.isEmpty(gift.getShowPicUrl())) {
            pictureView.setVisibility(View.GONE);
        } else {
            pictureView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(gift.getShowPicUrl())
                    .apply(RequestOptions.placeholderOf(R.mipmap.mall_discover_article_default_img)
                            .dontAnimate())
                    .into(pictureView);
        }
    }
}
