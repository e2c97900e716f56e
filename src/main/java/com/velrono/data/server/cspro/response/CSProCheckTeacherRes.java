package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of checking whether the teacher was added; callers only check its status.
 */
public class CSProCheckTeacherRes extends BaseRes {
}
