package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the assessment button state request; callers only check its status.
 */
public class CSProUserAssessmentRes extends BaseRes {
}
