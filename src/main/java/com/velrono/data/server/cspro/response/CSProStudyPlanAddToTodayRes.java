package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of adding a study plan to today; callers only check its status.
 */
public class CSProStudyPlanAddToTodayRes extends BaseRes {
}
