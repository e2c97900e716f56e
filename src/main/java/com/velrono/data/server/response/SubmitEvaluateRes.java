/*
 * Response wrapper whose data is a single boolean, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SubmitEvaluateRes extends BaseRes {
    public boolean data;
}
