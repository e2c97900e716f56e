/*
 * Binds top-level chapter rows of the wrong-question tree inside a RecyclerView tree adapter.
 * bindView reads a WrongChapterTreeNodeModel from the node. It shows the row's name in bold and
 * its count, hides the top divider on the first row, and picks a plus or minus icon from the
 * expand state. The holder also serves as the base for the section and knowledge holders. Its icon
 * forwards clicks to the adapter's toggle and its row forwards clicks to the adapter's item click,
 * and each click is also reported to the analytics helper.
 */
package com.lorlanex.android.tiku.ui.wrong.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.wrong.model.WrongChapterTreeNodeModel;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChapterNodeBinder extends TreeViewBinder<ChapterNodeBinder.ChapterNodeViewHolder> {

    @Override
    public ChapterNodeViewHolder provideViewHolder(View itemView) {
        // The adapter is captured now, so every holder keeps the adapter the binder had at
        // creation time.
        return new ChapterNodeViewHolder(itemView, getAdapter());
    }

    @Override
    public void bindView(ChapterNodeViewHolder holder, int position, TreeNode node) {
        // The cast fails unless every node routed to this binder carries a
        // WrongChapterTreeNodeModel.
        WrongChapterTreeNodeModel treeNodeModel = (WrongChapterTreeNodeModel) node.getContent();

        // Bold is set on every bind because a recycled holder keeps its paint state from the row
        // it last showed.
        holder.titleView.getPaint().setFakeBoldText(true);
        holder.titleView.setText(treeNodeModel.getName());
        holder.errorCountView.setText(String.valueOf(treeNodeModel.getCount()));
        // INVISIBLE rather than GONE keeps the divider's space, so the first row has the same
        // height as the others.
        if (position == 0) {
            holder.topDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        // Expanded nodes show minus and collapsed ones show plus. The icon is refreshed on each
        // bind so it follows toggles.
        if (node.isExpand()) {
            holder.middleImage.setImageResource(R.mipmap.img_minus_level_1);
        } else {
            holder.middleImage.setImageResource(R.mipmap.img_plus_level_1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_chapter;
    }

    @Override
    public int getItemType() {
        return NodeConstants.TYPE_CHAPTER;
    }

    public static class ChapterNodeViewHolder extends TreeViewBinder.ViewHolder {


        /**
         * Typed as the base RecyclerView.Adapter. The listeners check its real type before calling
         * the tree methods.
         */
        RecyclerView.Adapter     adapter;
        ImageView                middleImage;
        TextView                 titleView;
        TextView                 errorCountView;
        View                     topDivider;

        public ChapterNodeViewHolder(View rootView, RecyclerView.Adapter adapter) {
            super(rootView);
            this.adapter = adapter;
            this.middleImage = (ImageView) rootView.findViewById(R.id.middle_img);
            this.titleView = (TextView) rootView.findViewById(R.id.tv_title);
            this.errorCountView = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.total_error_count);
            topDivider = rootView.findViewById(R.id.top_divider);
            // 10 dp converted to pixels is used on all four sides. On a density-3 screen, for
            // example, this adds 30 px each way.
            int radius = DisplayUtils.dip2px(10.0F);
            // enlarge the touch area of the expand/collapse icon
            UIUtil.expandViewTouchArea(middleImage, radius, radius, radius, radius);
            this.middleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    RecyclerView.Adapter holderAdapter = ChapterNodeViewHolder.this.adapter;
                    // If the adapter is null or not a TreeViewAdapter, nothing is toggled, but the
                    // click is still tracked.
                    if (holderAdapter instanceof TreeViewAdapter) {
                        ((TreeViewAdapter) holderAdapter).onToggle(ChapterNodeViewHolder.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // A tap on the row but outside the icon goes to onItemClick rather than onToggle.
            itemView.setOnClickListener(view -> {
                RecyclerView.Adapter holderAdapter = this.adapter;
                if (holderAdapter instanceof TreeViewAdapter) {
                    ((TreeViewAdapter) holderAdapter).onItemClick(ChapterNodeViewHolder.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
