/*
 * Response whose data is a list of PrivateSchoolInfo entries.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.PrivateSchoolInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class PrivateSchoolInfoRes extends BaseRes {

    public List<PrivateSchoolInfo> data;
}
