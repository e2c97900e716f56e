/*
 * Shows a WeChat sales block in a mall section. The add-click listener is set once on the layout
 * in the constructor, and bind forwards only ISaleBean items, with an empty second argument. Any
 * other item type leaves the layout unchanged.
 */
package com.lorlanex.android.examchannel.viewholder;

import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.examchannel.databinding.HomeMallItemWechatSaleBinding;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * 商城-微信销售
 */
public class HomeMallWeChatSaleViewHolder extends SectionViewHolder {

    private final HomeMallItemWechatSaleBinding binding;

    public HomeMallWeChatSaleViewHolder(@NotNull HomeMallItemWechatSaleBinding binding, OnWechatAddClickListener addClickListener) {
        super(binding.getRoot());
        this.binding = binding;

        this.binding.wechatSaleLayout.setWechatAddClickListener(addClickListener);
    }

    @Override
    public void bind(@NotNull Object o) {
        if (o instanceof ISaleBean) {
            binding.wechatSaleLayout.bind((ISaleBean) o, "");
        }
    }
}
