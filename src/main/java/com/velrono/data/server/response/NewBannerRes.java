/*
 * Response whose public data field holds a list of NewBanner entries.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.NewBanner;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class NewBannerRes extends BaseRes {

        public List<NewBanner> data;


}
