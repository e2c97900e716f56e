package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of saving the goods category order; callers only check its status.
 */
public class SCSaveGoodsCategorySortRes extends BaseRes {
}
