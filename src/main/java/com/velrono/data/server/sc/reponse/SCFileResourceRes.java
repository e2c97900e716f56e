/*
 * Returns a single teaching file record, reusing TeachingFileResourcesDTO from
 * SCCourseDownloadListRes, so both responses share one field layout and key set.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCFileResourceRes extends BaseRes {


    private SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO data;

    public SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO getData() {
        return data;
    }

    public void setData(SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO data) {
        this.data = data;
    }

}
