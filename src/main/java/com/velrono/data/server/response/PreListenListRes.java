/*
 * Response whose data is a list of GoodsCourse entries.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsCourse;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class PreListenListRes extends BaseRes {

    public List<GoodsCourse> data;
}
