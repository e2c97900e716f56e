/*
 * Binds the leaf knowledge rows of the wrong-question tree. Each row shows the model's name in a
 * fixed grey colour and its error count, and the expand icon is hidden. The holder reuses the
 * chapter holder's lookups and click wiring, so the knowledge layout must contain the same view
 * ids.
 */
package com.lorlanex.android.tiku.ui.wrong.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.wrong.model.WrongChapterTreeNodeModel;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder;

public class KnowledgeNodeBinder extends TreeViewBinder<KnowledgeNodeBinder.KnowledgeNodeViewHolder> {

    @Override
    public void bindView(KnowledgeNodeViewHolder holder, int position, TreeNode node) {
        // The cast requires every knowledge node to carry a WrongChapterTreeNodeModel.
        WrongChapterTreeNodeModel treeNodeModel = (WrongChapterTreeNodeModel) node.getContent();
        holder.titleView.setText(treeNodeModel.getName());
        // An opaque ARGB literal is set on every bind, so a recycled row never keeps another
        // colour.
        holder.titleView.setTextColor(0xFF616A73);

        holder.errorCountView.setText(String.valueOf(treeNodeModel.getCount()));

        // INVISIBLE keeps the icon's space, so the titles stay aligned with the rows above. Bold
        // text and the top divider are not touched here.
        holder.middleImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public KnowledgeNodeViewHolder provideViewHolder(View itemView) {
        return new KnowledgeNodeViewHolder(itemView, getAdapter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_knowledge;
    }

    @Override
    public int getItemType() {
        return NodeConstants.TYPE_KNOWLEDGE;
    }

    /**
     * Adds nothing to the chapter holder; it exists so the binder's generic type names a holder of
     * its own.
     */
    public static class KnowledgeNodeViewHolder extends ChapterNodeBinder.ChapterNodeViewHolder {

        public KnowledgeNodeViewHolder(View rootView, RecyclerView.Adapter adapter) {
            super(rootView, adapter);
        }
    }
}
