package com.lorlanex.android.playercontroller;

import android.content.Context;

import com.lorlanex.android.service.ServiceFactory;
import com.velrono.data.server.entity.PlayRecord;
import com.zaltenex.newclass.storage.DbStore;

/**
 * Keeps the play record (last position) of the course video being watched in the local database,
 * per user and lesson, and reads it back to resume from there.
 */
public class CourseVideoPlayRecordDelegate extends BaseVideoPlayRecordDelegate {

    /**
     * Supplies the state of the video being played when a record is read or saved.
     */
    public interface VideoPlayRecordParamGetter {

        long getVideoDuration();

        long getVideoCurrentPosition();

        int getGoodsId();

        String getVideoName();

        int getVideoId();

        int getStandardDefinitionValue();

        int getHighDefinitionValue();

        String getCourseName();

        int getCourseId();

        String getChapterName();

        int getPlayMode();
    }

    private final VideoPlayRecordParamGetter paramGetter;

    public CourseVideoPlayRecordDelegate(Context context, VideoPlayRecordParamGetter paramGetter) {
        super(context);
        this.paramGetter = paramGetter;
    }

    @Override
    public long getPlayRecordPosition() {
        // Looks up the latest record for the current uid, as a string, and this video id. No
        // record means playback starts from 0.
        PlayRecord record = DbStore.getInstance().getPlayRecordStorage()
                .getLatestByLesson(String.valueOf(ServiceFactory.getAccountService().getUid()), paramGetter.getVideoId());
        // Missing record resumes from the start.
        return record != null ? record.getPosition() : 0;
    }

    /**
     * Saves the current position of the video as its play record.
     */
    @Override
    public void onPlayRecordUpdate() {
        // A video id of 0 or below saves nothing.
        if (paramGetter.getVideoId() <= 0) {
            return;
        }
        // Stamped with the wall-clock time of this call. The third argument is always 0 here.
        DbStore.getInstance().getPlayRecordStorage().saveRecordWithGoods(paramGetter.getVideoId(),
                paramGetter.getCourseId(), 0, String.valueOf(ServiceFactory.getAccountService().getUid()),
                paramGetter.getVideoCurrentPosition(), paramGetter.getVideoName(), paramGetter.getChapterName(),
                paramGetter.getCourseName(), System.currentTimeMillis(), paramGetter.getPlayMode(),
                paramGetter.getGoodsId());
    }
}
