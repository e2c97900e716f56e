package com.velrono.data.server.recommend.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Base of the answers of the recommendation service: the usual status, as in BaseRes.
 */
public class BaseRecommendRes extends BaseRes {
}
