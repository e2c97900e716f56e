package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the opinion feedback list request; callers only check its status.
 */
public class CSProFeedbackInfoRes extends BaseRes {
}
