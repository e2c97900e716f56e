/*
 * Builds the home chapter record model from the user's last chapter exercise response. The model
 * keeps the progress given at construction and the response's data. It is marked complete when
 * local storage holds a record for the current user, type "0" and the exercise's object id.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.storage.ChapterOrPaperExerciseRecordStorage
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.response.UserLastChapterExerciseRes
import com.lorlanex.android.tiku.utils.UserHelper
import rx.Observable
import rx.functions.Func1

internal class ChapterRecordResToModel constructor(private val progress: Int) :
    Func1<UserLastChapterExerciseRes, Observable<out HomeChapterRecordModel>> {

    override fun call(res: UserLastChapterExerciseRes?): Observable<out HomeChapterRecordModel> {
        val model = HomeChapterRecordModel()
        val storage = ChapterOrPaperExerciseRecordStorage.getInstance()
        val userId = UserHelper.getUserId().toInt().toString()
        // a missing id is looked up as the text "null"
        val objId = res?.data?.tikuLastChapterExercise?.objId
        val record = storage.findRecord(
            userId,
            "0",
            objId.toString()
        )
        // Completeness is only ever switched on here; without a stored record, isComplete keeps
        // the model's default.
        if (record != null) {
            model.isComplete = true
        }
        model.progress = progress
        model.lastExercise = res?.data
        return Observable.just(model)
    }
}
