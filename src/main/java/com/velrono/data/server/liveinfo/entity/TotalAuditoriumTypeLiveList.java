/*
 * Groups a second-category id and name with a list of GoodsLiveDetailBean.
 */
package com.velrono.data.server.liveinfo.entity;

import java.util.List;

public class TotalAuditoriumTypeLiveList {
   public int secondCategoryId;
   public String secondCategoryName;
   public List<GoodsLiveDetailBean> list;
}
