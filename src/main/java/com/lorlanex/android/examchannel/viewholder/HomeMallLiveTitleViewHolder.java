/*
 * Section header for the live block; its "more" link opens the live list with an empty channel
 * string and logs the Home_clickMoreLive event before the analytics click is recorded.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.lorlanex.android.examchannel.databinding.HomeItemLiveTitleBinding;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.service.AppRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeMallLiveTitleViewHolder extends SectionViewHolder {

    public HomeMallLiveTitleViewHolder(@NonNull HomeItemLiveTitleBinding binding) {
        super(binding.getRoot());
        binding.tvLiveMore.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Unlike the group row, which passes its channelId, this passes an empty channel
                // string.
                AppRouter.openLiveList(v.getContext(),"");
                StatAgent.onEvent(v.getContext(),"Home_clickMoreLive");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
