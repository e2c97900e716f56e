/*
 * Maps each kind of goods-detail list row to the layout resource id that inflates it. The rows are
 * the HTML introduction, titles, schedule categories and courses, the see-all link, teachers,
 * comments, recommended goods cards, a data-exception hint and the course schedule. Each getter
 * takes the row's view model only to name the row kind, and returns a constant without reading it.
 * Divider and default no-data layouts come from the parent class. Callers share one factory
 * through getInstance.
 */
package com.zaltenex.newclass.mall.goodsdetail.factory;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.CourseScheduleModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.AllInfoViewModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCommentModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsIntroduceModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsRecommendGoodsItemModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsTeacherModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemTitleModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCategoryModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCourseModel;

public class GoodsDetailItemTypeFactory extends CommonItemTypeFactory {

    private static GoodsDetailItemTypeFactory instance;

    /**
     * Creates the factory on first use and returns that same object on every later call.
     */
    public static GoodsDetailItemTypeFactory getInstance() {
        if (instance == null) {
            instance = new GoodsDetailItemTypeFactory();
        }
        return instance;
    }

    //商品详情

    public final static int introduceLayout = R.layout.mall_goods_detail_item_html_introduce;

    /**
     * The introduction row is the only one here whose layout name marks HTML content.
     */
    public int getIntroduceLayout(GoodsIntroduceModel introduceModel) {
        return introduceLayout;
    }

    //标题

    public final static int titleLayout = R.layout.mall_layout_item_title_text;

    public int getTitleLayout(ItemTitleModel titleModel) {
        return titleLayout;
    }

    //目录分类

    public final static int scheduleCategoryLayout = R.layout.mall_goods_detail_item_schedule_category;

    public int getScheduleCategoryLayout(ScheduleCategoryModel scheduleCategoryModel) {
        return scheduleCategoryLayout;
    }

    //目录课程

    public final static int scheduleCourseLayout = R.layout.mall_goods_detail_item_schedule_course;

    public int getScheduleCourseLayout(ScheduleCourseModel scheduleCourseModel) {
        return scheduleCourseLayout;
    }

    //查看详细

    public final static int seeAllInfoLayout = R.layout.mall_goods_detail_item_see_all_info;

    /**
     * Row linking to the full information, separate from the data rows it follows.
     */
    public int getSeeAllInfoLayout(AllInfoViewModel allInfoModel) {
        return seeAllInfoLayout;
    }

    //商品老师

    public final static int teacherLayout = R.layout.mall_goods_detail_item_teacher;

    public int getTeacherLayout(GoodsTeacherModel teacherModel) {
        return teacherLayout;
    }

    //商品评论

    public final static int commentLayout = R.layout.mall_goods_detail_item_comment;

    public int getCommentLayout(GoodsCommentModel commentModel) {
        return commentLayout;
    }

    //推荐商品卡片

    public final static int goodsCardLayout = R.layout.mall_item_goods_card_view;

    /**
     * The recommended goods card uses the mall-wide goods card layout, not a goods-detail one.
     */
    public int getGoodsCardLayout(GoodsRecommendGoodsItemModel recommendGoodsItemModel) {
        return goodsCardLayout;
    }

    //数据异常提示

    public final static int dataExceptionLayout = R.layout.mall_layout_item_no_data_view;

    /**
     * Shown in place of a section whose data could not be loaded.
     */
    public int getDataExceptionLayout(ItemDataExceptionModel itemDataExceptionModel) {
        return dataExceptionLayout;
    }

    //课程表
    public final static int courseScheduleLayout = R.layout.goods_detail_item_course_schedule;

    /**
     * The course schedule model comes from the courseschedule package rather than the view model
     * entity package.
     */
    public int getCourseScheduleLayout(CourseScheduleModel courseScheduleModel) {
        return courseScheduleLayout;
    }

}
