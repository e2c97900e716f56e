/*
 * Binds a LiveAuditorItemTitleModel to the day heading row: the heading text, plus a "more" link
 * that is shown and clickable only for selected models.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.mall.databinding.LiveAuditorItemTitleBinding;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

/**
 * 旁听页面直播课标题
 */
public class LiveAuditorItemTitleHolder extends BaseViewHolder<LiveAuditorItemTitleModel> {

    private LiveAuditorItemTitleBinding binding;

    public LiveAuditorItemTitleHolder(LiveAuditorItemTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(Context context, LiveAuditorItemTitleModel model, int position) {
        binding.tvTile.setText(model.getTitle());
        // Both branches set visibility and the listener, so a recycled holder does not keep the
        // link or listener from its previous model.
        if (model.isSelected()) {
            binding.tvLiveMore.setVisibility(View.VISIBLE);
            binding.tvLiveMore.setOnClickListener(model.getClickListener());
        } else {
            binding.tvLiveMore.setVisibility(View.GONE);
            binding.tvLiveMore.setOnClickListener(null);
        }

        // The link's tag is written only when the model has one.
        if (model.getTag() != null) {
            binding.tvLiveMore.setTag(model.getTag());
        }
    }
}
