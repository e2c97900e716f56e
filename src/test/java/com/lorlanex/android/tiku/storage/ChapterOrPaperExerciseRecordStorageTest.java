package com.lorlanex.android.tiku.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The progress of a chapter exercise, kept as ChapterExerciseActivity saves and resumes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChapterOrPaperExerciseRecordStorageTest {

    /**
     * The user's saved progress in a chapter comes back with its page and answers, in that box
     * only; saving again updates the one record; leaving without saving deletes it.
     */
    @Test
    public void chapterProgressIsSavedAndResumed() throws Exception {
        // The database must be opened before the storage singleton is first used.
        TikuTestEnv.withDb();
        // uid 42 owns the record, and it is the first key of each lookup below.
        TikuTestEnv.login(42, "pass-42");
        ChapterOrPaperExerciseRecordStorage storage = ChapterOrPaperExerciseRecordStorage.getInstance();

        QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
        answer.questionId = 501;
        answer.optionAnswers = Arrays.asList("B");
        Map<Long, List<QuestionWrapper.Answer>> answers = Collections.singletonMap(501L, Collections.singletonList(answer));
        // The record has chapter 3, box 77 and index 2. Passing null creates a new record rather
        // than updating one.
        ChapterOrPaperExerciseRecord saved = new ChapterHomeworkRecord(3, 77, 5, 2, null, answers)
                .getChapterExerciseRecordLocal(null);
        storage.save(saved);

        // The lookup keys are uid, box, type ("0") and chapter, in that order.
        ChapterOrPaperExerciseRecord found = storage.findRecordInBox("42", "77", "0", "3");
        ChapterHomeworkRecord record = ChapterHomeworkRecord.fromJson(found.getRecordJson());
        assertTrue(record.hasRecord(3));
        assertEquals(2, record.index);
        assertEquals(Arrays.asList("B"), record.questionAnswerMap.get(501L).get(0).optionAnswers);
        // A different box, or a different user on the next line, finds nothing.
        assertNull(storage.findRecordInBox("42", "78", "0", "3"));
        assertNull(storage.findRecordInBox("43", "77", "0", "3"));

        // Passing the found record makes save update it rather than add a second one.
        storage.save(new ChapterHomeworkRecord(3, 77, 5, 4, null, answers).getChapterExerciseRecordLocal(found));
        // User 42 still has exactly one record of type 0.
        assertEquals(1, storage.findByUidAndType("42", "0").size());
        assertEquals(4, ChapterHomeworkRecord.fromJson(storage.findRecord("42", "0", "3").getRecordJson()).index);

        storage.delete(storage.findRecordInBox("42", "77", "0", "3"));
        assertNull(storage.findRecordInBox("42", "77", "0", "3"));
    }
}
