package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of submitting an evaluate paper; callers only check its status.
 */
public class CSProSubmitEvaluatePaperResultRes extends BaseRes {
}
