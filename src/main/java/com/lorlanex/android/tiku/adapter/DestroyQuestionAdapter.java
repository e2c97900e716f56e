/*
 * Reuses WrongQuestionChapterAdapter but reports each chapter or knowledge point's question_total
 * as its count, treating a null total as zero.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;

import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;

public class DestroyQuestionAdapter extends WrongQuestionChapterAdapter {
    public DestroyQuestionAdapter(Context context, int exerciseType) {
        super( context, exerciseType );
    }

    @Override
    protected int getErrorTotal(ExerciseTreeModel.ChapterOrKnowledge module) {
        return module.question_total == null ? 0 : module.question_total;
    }
}
