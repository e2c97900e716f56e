/*
 * Response whose data is a single string rather than an object.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class AgreementDetailRes extends BaseRes {
    public String data;
}
