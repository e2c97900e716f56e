/*
 * Response whose data is a single int returned for the signing call.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class AgreementSignRes extends BaseRes {
    public int data;
}
