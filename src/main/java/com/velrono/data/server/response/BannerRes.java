/*
 * Response carrying a list of Banner entries in its data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Banner;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class BannerRes extends BaseRes {

    public List<Banner> data;

}
