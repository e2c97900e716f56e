/*
 * Response wrapper whose payload is a single String in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SaveVideoLogRes extends BaseRes {
    public String data;
}
