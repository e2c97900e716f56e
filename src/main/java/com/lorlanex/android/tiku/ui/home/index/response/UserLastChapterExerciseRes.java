/*
 * Carries the response for a user's latest chapter practice: the BaseRes status plus a DataBean of
 * totals and rates, and a nested TikuLastChapterExercise that locates that practice. The fields
 * fall into three groups by prefix: overall totals, figures for the last practice session, and
 * figures for today. Every member is a plain accessor with no derived values, so each rate is used
 * as sent and never computed from the matching totals. HomeChapterRecordModel keeps a DataBean
 * from this response as its last exercise.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

public class UserLastChapterExerciseRes extends BaseRes {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields never set read as zero, or as null for the title and the nested object, so a zero
     * count or rate here cannot be told apart from a value that was never sent.
     */
    public static class DataBean {
        /**
         * Rates and minute counts are longs while question counts are ints; no method relates a
         * rate to its totals, so doneRate is never recomputed from userDoneQuestionTotal and
         * questionTotal.
         */
        private long doneRate;
        /**
         * Fields prefixed lastPractice form one group for the most recent session: chapter id,
         * done, question and right totals, right rate, title and minutes used.
         */
        private long lastPracticeChapterId;
        private int lastPracticeDoneTotal;
        private int lastPracticeQuestionTotal;
        private long lastPracticeRightRate;
        private int lastPracticeRightTotal;
        private String lastPracticeTitle;
        private long lastPracticeUseMinuteTime;
        private int questionTotal;
        /**
         * Null when unset, so callers reading chapter, section or knowledge names through it need
         * a null check first.
         */
        private TikuLastChapterExercise tikuLastChapterExercise;
        /**
         * Fields prefixed today mirror the last-practice group: done and right totals, right rate
         * and minutes.
         */
        private int todayDoneQuestionTotal;
        private long todayMinuteTime;
        private int todayRightQuestionTotal;
        private long todayRightRate;
        private int userDoneQuestionTotal;

        public long getDoneRate() {
            return doneRate;
        }

        public long getLastPracticeChapterId() {
            return lastPracticeChapterId;
        }

        public int getLastPracticeDoneTotal() {
            return lastPracticeDoneTotal;
        }

        public int getLastPracticeQuestionTotal() {
            return lastPracticeQuestionTotal;
        }

        public long getLastPracticeRightRate() {
            return lastPracticeRightRate;
        }

        public int getLastPracticeRightTotal() {
            return lastPracticeRightTotal;
        }

        public String getLastPracticeTitle() {
            return lastPracticeTitle;
        }

        public long getLastPracticeUseMinuteTime() {
            return lastPracticeUseMinuteTime;
        }

        public int getQuestionTotal() {
            return questionTotal;
        }

        public TikuLastChapterExercise getTikuLastChapterExercise() {
            return tikuLastChapterExercise;
        }

        public int getTodayDoneQuestionTotal() {
            return todayDoneQuestionTotal;
        }

        public long getTodayMinuteTime() {
            return todayMinuteTime;
        }

        public int getTodayRightQuestionTotal() {
            return todayRightQuestionTotal;
        }

        public long getTodayRightRate() {
            return todayRightRate;
        }

        public int getUserDoneQuestionTotal() {
            return userDoneQuestionTotal;
        }

        public void setDoneRate(long doneRate) {
            this.doneRate = doneRate;
        }

        public void setLastPracticeChapterId(long lastPracticeChapterId) {
            this.lastPracticeChapterId = lastPracticeChapterId;
        }

        public void setLastPracticeDoneTotal(int lastPracticeDoneTotal) {
            this.lastPracticeDoneTotal = lastPracticeDoneTotal;
        }

        public void setLastPracticeQuestionTotal(int lastPracticeQuestionTotal) {
            this.lastPracticeQuestionTotal = lastPracticeQuestionTotal;
        }

        public void setLastPracticeRightRate(long lastPracticeRightRate) {
            this.lastPracticeRightRate = lastPracticeRightRate;
        }

        public void setLastPracticeRightTotal(int lastPracticeRightTotal) {
            this.lastPracticeRightTotal = lastPracticeRightTotal;
        }

        public void setLastPracticeTitle(String lastPracticeTitle) {
            this.lastPracticeTitle = lastPracticeTitle;
        }

        public void setLastPracticeUseMinuteTime(long lastPracticeUseMinuteTime) {
            this.lastPracticeUseMinuteTime = lastPracticeUseMinuteTime;
        }

        public void setQuestionTotal(int questionTotal) {
            this.questionTotal = questionTotal;
        }

        public void setTikuLastChapterExercise(TikuLastChapterExercise tikuLastChapterExercise) {
            this.tikuLastChapterExercise = tikuLastChapterExercise;
        }

        public void setTodayDoneQuestionTotal(int todayDoneQuestionTotal) {
            this.todayDoneQuestionTotal = todayDoneQuestionTotal;
        }

        public void setTodayMinuteTime(long todayMinuteTime) {
            this.todayMinuteTime = todayMinuteTime;
        }

        public void setTodayRightQuestionTotal(int todayRightQuestionTotal) {
            this.todayRightQuestionTotal = todayRightQuestionTotal;
        }

        public void setTodayRightRate(long todayRightRate) {
            this.todayRightRate = todayRightRate;
        }

        public void setUserDoneQuestionTotal(int userDoneQuestionTotal) {
            this.userDoneQuestionTotal = userDoneQuestionTotal;
        }

        /**
         * Locates the last chapter exercise through a set of ids, with matching names for chapter,
         * section and knowledge, plus book, box and object ids. objType is an int code whose
         * values are not defined here, and each field is a plain property with no checks between
         * ids and names.
         */
        public static class TikuLastChapterExercise {
            private long bookId;
            private long boxId;
            private long chapterId;
            private String chapterName;
            private long knowledgeId;
            private String knowledgeName;
            private long objId;
            private int objType;
            private long sectionId;
            private String sectionName;
            /**
             * Stored as a long here, while UserClockInRes.DataBean keeps its uid as an int.
             */
            private long uid;

            public long getBookId() {
                return bookId;
            }

            public long getBoxId() {
                return boxId;
            }

            public long getChapterId() {
                return chapterId;
            }

            public String getChapterName() {
                return chapterName;
            }

            public long getKnowledgeId() {
                return knowledgeId;
            }

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public long getObjId() {
                return objId;
            }

            public int getObjType() {
                return objType;
            }

            public long getSectionId() {
                return sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public long getUid() {
                return uid;
            }

            public void setBookId(long bookId) {
                this.bookId = bookId;
            }

            public void setBoxId(long boxId) {
                this.boxId = boxId;
            }

            public void setChapterId(long chapterId) {
                this.chapterId = chapterId;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public void setKnowledgeId(long knowledgeId) {
                this.knowledgeId = knowledgeId;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public void setObjId(long objId) {
                this.objId = objId;
            }

            public void setObjType(int objType) {
                this.objType = objType;
            }

            public void setSectionId(long sectionId) {
                this.sectionId = sectionId;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }
        }
    }
}
