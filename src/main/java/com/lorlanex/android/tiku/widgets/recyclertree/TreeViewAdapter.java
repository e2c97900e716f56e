package com.lorlanex.android.tiku.widgets.recyclertree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree of {@link TreeNode}s as a flat list: roots and the children of every expanded node.
 * Root rows get the item type 0, inner rows 1 and leaf rows 2; the binder of that type makes them.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Matched against each binder's getItemType.
     */
    public static final int TYPE_ROOT = 0;
    public static final int TYPE_INNER = 1;
    public static final int TYPE_LEAF = 2;

    /**
     * Each binder gets this adapter in the constructor, before the first rows are built.
     */
    private final List<? extends TreeViewBinder> binders;
    /**
     * Rows in display order: a node is followed by its visible descendants, depth first, which
     * removeChildren relies on.
     */
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<? extends TreeNode> nodes, List<? extends TreeViewBinder> binders) {
        this.binders = binders;
        for (TreeViewBinder binder : binders) {
            binder.setAdapter(this);
        }
        buildDisplayNodes(nodes);
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    /**
     * Rebuilds the rows from the given roots, after children were added or nodes toggled.
     */
    public void refresh(List<? extends TreeNode> nodes) {
        buildDisplayNodes(nodes);
        notifyDataSetChanged();
    }

    private void buildDisplayNodes(List<? extends TreeNode> nodes) {
        displayNodes.clear();
        // A null list gives no rows.
        if (nodes != null) {
            addNodes(nodes);
        }
    }

    private void addNodes(List<? extends TreeNode> nodes) {
        for (TreeNode node : nodes) {
            // Null nodes are skipped; children of a collapsed node are never added.
            if (node == null) {
                continue;
            }
            displayNodes.add(node);
            if (node.isExpand()) {
                addNodes(node.getChildList());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        TreeNode node = displayNodes.get(position);
        // Checked first, so a root without children gets the leaf type.
        if (node.isLeaf()) {
            return TYPE_LEAF;
        }
        return node.isRoot() ? TYPE_ROOT : TYPE_INNER;
    }

    private TreeViewBinder binderOf(int viewType) {
        for (TreeViewBinder binder : binders) {
            if (binder.getItemType() == viewType) {
                return binder;
            }
        }
        // When no binder declares the type, the binder at that index is used, capped at the last,
        // e.g. type 2 with two binders uses the second.
        return binders.get(Math.min(viewType, binders.size() - 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TreeViewBinder binder = binderOf(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
        return binder.provideViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own type, so the binder that created the holder also binds it.
        binderOf(holder.getItemViewType()).bindView(holder, position, displayNodes.get(position));
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    private TreeNode nodeOf(RecyclerView.ViewHolder holder) {
        // NO_POSITION (-1), while the row is being removed or laid out, gives null and the tap is
        // ignored.
        int position = holder.getAdapterPosition();
        return position >= 0 && position < displayNodes.size() ? displayNodes.get(position) : null;
    }

    /**
     * A row was tapped: the listener may handle it, otherwise an inner row is toggled.
     */
    public void onItemClick(RecyclerView.ViewHolder holder) {
        TreeNode node = nodeOf(holder);
        if (node == null) {
            return;
        }
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) {
            return;
        }
        // Leaf rows are never toggled by a tap.
        if (!node.isLeaf()) {
            onToggle(holder);
        }
    }

    /**
     * The expand icon of a row was tapped: the listener may handle it (e.g. load the children
     * first), otherwise the node is expanded or collapsed here.
     */
    public void onToggle(RecyclerView.ViewHolder holder) {
        TreeNode node = nodeOf(holder);
        if (node == null) {
            return;
        }
        // The listener gets the target state; returning true leaves node and rows unchanged, so it
        // must refresh them itself.
        if (onTreeNodeListener != null && onTreeNodeListener.onToggle(node, !node.isExpand(), holder)) {
            return;
        }
        // Found by identity, since TreeNode keeps Object equality.
        int position = displayNodes.indexOf(node);
        if (node.isExpand()) {
            // Rows go before the notify so the count matches. E.g. rows A, A1, A1a, A2, B:
            // collapsing A removes 3 rows from index 1 and stops at B.
            int count = removeChildren(position + 1, node);
            node.collapse();
            // The toggled row is redrawn to show its new state.
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            node.expand();
            List<TreeNode> rows = new ArrayList<>();
            // Expanded descendants come back with their children, since each node keeps its own
            // state.
            collect(node.getChildList(), rows);
            displayNodes.addAll(position + 1, rows);
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, rows.size());
        }
    }

    private void collect(List<TreeNode> nodes, List<TreeNode> rows) {
        for (TreeNode child : nodes) {
            rows.add(child);
            if (child.isExpand()) {
                collect(child.getChildList(), rows);
            }
        }
    }

    private int removeChildren(int from, TreeNode node) {
        int count = 0;
        // Stops at the first row not below node; this works because descendants follow their
        // ancestor contiguously.
        while (from < displayNodes.size() && isDescendant(displayNodes.get(from), node)) {
            displayNodes.remove(from);
            count++;
        }
        return count;
    }

    private boolean isDescendant(TreeNode node, TreeNode ancestor) {
        for (TreeNode p = node.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    public interface OnTreeNodeListener {
        /**
         * @return true if the click was handled
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        /**
         * @param isExpand the state the node is going to
         * @return true if the toggle was handled (the adapter then leaves the node as it is)
         */
        boolean onToggle(TreeNode node, boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
