/*
 * Builds a tree of at most three chapter levels from a flat chapter list, using a caller-supplied
 * factory to turn each chapter and its level into node content. One pass sorts the chapters into
 * level buckets by parentId and the shape of parentIds. Level-3 nodes then attach to level-2
 * parents, and level-2 nodes attach to level-1 parents.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode

/**
 * 将知识点列表树形化
 */
fun <M : NodeModel> toTreeNodes(
    chapterList: List<Chapter>,
    createModel: (Chapter, Int) -> M
): List<LazyLoadTreeNode<M>> {
    val result: MutableList<LazyLoadTreeNode<M>> = mutableListOf()
    // Keyed by chapter id, so insertion order fixes the order of the returned roots.
    val level1Map: LinkedHashMap<Long, LazyLoadTreeNode<M>> = linkedMapOf()
    val level2Map: LinkedHashMap<Long, LazyLoadTreeNode<M>> = linkedMapOf()
    val level3List: MutableList<Chapter> = mutableListOf()

    chapterList.forEach { chapter ->
        when {
            chapter.parentId == 0 -> {
                //一级
                val level1Node = LazyLoadTreeNode(
                    createModel(chapter, 1), false
                )
                // A repeated level-1 id replaces the earlier node but keeps its child list, and
                // the entry keeps its first insertion position.
                val oldNode = level1Map[chapter.id]
                if (oldNode == null) {
                    level1Map[chapter.id] = level1Node
                } else {
                    level1Node.childList = oldNode.childList
                    level1Map[chapter.id] = level1Node
                }
            }
            // A chapter is level 2 when parentIds splits into three parts and the last one is
            // empty, e.g. "0,5," gives ["0","5",""].
            chapter.parentIds.split(",").size == 3
                    && (chapter.parentIds.split(",")).getOrNull(2).isNullOrEmpty() -> {
                //二级
                val level2Node = LazyLoadTreeNode(
                    createModel(chapter, 2)
                )
                level2Map[chapter.id] = level2Node
            }
            // Four parts with an empty last part, e.g. "0,5,12,", make level 3; four parts with a
            // non-empty last part are skipped.
            chapter.parentIds.split(",").size == 4 -> {
                if (chapter.parentIds.split(",")[3].isNullOrEmpty()) {
                    //三级
                    level3List.add(chapter)
                }
                //四级知识点不进入知识点树中去
            }
            else -> {
                //discard
            }
        }
    }

    if (level3List.size > 1) {
        level3List.sortBy { it.sort }
    }
    level3List.forEach { level3Chapter ->
        //三级
        val level2Parent = level2Map[level3Chapter.parentId!!.toLong()]
        if (level2Parent != null) {
            val level3Node = LazyLoadTreeNode(
                createModel(level3Chapter, 3)
            ).apply {
                hasLoadChild = false
                parent = level2Parent
            }
            level2Parent.childList.add(level3Node)
        }
    }

    level2Map.forEach { entry ->
        //对level3队列中的数据进行排序
        if (entry.value.childList.size > 1) {
            entry.value.childList.sortBy { (it.content as NodeModel).sort }
        }
        // Level-2 nodes link upward through the parentId stored in their model; nodes with no
        // matching level-1 entry are dropped.
        val level1Parent = level1Map[entry.value.content.parentId]
        if (level1Parent != null) {
            // hasLoadChild is true only for attached level-2 nodes that received level-3 children.
            entry.value.hasLoadChild = entry.value.childList.isNotEmpty()
            entry.value.parent = level1Parent
            level1Parent.childList.add(entry.value)
        }
    }

    level1Map.forEach { entry ->
        if (entry.value.childList.size > 1) {
            entry.value.childList.sortBy { (it.content as NodeModel).sort }
        }
        result.add(entry.value)
    }

    return result
}
