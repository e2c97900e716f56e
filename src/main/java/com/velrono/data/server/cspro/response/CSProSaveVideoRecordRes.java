/*
 * Adds only a public success flag to BaseRes, false by default.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProSaveVideoRecordRes extends BaseRes {

    public boolean success;
}
