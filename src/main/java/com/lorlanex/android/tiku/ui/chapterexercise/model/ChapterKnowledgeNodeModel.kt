/*
 * Holds one chapter-tree node's title, progress counts and node type on top of NodeModel's id,
 * parent and sort. It picks which exercise action the node offers from a set of node ids that have
 * answer records.
 */
package com.lorlanex.android.tiku.ui.chapterexercise.model

import com.lorlanex.android.tiku.presenter.NodeModel
import com.lorlanex.android.tiku.ui.monthly.ExerciseType

class ChapterKnowledgeNodeModel(
    id: Long,
    val title: String? = null,
    val rightPercent: Int = 0,
    val doneTotal: Int = 0,
    val questionTotal: Int = 0,
    val nodeType: Int = 1, //1:章,2:小节,3:知识点
    parentId: Long = 0L,
    sort: Int = 0
) : NodeModel(id,parentId, sort){

    /**
     * 根据给出的答题记录的结点信息判断当前结点的exercise状态
     *      当前结点有记录 => 继续答题
     *      答题数目达到问题总数目 =>重做
     *      否则=>去答题(题量不足,没有做完)
     */
    fun resolveExerciseType(recordSet : Set<Long> ) : ExerciseType{
        //1.继续答题
        if (recordSet.contains(id)) {
            return  ExerciseType.TYPE_CONTINUE
        }
        // A node with no questions never reaches redo and falls through to exercise. For example,
        // 0/0 gives TYPE_EXERCISE.
        if (questionTotal > 0 && doneTotal >= questionTotal) {
            return ExerciseType.TYPE_REDO
        }
        return ExerciseType.TYPE_EXERCISE
    }
}
