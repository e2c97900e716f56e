package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the question list request; callers only check its status.
 */
public class CSProQuestionListRes extends BaseRes {
}
