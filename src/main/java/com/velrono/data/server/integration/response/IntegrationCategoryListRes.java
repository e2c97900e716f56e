/*
 * BaseRes wrapper whose data field holds the list of category entities returned by the server.
 */
package com.velrono.data.server.integration.response;

import com.velrono.data.server.integration.entity.IntegrationCategoryEntity;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class IntegrationCategoryListRes extends BaseRes {

    public List<IntegrationCategoryEntity> data;

}
