package com.velrono.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the live calendar day tips request; callers only check its status.
 */
public class LiveCalendarTipRes extends BaseRes {
}
