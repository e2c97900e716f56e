/*
 * Response wrapper carrying a list of Trival entries in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Trival;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class TrivalRes extends BaseRes {

    public List<Trival> data;
}
