/*
 * Adds a nested GoodsGroupDetailBean to every IntegrationGoods field; it is the data of
 * IntegrationCourseDetailBeanRes.
 */
package com.velrono.data.server.integration.entity;

import com.velrono.data.server.entity.GoodsGroupDetailBean;

public class IntegrationCourseDetailBean extends IntegrationGoods {

    public GoodsGroupDetailBean goodsGroup;


}
