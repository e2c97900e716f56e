/*
 * Models a question and its answers as read from JSON. The question and each Answer share a
 * MediaContent made of image lists, audio lists and text under the content key. Each of the three
 * classes overrides toString to print every field, and QuestionDetail's output nests the strings
 * of its MediaContent and its answer list.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionDetail {
    public long id;

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("course_id")
    public int courseId;

    public String username;

    public String title;

    @SerializedName("content_text")
    public String contentText;

    @SerializedName("content")
    public MediaContent mMediaContent;

    @SerializedName("created_time")
    public long createdTime; // 创建时间

    @SerializedName("updated_time")
    public long updatedTime; // 更新修改时间

    @SerializedName("answers")
    public List<Answer> mAnswers;

    @Override
    public String toString() {
        // String concatenation turns a null mMediaContent or mAnswers into the text null instead
        // of failing. A non-null list prints each Answer through that class's own toString.
        return "QuestionDetail{" +
                "id=" + id +
                ", categoryId=" + categoryId +
                ", courseId=" + courseId +
                ", username='" + username + '\'' +
                ", title='" + title + '\'' +
                ", contentText='" + contentText + '\'' +
                ", mMediaContent=" + mMediaContent +
                ", createdTime=" + createdTime +
                ", updatedTime=" + updatedTime +
                ", mAnswers=" + mAnswers +
                '}';
    }

    /**
     * Unlike the outer class, Answer maps only content through SerializedName, so questionId,
     * contentText, isBest and the other fields bind by their camelCase names.
     */
    public static class Answer {
        public long id;

        public long questionId;

        @SerializedName("content")
        public MediaContent mMediaContent;

        public String contentText;

        public boolean isBest;

        public long userId;

        public String username;

        public long createdTime;

        public long updatedTime;

        @Override
        public String toString() {
            return "Answer{" +
                    "id=" + id +
                    ", questionId=" + questionId +
                    ", mMediaContent=" + mMediaContent +
                    ", contentText='" + contentText + '\'' +
                    ", isBest=" + isBest +
                    ", userId=" + userId +
                    ", username='" + username + '\'' +
                    ", createdTime=" + createdTime +
                    ", updatedTime=" + updatedTime +
                    '}';
        }
    }

    public static class MediaContent {
        public List<String> images;
        public List<String> audios;
        public String text;

        @Override
        public String toString() {
            return "MediaContent{" +
                    "images=" + images +
                    ", audios=" + audios +
                    ", text='" + text + '\'' +
                    '}';
        }
    }
}
