package com.lorlanex.android.liveplatform;

import java.io.Serializable;

/**
 * 进入直播所需参数：topId 为 sid，sid 为 subSid，classId 为 roomId，channelId 为直播课节 id
 */
public class LiveParams implements Serializable {

    /**
     * Travels as a Serializable Intent extra. Data written with a different id fails to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    public long topId;
    public long sid;
    public long lessonId;
    public String courseName;
    public long classId;
    public long channelId;

    public LiveParams(long topId, long sid, long lessonId, String courseName, long classId) {
        // channelId is 0 when not given.
        this(topId, sid, lessonId, courseName, classId, 0);
    }

    public LiveParams(long topId, long sid, long lessonId, String courseName, long classId, long channelId) {
        this.topId = topId;
        this.sid = sid;
        this.lessonId = lessonId;
        this.courseName = courseName;
        this.classId = classId;
        this.channelId = channelId;
    }
}
