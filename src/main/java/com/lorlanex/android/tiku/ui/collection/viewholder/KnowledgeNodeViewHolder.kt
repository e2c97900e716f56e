/*
 * Holds knowledge-point rows of the collection tree and reuses every view and click handler of
 * CollectionBaseNodeViewHolder.
 */
package com.lorlanex.android.tiku.ui.collection.viewholder

import android.view.View
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

class KnowledgeNodeViewHolder(itemView: View, adapter: TreeViewAdapter)
    : CollectionBaseNodeViewHolder(itemView, adapter)
