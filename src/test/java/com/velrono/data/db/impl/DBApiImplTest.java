package com.velrono.data.db.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrono.data.db.DaoFactory;
import com.velrono.data.db.entity.DBHomeworkOptionDao;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.db.entity.DBWeiKe;
import com.velrono.data.db.entity.DBWeiKeDao;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.PrivateSchoolTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        db.saveHomework(first, 8L, 300L);
        long dbId = first.topicList.get(0).dbId;
        db.saveHomeworkAnswer(dbId, new HomeworkAnswer(51L, 501L, Arrays.asList("B")));

        Homework again = homework();
        db.saveHomework(again, 8L, 300L);
        Homework.Topic topic = again.topicList.get(0);
        assertEquals(dbId, topic.dbId);
        assertEquals(Arrays.asList("B"), topic.userAnswer.answer);
        assertEquals(2, DaoFactory.getInstance().getHomeworkOptionDao().queryBuilder()
                .where(DBHomeworkOptionDao.Properties.Tid.eq(501L)).count());

        Homework otherUser = homework();
        db.saveHomework(otherUser, 9L, 300L);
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
        DBLesson saved = db.saveLesson(lesson("renamed", 60), 1L);
        assertEquals("renamed", db.queryLesson(77L, 1L).getTitle());
        assertEquals(60, db.queryLesson(77L, 1L).getSafeStudyProgress());
        assertEquals(saved.getId(), db.queryLesson(77L, 1L).getId());
        assertNull(db.queryLesson(77L, 2L));
        assertEquals(1, DaoFactory.getInstance().getLessonDao().queryBuilder().count());
    }

    /**
     * A private school task with two knowledge items keeps a row for each item, and a new fetch of
     * the task updates those rows instead of adding more.
     */
    @Test
    public void eachKnowledgeItemOfATaskIsStored() {
        DBApiImpl db = new DBApiImpl(RuntimeEnvironment.getApplication());
        db.convertPrivateSchoolTask(task(3), 5, "c1");
        db.convertPrivateSchoolTask(task(4), 5, "c1");
        List<DBWeiKe> rows = DaoFactory.getInstance().getWeiKeDao().queryBuilder()
                .where(DBWeiKeDao.Properties.FkDTaskId.eq(66)).orderAsc(DBWeiKeDao.Properties.Id).list();
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).getWkJson(), rows.get(0).getWkJson().contains("\"knowledge_id\":101"));
        assertTrue(rows.get(1).getWkJson(), rows.get(1).getWkJson().contains("\"knowledge_id\":102"));
        assertEquals(4, rows.get(0).getWkFinishState().intValue());
    }

    private static PrivateSchoolTask task(int result) {
        PrivateSchoolTask task = new PrivateSchoolTask();
        task.id = 66;
        task.mKnowledgeDtos = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            PrivateSchoolTask.KnowledgeDto kd = new PrivateSchoolTask.KnowledgeDto();
            kd.knowledgeId = 100 + i;
            kd.result = result;
            task.mKnowledgeDtos.add(kd);
        }
        return task;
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
