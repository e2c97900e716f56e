/*
 * Holds the video data for one lesson: a material id, a teacher id, a list of question ids, and a
 * nested VideoWare that describes the video file. The outer class and VideoWare both implement
 * Serializable, so the whole object graph can go through Java serialization. The fields are plain
 * get/set state with no checks or derived values.
 */
package com.velrono.data.courseschedule.entity;

import java.io.Serializable;
import java.util.List;

public class ScheduleLessonVideoResource implements Serializable {
    private int materialId;
    /**
     * The getter returns this list and the setter stores the caller's list without copying. For
     * Java serialization to succeed, the list object stored here must itself be serializable.
     */
    private List<Long> questionIds;
    private int teacherId;
    /**
     * VideoWare implements Serializable as well, which lets this field be written when the outer
     * object is serialized; a non-serializable field type here would make serialization fail.
     */
    private VideoWare videoWare;

    public int getMaterialId() {
        return materialId;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public VideoWare getVideoWare() {
        return videoWare;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setVideoWare(VideoWare videoWare) {
        this.videoWare = videoWare;
    }

    /**
     * A static nested class, so it holds no reference to an outer instance and can be created or
     * serialized by itself.
     */
    public static class VideoWare implements Serializable {

        private int categoryId;
        private String downloadUrl;
        private int fileResourceId;
        private String filename;
        private int firstCategory;
        private int id;
        /**
         * Stored as an int; nothing in this class sets its unit.
         */
        private int length;
        private String name;
        private int secondCategory;
        /**
         * Unlike ScheduleLesson.videoSize, this is an int, so it cannot hold values above
         * 2,147,483,647.
         */
        private int size;
        private int teacherId;
        private String url;

        public int getCategoryId() {
            return categoryId;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getFileResourceId() {
            return fileResourceId;
        }

        public String getFilename() {
            return filename;
        }

        public int getFirstCategory() {
            return firstCategory;
        }

        public int getId() {
            return id;
        }

        public int getLength() {
            return length;
        }

        public String getName() {
            return name;
        }

        public int getSecondCategory() {
            return secondCategory;
        }

        public int getSize() {
            return size;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getUrl() {
            return url;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setFileResourceId(int fileResourceId) {
            this.fileResourceId = fileResourceId;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setFirstCategory(int firstCategory) {
            this.firstCategory = firstCategory;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSecondCategory(int secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
