/*
 * Response whose data wraps a PrivateSchoolTeacher carrying only a name.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class PrivateSchoolTeacherRes extends BaseRes {

    public PrivateSchoolTeacher data;

    public static class PrivateSchoolTeacher {
        public String name;
    }
}
