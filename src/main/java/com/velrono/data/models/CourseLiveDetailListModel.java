/*
 * Plain holder for a list of live course details plus record details grouped in a map under
 * Integer keys.
 */
package com.velrono.data.models;

import com.velrono.data.server.entity.CourseLiveDetail;

import java.util.List;
import java.util.Map;

public class CourseLiveDetailListModel {
    public List<CourseLiveDetail> liveDetails;
    public Map<Integer, List<CourseRecordDetailBean>> recordDetailsByDay;
}
