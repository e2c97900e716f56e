package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of a credit task notification; callers only check its status.
 */
public class NotifyCreditTaskRes extends BaseRes {
}
