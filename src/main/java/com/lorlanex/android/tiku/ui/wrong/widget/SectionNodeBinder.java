/*
 * Binds the middle-level section rows of the wrong-question tree, using the same layout and holder
 * wiring as chapter rows. Titles are never bold, and the plus or minus icon follows the node's
 * expand state. A model at level 3 is drawn as a leaf: the icon is hidden and disabled and the
 * title is grey. Any other level keeps a visible, enabled icon and dark text.
 */
package com.lorlanex.android.tiku.ui.wrong.widget;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.wrong.model.WrongChapterTreeNodeModel;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder;

/**
 * section
 */
public class SectionNodeBinder extends TreeViewBinder<SectionNodeBinder.SectionNodeViewHolder> {

    @Override
    public void bindView(SectionNodeViewHolder holder, int position, TreeNode node) {
        // The cast requires every section node to carry a WrongChapterTreeNodeModel.
        WrongChapterTreeNodeModel treeNodeModel = (WrongChapterTreeNodeModel) node.getContent();
        holder.titleView.setText(treeNodeModel.getName());
        holder.errorCountView.setText(String.valueOf(treeNodeModel.getCount()));
        // This clears bold explicitly, because the chapter binder turns bold on for the same
        // layout.
        holder.titleView.getPaint().setFakeBoldText(false);

        if (node.isExpand()) {
            holder.middleImage.setImageResource(R.mipmap.img_minus_level_2);
        } else {
            holder.middleImage.setImageResource(R.mipmap.img_plus_level_2);
        }

        // Both branches set the visibility, enabled state and colour together, so a recycled
        // holder never keeps the previous row's state. For example, a level-3 row reused as a
        // level-2 row gets its icon back.
        if (treeNodeModel.getLevel() == 3) {
            holder.middleImage.setVisibility(View.INVISIBLE);
            holder.middleImage.setEnabled(false);
            holder.titleView.setTextColor(Color.parseColor("#616A73"));
        } else {
            holder.middleImage.setVisibility(View.VISIBLE);
            holder.middleImage.setEnabled(true);
            holder.titleView.setTextColor(Color.parseColor("#010B16"));
        }

    }

    @Override
    public SectionNodeViewHolder provideViewHolder(View itemView) {
        return new SectionNodeViewHolder(itemView, getAdapter());
    }

    @Override
    public int getLayoutId() {
        // Shares the chapter layout, so the holder finds the same view ids.
        return R.layout.item_tree_chapter;
    }

    @Override
    public int getItemType() {
        return NodeConstants.TYPE_SECTION;
    }

    public static class SectionNodeViewHolder extends ChapterNodeBinder.ChapterNodeViewHolder {

        public SectionNodeViewHolder(View rootView, RecyclerView.Adapter adapter) {
            super(rootView, adapter);
        }
    }
}
