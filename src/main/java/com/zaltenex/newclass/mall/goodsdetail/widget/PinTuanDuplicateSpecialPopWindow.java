/*
 * Lists group-buy goods in the duplicate-special popup, allowing one selection and labelling the
 * action button by whether a group is already running. groupGoodsByArea turns each child goods
 * into a GoodsInfo and files it by area, while pinTuanId, set by the caller, picks the button
 * text.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.view.View;

import com.velrono.data.server.discover.entity.GoodsInfo;
import com.velrono.data.server.entity.FlowListItemBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanChildGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinTuanDuplicateSpecialPopWindow extends DuplicateSpecialWindow {

    /**
     * 拼团ID 0，未发起拼团，>0已发起且正在进行的拼团
     */
    private long pinTuanId;

    public PinTuanDuplicateSpecialPopWindow(Context dialogContext, Context context, View anchorView, OnDuplicateSpecialImplListener listener){
        super(dialogContext, context, anchorView, listener);
        // A group buy takes one goods at a time.
        goodsAdapter.setMaxSelectCount(1);
    }

    @Override
    protected Map<Integer, List<GoodsInfo>> groupGoodsByArea(List<? extends FlowListItemBean> goods) {
        Map<Integer, List<GoodsInfo>> listMap = new HashMap<>();
        listMap.put(0, new ArrayList<>());
        for (int i = 0; i < goods.size(); i++) {
            GoodsPinTuanChildGoods goodsInfo = (GoodsPinTuanChildGoods)goods.get(i);
            GoodsInfo info = new GoodsInfo();
            info.setGoodsId(goodsInfo.getGoodsId());
            info.setGoodsName(goodsInfo.getName());
            info.setGoodsAlia(goodsInfo.getAlias());
            info.setStartTime(goodsInfo.getStartTime());
            info.setEndTime(goodsInfo.getEndTime());
            info.setServiceList(goodsInfo.serviceList);
            info.setGiftList(goodsInfo.giftList);
            info.setEnable(goodsInfo.isEnable());
            // The sale price shown is the group-buy price.
            info.setSalePrice(goodsInfo.getPinTuanPrice());
            info.setOriginalPrice(goodsInfo.getOriginalPrice());
            if (goodsInfo.getAreaIds() != null && goodsInfo.getAreaIds().size() > 0){
                for (int j = 0; j < goodsInfo.getAreaIds().size(); j++) {
                    int areaId = goodsInfo.getAreaIds().get(j);
                    // Area id 0 is skipped here because key 0 already receives every goods below.
                    if (areaId != 0){
                        if (listMap.containsKey(areaId)){
                            listMap.get(areaId).add(info);
                        }else{
                            List<GoodsInfo> infoList = new ArrayList<>();
                            infoList.add(info);
                            listMap.put(areaId, infoList);
                        }
                    }
                }
            }
            listMap.get(0).add(info);
        }
        return listMap;
    }

    @Override
    protected String getButtonText() {
        // A positive id offers joining the running group in one tap; zero or a negative id offers
        // starting a new group.
        return pinTuanId > 0 ? "一键参团" : "立即发起拼团";
    }

    @Override
    public void onItemDisabled(int position) {

    }


    public long getPinTuanId() {
        return pinTuanId;
    }

    public void setPinTuanId(long pinTuanId) {
        this.pinTuanId = pinTuanId;
    }
}
