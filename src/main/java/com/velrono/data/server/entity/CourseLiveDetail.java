/*
 * Bundles a stage live with its main lesson and its child lessons.
 */
package com.velrono.data.server.entity;

import com.velrono.data.db.entity.DBLesson;

import java.io.Serializable;
import java.util.List;

public class CourseLiveDetail implements Serializable {

    public StageLive mStageLive;
    public List<DBLesson> mChildDBLessons;
    public DBLesson mDbLesson;
}
