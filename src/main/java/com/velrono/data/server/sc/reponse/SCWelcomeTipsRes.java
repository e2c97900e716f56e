package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the study center welcome tips request; callers only check its status.
 */
public class SCWelcomeTipsRes extends BaseRes {
}
