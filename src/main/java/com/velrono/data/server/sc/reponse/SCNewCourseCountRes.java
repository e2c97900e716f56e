package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the new course count request; callers only check its status.
 */
public class SCNewCourseCountRes extends BaseRes {
}
