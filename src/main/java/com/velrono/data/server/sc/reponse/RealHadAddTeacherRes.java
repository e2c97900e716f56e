package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of "has the user really added the teacher"; callers only check its status.
 */
public class RealHadAddTeacherRes extends BaseRes {
}
