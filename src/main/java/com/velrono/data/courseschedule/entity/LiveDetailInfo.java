/*
 * Models a live room's details as decoded with Gson: room ID and name, channel IDs, start, end and
 * server times, per-video information and playback data. Fields map to JSON keys by name except
 * where @SerializedName renames them. VideoInfo is an inner class holding one video's URLs,
 * duration, size, progress and homework question IDs. There is no logic beyond getters and
 * setters, so any list stays null when its key is absent from the JSON.
 */
package com.velrono.data.courseschedule.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveDetailInfo {
    /**
     * The channel IDs are longs while roomId is an int. Gson fails decoding when a number does not
     * fit its field's type.
     */
    private long childChannelId;
    private long endTime;
    private int roomId;
    private String roomName;
    private long serverTime;
    /**
     * startTime, endTime and serverTime are stored as received, with no unit conversion or
     * ordering check.
     */
    private long startTime;
    private long topChannelId;
    /**
     * The JSON key is "videoInfos". Renaming the Java field keeps decoding working, but changing
     * this annotation changes which key is read and written.
     */
    @SerializedName("videoInfos")
    private List<VideoInfo> videoInfoList;
    /**
     * videoPlaybackIds and videoPlaybackList are set independently. Nothing here keeps the IDs
     * matched to the lessons, so either can be present without the other.
     */
    private List<Integer> videoPlaybackIds;
    private List<ScheduleLesson> videoPlaybackList;

    public long getChildChannelId() {
        return childChannelId;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTopChannelId() {
        return topChannelId;
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public List<Integer> getVideoPlaybackIds() {
        return videoPlaybackIds;
    }

    public List<ScheduleLesson> getVideoPlaybackList() {
        return videoPlaybackList;
    }

    public void setChildChannelId(long childChannelId) {
        this.childChannelId = childChannelId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTopChannelId(long topChannelId) {
        this.topChannelId = topChannelId;
    }

    public void setVideoInfoList(List<VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    public void setVideoPlaybackIds(List<Integer> videoPlaybackIds) {
        this.videoPlaybackIds = videoPlaybackIds;
    }

    public void setVideoPlaybackList(List<ScheduleLesson> videoPlaybackList) {
        this.videoPlaybackList = videoPlaybackList;
    }

    /**
     * This is a non-static inner class, so code that creates one with new needs an enclosing
     * LiveDetailInfo, as in info.new VideoInfo().
     */
    public class VideoInfo {
        private String downloadUrl;
        /**
         * duration is a float and studyProgress an int, each stored as decoded with no range
         * check.
         */
        private float duration;
        /**
         * hdUrl, mdUrl, sdUrl and downloadUrl are four separate strings. No getter here chooses
         * between them or supplies a fallback when one is null.
         */
        private String hdUrl;
        /**
         * Stays null when the key is missing, so callers should check before iterating.
         */
        private List<Long> homeworkQuestionIds;
        private int hqCourseId;
        private int hqLessonId;
        private String mdUrl;
        private String name;
        private int resourceVideoId;
        private String sdUrl;
        private int studyProgress;
        /**
         * The JSON key "size" fills videoSize, while the getter and setter use the Java name.
         */
        @SerializedName("size")
        private long videoSize;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public float getDuration() {
            return duration;
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public List<Long> getHomeworkQuestionIds() {
            return homeworkQuestionIds;
        }

        public int getHqCourseId() {
            return hqCourseId;
        }

        public int getHqLessonId() {
            return hqLessonId;
        }

        public String getMdUrl() {
            return mdUrl;
        }

        public String getName() {
            return name;
        }

        public int getResourceVideoId() {
            return resourceVideoId;
        }

        public String getSdUrl() {
            return sdUrl;
        }

        public int getStudyProgress() {
            return studyProgress;
        }

        public long getVideoSize() {
            return videoSize;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }

        public void setHomeworkQuestionIds(List<Long> homeworkQuestionIds) {
            this.homeworkQuestionIds = homeworkQuestionIds;
        }

        public void setHqCourseId(int hqCourseId) {
            this.hqCourseId = hqCourseId;
        }

        public void setHqLessonId(int hqLessonId) {
            this.hqLessonId = hqLessonId;
        }

        public void setMdUrl(String mdUrl) {
            this.mdUrl = mdUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResourceVideoId(int resourceVideoId) {
            this.resourceVideoId = resourceVideoId;
        }

        public void setSdUrl(String sdUrl) {
            this.sdUrl = sdUrl;
        }

        public void setStudyProgress(int studyProgress) {
            this.studyProgress = studyProgress;
        }

        public void setVideoSize(long videoSize) {
            this.videoSize = videoSize;
        }
    }
}
