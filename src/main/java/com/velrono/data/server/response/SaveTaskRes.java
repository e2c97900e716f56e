/*
 * Response wrapper whose payload is a bare int in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SaveTaskRes extends BaseRes {
    public int data;
}
