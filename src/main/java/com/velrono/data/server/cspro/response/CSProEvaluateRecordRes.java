package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the evaluate record request; callers only check its status.
 */
public class CSProEvaluateRecordRes extends BaseRes {
}
