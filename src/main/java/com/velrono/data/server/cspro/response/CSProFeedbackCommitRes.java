package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of an opinion feedback commit; callers only check its status.
 */
public class CSProFeedbackCommitRes extends BaseRes {
}
