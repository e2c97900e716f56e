/*
 * Response carrying a list of Agreement entries in its data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Agreement;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class AgreementListRes extends BaseRes {

    public List<Agreement> data;

}
