/*
 * Reads, writes and orders the current user's purchased goods rows in the local greenDAO table.
 * saveGoodsList maps server beans through toDbGoods, stamps each with a sort order built from
 * getTimeTick, and saves them together with any type-4 sub-goods. queryGoods reads the rows back
 * filtered by category, type and page mode, and rebuilds each row's sub-goods list from its stored
 * JSON. The sort helpers then reorder an in-memory list, and updateGoodsUp changes the goods-up
 * flag of stored rows.
 */
package com.lorlanex.android.tiku.mycourse.util;

import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.velrono.data.db.DaoFactory;
import com.velrono.data.db.IDBApi;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.db.entity.DBUserGoodsDao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.mycourse.entity.SCGoodsBean;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CourseDBDataUtil implements ICourseDBDataUtil {
    @Override
    public void updateGoodsUp(int goodsId,int isGoodsUp) {
        // Matches only rows for this goods id that belong to the user UserHelper reports, so rows
        // of other accounts on the device are left alone.
        QueryBuilder<DBUserGoods> queryBuilder = DaoFactory.getInstance().getUserGoodsDao().queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(goodsId), DBUserGoodsDao.Properties.UserId.eq(UserHelper.getUserId()));
        List<DBUserGoods> goodsBeans = queryBuilder.list();

        // An empty result skips the write entirely; otherwise every matching row gets the new
        // value and all of them are written back in one transaction.
        if (null != goodsBeans && goodsBeans.size() > 0) {
            for (DBUserGoods goodsBean : goodsBeans) {
                goodsBean.setIsGoodsUp(isGoodsUp);
            }
            DaoFactory.getInstance().getUserGoodsDao().updateInTx(goodsBeans);
        }
    }

    @Override
    public void sortByGoodsUp(List<DBUserGoods> list) {
        if (list.size() > 0) {
            // Rows with a larger safe goods-up value come first, whatever the size of the gap; for
            // example 1 against 0 gives diff 1 and returns -1, so the first row leads.
            Collections.sort(list, (o1, o2) -> {
                int diff = o1.getSafeIsGoodsUp() - o2.getSafeIsGoodsUp();

                if (diff != 0) {
                    return diff > 0 ? -1 : 1;
                }
                // Among rows with the same goods-up value, the lower sort order comes first,
                // matching the ascending SortOrder used by queryGoods.
                int listPos = o1.getSortOrder() - o2.getSortOrder();
                // Rows with equal sort order compare equal.
                return Integer.signum(listPos);
            });
        }
    }

    /**
     * 按结束时间倒序排序
     */
    @Override
    public void sortByEndTime(List<DBUserGoods> mDataList) {
        if (mDataList.size() > 0) {
            // Collections.sort is stable, so rows with equal end times keep their incoming order.
            Collections.sort(mDataList, new Comparator<DBUserGoods>() {
                @Override
                public int compare(DBUserGoods goodsBean, DBUserGoods goodsBean2) {
                    if (goodsBean.getSafeEndTime() > goodsBean2.getSafeEndTime()) {
                        return -1;
                    } else if (goodsBean.getSafeEndTime() < goodsBean2.getSafeEndTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    @Override
    public int getTimeTick() {
        long currentTimeMillis = System.currentTimeMillis();
        // 以10秒为单位
        currentTimeMillis = (currentTimeMillis / 10000);
        return (int) currentTimeMillis;
    }

    @Override
    public List<DBUserGoods> saveGoodsList(List<SCGoodsBean> goodsList, int userId, int tick) {
        if (null != goodsList && goodsList.size() > 0) {
            List<DBUserGoods> list = new ArrayList<>();
            List<DBUserGoods> subList = new ArrayList<>();
            for (SCGoodsBean goodsBean : goodsList) {
                DBUserGoods info = toDbGoods(goodsBean);
                // The sort order is the bean's list position plus the tick, so the third bean
                // saved with tick 170,000,000 gets 170,000,002 and a later save produces larger
                // values.
                info.setSortOrder(goodsList.indexOf(goodsBean) + tick);
                list.add(info);

                // Only sub-goods whose goods type is 4 are collected and stored as rows of their
                // own.
                if (info.getSubList() != null && info.getSubList().size() > 0) {
                    for (DBUserGoods dbUserGoods : info.getSubList()) {
                        if (dbUserGoods.getGoodsType() == 4) {
                            subList.add(dbUserGoods);
                        }
                    }
                }
            }
            IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
            // The parent rows and the collected sub-goods go to storage in two separate calls,
            // both under the id from UserHelper.
            dbApi.saveUserGoodsList(list, UserHelper.getUserId());
            dbApi.saveUserGoodsList(subList, UserHelper.getUserId());
            return list;
        }

        // Null or empty input returns null and writes nothing, so callers must check for null
        // rather than an empty list.
        return null;
    }

    /**
     * Several fields are renamed on the way: goodsType fills both the category and the type,
     * viewStatus becomes the sign status, isTop the goods-up flag, weight the root goods id,
     * goodsBusinessType the study-pro flag and goodsTypeName the agreement name; the resource type
     * is always 0.
     */
    private DBUserGoods toDbGoods(SCGoodsBean goodsBean) {
        DBUserGoods userGoods = new DBUserGoods();
        userGoods.setGoodCategory(goodsBean.goodsType);
        userGoods.setGoodsId(goodsBean.goodsId);
        // The user id comes from UserHelper here and not from the caller.
        userGoods.setUserId((long) UserHelper.getUserId());
        userGoods.setFirstCategory(goodsBean.firstCategory);
        userGoods.setSecondCategory(goodsBean.secondCategory);
        userGoods.setBuyType(goodsBean.buyType);
        userGoods.setStartTime(goodsBean.startTime);
        userGoods.setEndTime(goodsBean.endTime);
        userGoods.setStatus(goodsBean.status);
        userGoods.setResource(goodsBean.resource);
        userGoods.setCreateTime(goodsBean.createTime);
        userGoods.setGoodsName(goodsBean.goodsName);
        userGoods.setSignStatus(goodsBean.viewStatus);
        userGoods.setLearningTime(goodsBean.learningTime);
        userGoods.setGoodsGroupId(goodsBean.goodsGroupId);
        userGoods.setGoodsResourceType(0);
        userGoods.setIsGoodsUp(goodsBean.isTop);
        userGoods.setRootGoodsId(goodsBean.weight);
        userGoods.setBuyOrderId(goodsBean.buyOrderId);
        userGoods.setIsStudyPro(goodsBean.goodsBusinessType);
        userGoods.setGoodsType(goodsBean.goodsType);
        userGoods.setAgreementName(goodsBean.goodsTypeName);
        userGoods.setSecondCategoryName(goodsBean.secondCategoryName);
        userGoods.setNewFlag(goodsBean.newFlag);
        return userGoods;
    }

    @Override
    public List<DBUserGoods> queryGoods(int secondCategoryId, int goodsType, int mode) {
        List<DBUserGoods> userGoodsList = null;
        ArrayList<WhereCondition> conditions = new ArrayList<>();
        QueryBuilder<DBUserGoods> queryBuilder = DaoFactory.getInstance().getUserGoodsDao().queryBuilder();
        // The user condition is always first, and one mode condition is always added after it, so
        // the list holds at least two conditions when the query runs.
        conditions.add(DBUserGoodsDao.Properties.UserId.eq(UserHelper.getUserId()));
        if (secondCategoryId > 0) {
            conditions.add(DBUserGoodsDao.Properties.SecondCategory.eq(secondCategoryId));
        }
        if (goodsType > 0) {
            conditions.add(DBUserGoodsDao.Properties.GoodsType.eq(goodsType));
        }
        //根据不同页面  筛选出不同的列表
        if (mode == 3) {
            // Mode 3 keeps only rows whose goods-up value is below zero.
            conditions.add(DBUserGoodsDao.Properties.IsGoodsUp.lt(0));
        } else if (mode == 5 || mode == 2) {
            // Modes 5 and 2 keep rows whose status is 0 or whose end time has already passed.
            conditions.add(queryBuilder.or(DBUserGoodsDao.Properties.Status.eq(0),
                    DBUserGoodsDao.Properties.EndTime.lt(System.currentTimeMillis())));
        } else {
            // Every other mode keeps rows with a non-zero status, an end time still ahead and a
            // goods-up value of zero or more.
            conditions.add(queryBuilder.and(DBUserGoodsDao.Properties.Status.notEq(0),
                    DBUserGoodsDao.Properties.EndTime.gt(System.currentTimeMillis()),
                    DBUserGoodsDao.Properties.IsGoodsUp.ge(0)));
        }
        if (conditions.size() == 1) {
            userGoodsList = queryBuilder.where(conditions.get(0))
                    .orderAsc(DBUserGoodsDao.Properties.SortOrder)
                    .orderDesc(DBUserGoodsDao.Properties.IsGoodsUp)
                    .list();
        } else if (conditions.size() > 1) {
            // Java evaluates arguments left to right, so remove(0) takes the first condition out
            // before toArray copies the rest; each condition is passed exactly once.
            userGoodsList = queryBuilder.where(conditions.remove(0),
                    conditions.toArray(new WhereCondition[conditions.size()]))
                    .orderAsc(DBUserGoodsDao.Properties.SortOrder)
                    .orderDesc(DBUserGoodsDao.Properties.IsGoodsUp)
                    .list();
        }

        if (userGoodsList != null && userGoodsList.size() > 0) {
            String subListJson = "";
            Gson gson = new Gson();
            for (DBUserGoods dbUserGoods : userGoodsList) {
                if (!TextUtils.isEmpty(dbUserGoods.getSubListJson())) {
                    subListJson = dbUserGoods.getSubListJson();
                    // Gson needs the TypeToken to build a list of DBUserGoods; without it the
                    // elements would not be DBUserGoods objects. Rows with an empty JSON string
                    // keep whatever sub-list they already had.
                    List<DBUserGoods> subList = gson.fromJson(subListJson, new TypeToken<List<DBUserGoods>>() {
                    }.getType());
                    dbUserGoods.setSubList(subList);
                }
            }
        }

        // Results are ordered by ascending SortOrder, then descending goods-up value.
        return userGoodsList;
    }

}
