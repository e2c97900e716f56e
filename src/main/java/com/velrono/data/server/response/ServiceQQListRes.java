/*
 * Response wrapper whose data is a string-to-string map, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.Map;

public class ServiceQQListRes extends BaseRes {
    public Map<String,String> data;
}
