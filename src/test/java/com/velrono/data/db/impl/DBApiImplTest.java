package com.velrono.data.db.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velrono.data.db.DaoFactory;
import com.velrono.data.db.entity.DBHomeworkOptionDao;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The local database through DBApiImpl, as the app opens it (DaoFactory's file). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DBApiImplTest {

    /**
     * Homework fetched again after the user answered gets the stored row and answer back; its
     * options are stored once, with the topic.
     */
    @Test
    public void homeworkAnswerSurvivesANewFetch() {
        DBApiImpl db = new DBApiImpl(RuntimeEnvironment.getApplication());
        Homework first = homework();
        // Only the second argument differs in the third save below, and there no answer is found.
        db.saveHomework(first, 8L, 300L);
        // saveHomework writes the row id back into the topic; the answer is stored against that
        // id.
        long dbId = first.topicList.get(0).dbId;
        db.saveHomeworkAnswer(dbId, new HomeworkAnswer(51L, 501L, Arrays.asList("B")));

        // This is a fresh object with the same content, as a new fetch gives, with no dbId set.
        Homework again = homework();
        db.saveHomework(again, 8L, 300L);
        Homework.Topic topic = again.topicList.get(0);
        // The same topic saved again reuses its row instead of inserting one.
        assertEquals(dbId, topic.dbId);
        assertEquals(Arrays.asList("B"), topic.userAnswer.answer);
        // Two options, as built in homework(): the second save did not add them again.
        assertEquals(2, DaoFactory.getInstance().getHomeworkOptionDao().queryBuilder()
                .where(DBHomeworkOptionDao.Properties.Tid.eq(501L)).count());

        Homework otherUser = homework();
        db.saveHomework(otherUser, 9L, 300L);
        // Saved with 9L, the same topic comes back without the answer stored under 8L.
        assertNull(otherUser.topicList.get(0).userAnswer);
    }

    /**
     * Saving a lesson again (a new fetch of the list) updates the user's row with what the server
     * sent, its study progress too; another user's lesson stays apart.
     */
    @Test
    public void lessonIsStoredOncePerUser() {
        DBApiImpl db = new DBApiImpl(RuntimeEnvironment.getApplication());
        db.saveLesson(lesson("first", 20), 1L);
        // The same lesson_id 77 for user 1 again, with a new title and progress.
        DBLesson saved = db.saveLesson(lesson("renamed", 60), 1L);
        assertEquals("renamed", db.queryLesson(77L, 1L).getTitle());
        // Progress is taken from the new save too, not kept from the first.
        assertEquals(60, db.queryLesson(77L, 1L).getSafeStudyProgress());
        assertEquals(saved.getId(), db.queryLesson(77L, 1L).getId());
        // User 2 never saved lesson 77, so there is no row.
        assertNull(db.queryLesson(77L, 2L));
        // One row in the whole table: the second save updated the first in place.
        assertEquals(1, DaoFactory.getInstance().getLessonDao().queryBuilder().count());
    }

    private static DBLesson lesson(String title, int studyProgress) {
        DBLesson lesson = new DBLesson();
        lesson.setStudy_progress(studyProgress);
        lesson.setLesson_id(77);
        lesson.setTitle(title);
        return lesson;
    }

    private static Homework homework() {
        Homework homework = new Homework();
        Homework.Topic topic = new Homework.Topic();
        topic.id = 501L;
        topic.qId = 51L;
        topic.qtype = Homework.TYPE_SINGLE_CHOICE;
        topic.content = "1 + 1 = ?";
        topic.optionList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Homework.Option option = new Homework.Option();
            option.id = 900 + i;
            option.tid = 501L;
            option.content = String.valueOf(i + 1);
            topic.optionList.add(option);
        }
        homework.topicList = new ArrayList<>(Arrays.asList(topic));
        return homework;
    }
}
