/*
 * Moves a pending paper or chapter exercise record from preferences into the exercise record
 * storage for the current user, then clears the preference entry. Each method does nothing when no
 * record is stored. The whole record is saved as its toString text.
 */
package com.lorlanex.android.tiku.ui.chapterexercise;

import android.content.Context;

import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.PaperExerciseRecord;
import com.lorlanex.android.tiku.storage.ChapterOrPaperExerciseRecordStorage;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.UserHelper;

public class RecordUtil {


    /**
     * The paper record is looked up by box and category. The category becomes the stored type, and
     * the entry is cleared only after saving, so a second call finds nothing to copy.
     */
    public static void savePaperRecord(Context context, long boxId, int categoryId) {
        PaperExerciseRecord record = EduPrefStore.getPaperExerciseRecord(context, boxId, categoryId);
        if (record != null) {
            ChapterOrPaperExerciseRecord chapterExerciseRecord =
                    new ChapterOrPaperExerciseRecord();
            chapterExerciseRecord.setUid(UserHelper.getUserId());
            chapterExerciseRecord.setBoxId(boxId);
            chapterExerciseRecord.setChapterIdOrPaperId(record.paperId);
            chapterExerciseRecord.setType(categoryId);
            chapterExerciseRecord.setRecordJson(record.toString());
            chapterExerciseRecord.setExerciseMode(record.exerciseMode);
            ChapterOrPaperExerciseRecordStorage.getInstance().save(chapterExerciseRecord);
            EduPrefStore.clearPaperExerciseRecord(context, Long.valueOf(boxId), categoryId);
        }
    }

    /**
     * Only records with a positive chapterId are moved. They are stored with type 0, while paper
     * records store their categoryId. A record with chapterId 0 or below stays in preferences.
     */
    public static void saveChapterRecord(Context context, long boxId) {
        ChapterHomeworkRecord chapterHomeworkRecord = EduPrefStore.getChapterHomeworkRecord(context, boxId);
        if (chapterHomeworkRecord != null) {
            if (chapterHomeworkRecord.chapterId > 0) {
                ChapterOrPaperExerciseRecord chapterExerciseRecord =
                        new ChapterOrPaperExerciseRecord();
                chapterExerciseRecord.setUid(UserHelper.getUserId());
                chapterExerciseRecord.setBoxId(boxId);
                chapterExerciseRecord.setChapterIdOrPaperId(chapterHomeworkRecord.chapterId);
                chapterExerciseRecord.setType(Integer.parseInt("0"));
                chapterExerciseRecord.setRecordJson(chapterHomeworkRecord.toString());
                ChapterOrPaperExerciseRecordStorage.getInstance().save(chapterExerciseRecord);
                EduPrefStore.clearChapterHomeworkRecord(context, boxId);
            }
        }
    }
}
