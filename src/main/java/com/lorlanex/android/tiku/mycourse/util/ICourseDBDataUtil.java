/*
 * Contract for the course goods store: flag update, two in-memory sorts, a time tick, saving
 * server goods and filtered queries.
 */
package com.lorlanex.android.tiku.mycourse.util;

import com.velrono.data.db.entity.DBUserGoods;
import com.lorlanex.android.tiku.mycourse.entity.SCGoodsBean;

import java.util.List;

public interface ICourseDBDataUtil {
    void updateGoodsUp(int goodsId, int isGoodsUp);

    void sortByGoodsUp(List<DBUserGoods> list);

    void sortByEndTime(List<DBUserGoods> mDataList);

    int getTimeTick();

    List<DBUserGoods> saveGoodsList(List<SCGoodsBean> goodsList,int userId,int tick);

    /**
     * In CourseDBDataUtil these arguments are the second category id, the goods type and the page
     * mode.
     */
    List<DBUserGoods> queryGoods(int mSpinnerValue, int mSpinnerValue1, int mFilterType);
}
