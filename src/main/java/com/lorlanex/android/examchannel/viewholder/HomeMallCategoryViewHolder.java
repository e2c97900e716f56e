/*
 * Shows channel icons in a paged multi-grid and handles taps on them. The listener, set once in
 * the constructor, works out a 1-based index across pages from the grid's page tag. It then routes
 * the tap by icon type, records a banner statistic and opens strategy slot 5. bind only pushes a
 * new icon list into the grid.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.view.View;
import android.widget.AdapterView;

import com.lorlanex.android.examchannel.HomeCategoryGridViewAdapter;
import com.lorlanex.android.examchannel.databinding.HomeMallItemCategoryBinding;
import com.lorlanex.android.examchannel.model.IChannelIcon;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeMallCategoryViewHolder extends SectionViewHolder {
    /**
     * Empty strings passed as the title and URL arguments to every handleUrl call below.
     */
    private static final String emptyTitle = "";
    private static final String emptyUrl = "";
    private final HomeMallItemCategoryBinding binding;
    private final int examId;

    public HomeMallCategoryViewHolder(@NotNull HomeMallItemCategoryBinding binding, int examId) {
        super(binding.getRoot());
        this.binding = binding;
        this.examId = examId;

        binding.multiGridView.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getAdapter() instanceof HomeCategoryGridViewAdapter) {
                    HomeCategoryGridViewAdapter adapter = (HomeCategoryGridViewAdapter) parent.getAdapter();
                    // The grid carries its page number as an Integer tag, and a missing tag makes
                    // this cast fail.
                    int page = (int) parent.getTag();

                    // position across pages, counted from 1
                    int offset = 1;
                    // Example: page 2, position 3 gives 2*10+3+1 = 24. On page 0 or 1, position 3
                    // gives 4.
                    if (page > 1) {
                        offset = page * 10 + position + 1;
                    } else {
                        offset += position;
                    }

                    IChannelIcon icon = (IChannelIcon) adapter.getItem(position);
                    // Type 1 icons open the home screen when visible. Otherwise getOrder is passed
                    // as the URL, with index position+1 rather than offset and a false flag. Other
                    // types route getUrl with the cross-page offset.
                    if (icon.getType() == 1) {
                        if (icon.isVisible()) {
                            AppRouter.openHome(view.getContext(), 1);
                        } else {
                            ServiceFactory.getAppService().handleUrl(view.getContext(), icon.getOrder(), emptyTitle, emptyUrl, String.valueOf(position + 1), false);
                        }
                    } else {
                        ServiceFactory.getAppService().handleUrl(itemView.getContext(), icon.getUrl(), emptyTitle, emptyUrl, String.valueOf(offset));
                    }
                    StatAgent.onClickBanner(itemView.getContext(), "", "", icon.getTitle(), icon.getUrl(), String.valueOf(offset));
                    StrategyManager.getInstance().openStrategy(view.getContext(), examId, 5);
                }
                // Runs even when the adapter is not a HomeCategoryGridViewAdapter.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    public void bind(@NotNull Object value) {
        super.bind(value);
        List<IChannelIcon> data = (List<IChannelIcon>) value;
        // refresh is called after setDatas so the grid redraws with the new list.
        binding.multiGridView.setDatas(data);
        binding.multiGridView.refresh();
    }
}
