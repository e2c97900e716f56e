/*
 * Shows a single tappable ad image for a NewBanner. bind stores the banner as a view tag and loads
 * its picture. The click listener, set once in the constructor, reads that tag back.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.NewBanner;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.databinding.HomeMallItemAdHolidayBinding;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.jetbrains.annotations.NotNull;

public class HomeMallHolidayAdViewHolder extends SectionViewHolder {
    private final HomeMallItemAdHolidayBinding binding;

    public HomeMallHolidayAdViewHolder(@NonNull HomeMallItemAdHolidayBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Taps before any banner is bound skip the statistic and routing but are still tracked.
        // The index is always "1" because the row holds one banner.
        binding.getRoot().setOnClickListener((v) -> {
            Object tag = v.getTag(R.id.tag_banner);
            if (tag != null) {
                NewBanner banner = (NewBanner) tag;
                StatAgent.onClickBanner(v.getContext(), "", "", banner.title, banner.url, "1");
                ServiceFactory.getAppService().handleUrl(v.getContext(), banner.url, "", "", "1");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void bind(@NotNull Object value) {
        super.bind(value);
        // Other value types leave the previous tag and image in place. The root view must itself
        // be an ImageView for the Glide target cast.
        if (value instanceof NewBanner) {
            itemView.setTag(R.id.tag_banner, value);
            Glide.with(itemView.getContext())
                    .load(((NewBanner) value).pic)
                    .apply(RequestOptions.placeholderOf(R.drawable.ec_default_banner))
                    .into((ImageView) itemView);
        }
    }
}
